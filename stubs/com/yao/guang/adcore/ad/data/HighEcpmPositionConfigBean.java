package com.yao.guang.adcore.ad.data;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/*
 * Stand-in for the ad SDK's high-eCPM pool config (com.yao.guang, not served): the pools the SDK's
 * server names for high-price ads and for fallback ads, each a position config with its fill
 * settings; the error lists name pools the server could not set up. Plain: it holds what is parsed.
 */
@Data
public class HighEcpmPositionConfigBean {
    public List<SuccessPositionConfigItem> poolConfigs;
    public List<ErrorPositionConfigItem> errorPoolConfigs;
    public List<BottomAdPoolConfig.SuccessPositionConfigItem> bottomAdPoolConfigs;
    public List<BottomAdPoolConfig.ErrorPositionConfigItem> errorBottomAdPoolConfigs;

    /** One high-eCPM pool: its position config, the cache it keeps and how refills are spaced (seconds). */
    @Data
    @EqualsAndHashCode(callSuper = true)
    public static class HighEcpmPositionConfigItem extends PositionConfigBean {
        public int minCacheCount;
        public int stepCount;
        public int minDuration;
        public int maxDuration;
        public double bidLimitEcpm;
        public String errorMsg;

        /** A pool the server set up, as opposed to one named in the error list. */
        public boolean isSuccess() {
            return !(this instanceof ErrorPositionConfigItem);
        }
    }

    public static class SuccessPositionConfigItem extends HighEcpmPositionConfigItem {
    }

    public static class ErrorPositionConfigItem extends HighEcpmPositionConfigItem {
    }
}
