package com.yao.guang.adcore.ad.data;

import java.util.List;

/*
 * Stand-in for the ad SDK's high-eCPM pool config (com.yao.guang, not served): the pools the SDK's
 * server names for high-price ads and for fallback ads, each a position config with its fill
 * settings; the error lists name pools the server could not set up. Plain: it holds what is parsed.
 */
public class HighEcpmPositionConfigBean {
    public List<SuccessPositionConfigItem> poolConfigs;
    public List<ErrorPositionConfigItem> errorPoolConfigs;
    public List<BottomAdPoolConfig.SuccessPositionConfigItem> bottomAdPoolConfigs;
    public List<BottomAdPoolConfig.ErrorPositionConfigItem> errorBottomAdPoolConfigs;

    /** One high-eCPM pool: its position config, the cache it keeps and how refills are spaced (seconds). */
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

        public int getMinCacheCount() {
            return minCacheCount;
        }

        public void setMinCacheCount(int minCacheCount) {
            this.minCacheCount = minCacheCount;
        }

        public int getStepCount() {
            return stepCount;
        }

        public void setStepCount(int stepCount) {
            this.stepCount = stepCount;
        }

        public int getMinDuration() {
            return minDuration;
        }

        public void setMinDuration(int minDuration) {
            this.minDuration = minDuration;
        }

        public int getMaxDuration() {
            return maxDuration;
        }

        public void setMaxDuration(int maxDuration) {
            this.maxDuration = maxDuration;
        }

        public double getBidLimitEcpm() {
            return bidLimitEcpm;
        }

        public void setBidLimitEcpm(double bidLimitEcpm) {
            this.bidLimitEcpm = bidLimitEcpm;
        }

        public String getErrorMsg() {
            return errorMsg;
        }

        public void setErrorMsg(String errorMsg) {
            this.errorMsg = errorMsg;
        }
    }

    public static class SuccessPositionConfigItem extends HighEcpmPositionConfigItem {
    }

    public static class ErrorPositionConfigItem extends HighEcpmPositionConfigItem {
    }

    public List<SuccessPositionConfigItem> getPoolConfigs() {
        return poolConfigs;
    }

    public void setPoolConfigs(List<SuccessPositionConfigItem> poolConfigs) {
        this.poolConfigs = poolConfigs;
    }

    public List<ErrorPositionConfigItem> getErrorPoolConfigs() {
        return errorPoolConfigs;
    }

    public void setErrorPoolConfigs(List<ErrorPositionConfigItem> errorPoolConfigs) {
        this.errorPoolConfigs = errorPoolConfigs;
    }

    public List<BottomAdPoolConfig.SuccessPositionConfigItem> getBottomAdPoolConfigs() {
        return bottomAdPoolConfigs;
    }

    public void setBottomAdPoolConfigs(List<BottomAdPoolConfig.SuccessPositionConfigItem> bottomAdPoolConfigs) {
        this.bottomAdPoolConfigs = bottomAdPoolConfigs;
    }

    public List<BottomAdPoolConfig.ErrorPositionConfigItem> getErrorBottomAdPoolConfigs() {
        return errorBottomAdPoolConfigs;
    }

    public void setErrorBottomAdPoolConfigs(List<BottomAdPoolConfig.ErrorPositionConfigItem> errorBottomAdPoolConfigs) {
        this.errorBottomAdPoolConfigs = errorBottomAdPoolConfigs;
    }
}
