package com.yao.guang.adcore.ad.data;

import java.util.List;

/*
 * Stand-in for the ad SDK's fallback ("bottom") ad pool config (com.yao.guang, not served): the
 * pools the high-eCPM config names as fallback pools, and the ones it names as failed. Plain.
 */
public class BottomAdPoolConfig {
    public List<SuccessPositionConfigItem> poolConfigs;
    public List<ErrorPositionConfigItem> errorPoolConfigs;

    public BottomAdPoolConfig() {
    }

    public BottomAdPoolConfig(List<SuccessPositionConfigItem> poolConfigs, List<ErrorPositionConfigItem> errorPoolConfigs) {
        this.poolConfigs = poolConfigs;
        this.errorPoolConfigs = errorPoolConfigs;
    }

    /** One fallback pool: its position config and the fewest ads it keeps cached. */
    public static class BottomAdPoolConfigItem extends PositionConfigBean {
        public int minCacheAdCount;
        public String errorMsg;

        /** A pool the server set up, as opposed to one named in the error list. */
        public boolean isSuccess() {
            return !(this instanceof ErrorPositionConfigItem);
        }

        public int getMinCacheAdCount() {
            return minCacheAdCount;
        }

        public void setMinCacheAdCount(int minCacheAdCount) {
            this.minCacheAdCount = minCacheAdCount;
        }

        public String getErrorMsg() {
            return errorMsg;
        }

        public void setErrorMsg(String errorMsg) {
            this.errorMsg = errorMsg;
        }
    }

    public static class SuccessPositionConfigItem extends BottomAdPoolConfigItem {
    }

    public static class ErrorPositionConfigItem extends BottomAdPoolConfigItem {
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
}
