package com.yao.guang.adcore.ad.data;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/*
 * Stand-in for the ad SDK's position config (com.yao.guang, not served): what the SDK's server sends
 * for one ad position (its ids and names, strategy, limits) and the ad-source items under it. Plain:
 * it holds what is parsed or set on it and fills no ad.
 */
public class PositionConfigBean {
    public String cpAdPosId;
    public String vAdPosId;
    public String vadPosName;
    public String adPosName;
    public int adPositionType;
    public String adPositionTypeName;
    public String adPoolId;
    public String adPoolName;
    public String stgId;
    public String stgName;
    public String crowdId;
    public String moduleId;
    public String moduleName;
    public int ecpmLimit;
    public int showLimit;
    public String autoStrategyId;
    public int autoStrategyType;
    public int bidStrategyType;
    public double bidEcpmLimit;
    public int fillAdTargetNum;
    public String ip;
    public int muted;
    public String predictId;
    public Map<String, Double> predictEcpmMap;
    public boolean algStrategy;
    public boolean usePreStg;
    public boolean enableCache;
    public boolean cacheEmptyAutoPush;
    public boolean cacheNotEmptyAutoBidding;
    public String limitStg;
    public List<String> limitPlatform;
    public List<String> limitAdId;
    public ArrayList<PositionConfigItem> adConfig;
    public ArrayList<PositionConfigItem> bidConfigs;

    /** Set on this side: read from the local cache, served for a failed request, taken from a preset. */
    public boolean configFromCache;
    public boolean localCacheConfig;
    public boolean usePresetCache;
    public String useLocalStgReason;

    /** An automatic strategy is named by its id. */
    public boolean isAutoStrategy() {
        return autoStrategyId != null && !autoStrategyId.isEmpty();
    }

    /** A bid strategy has a bid strategy type. */
    public boolean isBidStrategy() {
        return bidStrategyType > 0;
    }

    /** No waterfall item and no bid item. */
    public boolean isEmpty() {
        return (adConfig == null || adConfig.isEmpty()) && (bidConfigs == null || bidConfigs.isEmpty());
    }

    /**
     * One ad source of the position: its platform and code id, price and show limits, with the
     * position's own fields copied onto it.
     */
    public static class PositionConfigItem {
        public String adId;
        public String adPlatform;
        public int adType;
        public int adStyle;
        public int priorityS;
        public Double thirdEcpm;
        public double ecpmPrice;
        public int maxShowCount;
        public String recordShowCountKey;

        public String adProductID;
        public String adPositionID;
        public String cpAdPosId;
        public String vAdPosId;
        public String vadPosName;
        public String adPosName;
        public int adPositionType;
        public String adPositionTypeName;
        public String stgId;
        public String stgName;
        public String crowdId;
        public String moduleId;
        public String moduleName;
        public int ecpmLimit;
        public int muted;
        public String ip;
        public String autoStrategyId;
        public int autoStrategyType;
        public int bidStrategyType;
        public boolean usePresetCache;
        public String useLocalStgReason;

        public String getAdId() {
            return adId;
        }

        public void setAdId(String adId) {
            this.adId = adId;
        }

        public String getAdPlatform() {
            return adPlatform;
        }

        public void setAdPlatform(String adPlatform) {
            this.adPlatform = adPlatform;
        }

        public int getAdType() {
            return adType;
        }

        public void setAdType(int adType) {
            this.adType = adType;
        }

        public int getAdStyle() {
            return adStyle;
        }

        public void setAdStyle(int adStyle) {
            this.adStyle = adStyle;
        }

        public int getPriorityS() {
            return priorityS;
        }

        public void setPriorityS(int priorityS) {
            this.priorityS = priorityS;
        }

        public Double getThirdEcpm() {
            return thirdEcpm;
        }

        public void setThirdEcpm(Double thirdEcpm) {
            this.thirdEcpm = thirdEcpm;
        }

        public double getEcpmPrice() {
            return ecpmPrice;
        }

        public void setEcpmPrice(double ecpmPrice) {
            this.ecpmPrice = ecpmPrice;
        }

        public int getMaxShowCount() {
            return maxShowCount;
        }

        public void setMaxShowCount(int maxShowCount) {
            this.maxShowCount = maxShowCount;
        }

        public String getRecordShowCountKey() {
            return recordShowCountKey;
        }

        public void setRecordShowCountKey(String recordShowCountKey) {
            this.recordShowCountKey = recordShowCountKey;
        }

        public String getAdProductID() {
            return adProductID;
        }

        public void setAdProductID(String adProductID) {
            this.adProductID = adProductID;
        }

        public String getAdPositionID() {
            return adPositionID;
        }

        public void setAdPositionID(String adPositionID) {
            this.adPositionID = adPositionID;
        }

        public String getCpAdPosId() {
            return cpAdPosId;
        }

        public void setCpAdPosId(String cpAdPosId) {
            this.cpAdPosId = cpAdPosId;
        }

        public String getVAdPosId() {
            return vAdPosId;
        }

        public void setVAdPosId(String vAdPosId) {
            this.vAdPosId = vAdPosId;
        }

        public String getVadPosName() {
            return vadPosName;
        }

        public void setVadPosName(String vadPosName) {
            this.vadPosName = vadPosName;
        }

        public String getAdPosName() {
            return adPosName;
        }

        public void setAdPosName(String adPosName) {
            this.adPosName = adPosName;
        }

        public int getAdPositionType() {
            return adPositionType;
        }

        public void setAdPositionType(int adPositionType) {
            this.adPositionType = adPositionType;
        }

        public String getAdPositionTypeName() {
            return adPositionTypeName;
        }

        public void setAdPositionTypeName(String adPositionTypeName) {
            this.adPositionTypeName = adPositionTypeName;
        }

        public String getStgId() {
            return stgId;
        }

        public void setStgId(String stgId) {
            this.stgId = stgId;
        }

        public String getStgName() {
            return stgName;
        }

        public void setStgName(String stgName) {
            this.stgName = stgName;
        }

        public String getCrowdId() {
            return crowdId;
        }

        public void setCrowdId(String crowdId) {
            this.crowdId = crowdId;
        }

        public String getModuleId() {
            return moduleId;
        }

        public void setModuleId(String moduleId) {
            this.moduleId = moduleId;
        }

        public String getModuleName() {
            return moduleName;
        }

        public void setModuleName(String moduleName) {
            this.moduleName = moduleName;
        }

        public int getEcpmLimit() {
            return ecpmLimit;
        }

        public void setEcpmLimit(int ecpmLimit) {
            this.ecpmLimit = ecpmLimit;
        }

        public int getMuted() {
            return muted;
        }

        public void setMuted(int muted) {
            this.muted = muted;
        }

        public String getIp() {
            return ip;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }

        public String getAutoStrategyId() {
            return autoStrategyId;
        }

        public void setAutoStrategyId(String autoStrategyId) {
            this.autoStrategyId = autoStrategyId;
        }

        public int getAutoStrategyType() {
            return autoStrategyType;
        }

        public void setAutoStrategyType(int autoStrategyType) {
            this.autoStrategyType = autoStrategyType;
        }

        public int getBidStrategyType() {
            return bidStrategyType;
        }

        public void setBidStrategyType(int bidStrategyType) {
            this.bidStrategyType = bidStrategyType;
        }

        public boolean isUsePresetCache() {
            return usePresetCache;
        }

        public void setUsePresetCache(boolean usePresetCache) {
            this.usePresetCache = usePresetCache;
        }

        public String getUseLocalStgReason() {
            return useLocalStgReason;
        }

        public void setUseLocalStgReason(String useLocalStgReason) {
            this.useLocalStgReason = useLocalStgReason;
        }
    }

    public String getCpAdPosId() {
        return cpAdPosId;
    }

    public void setCpAdPosId(String cpAdPosId) {
        this.cpAdPosId = cpAdPosId;
    }

    public String getVAdPosId() {
        return vAdPosId;
    }

    public void setVAdPosId(String vAdPosId) {
        this.vAdPosId = vAdPosId;
    }

    public String getVadPosName() {
        return vadPosName;
    }

    public void setVadPosName(String vadPosName) {
        this.vadPosName = vadPosName;
    }

    public String getAdPosName() {
        return adPosName;
    }

    public void setAdPosName(String adPosName) {
        this.adPosName = adPosName;
    }

    public int getAdPositionType() {
        return adPositionType;
    }

    public void setAdPositionType(int adPositionType) {
        this.adPositionType = adPositionType;
    }

    public String getAdPositionTypeName() {
        return adPositionTypeName;
    }

    public void setAdPositionTypeName(String adPositionTypeName) {
        this.adPositionTypeName = adPositionTypeName;
    }

    public String getAdPoolId() {
        return adPoolId;
    }

    public void setAdPoolId(String adPoolId) {
        this.adPoolId = adPoolId;
    }

    public String getAdPoolName() {
        return adPoolName;
    }

    public void setAdPoolName(String adPoolName) {
        this.adPoolName = adPoolName;
    }

    public String getStgId() {
        return stgId;
    }

    public void setStgId(String stgId) {
        this.stgId = stgId;
    }

    public String getStgName() {
        return stgName;
    }

    public void setStgName(String stgName) {
        this.stgName = stgName;
    }

    public String getCrowdId() {
        return crowdId;
    }

    public void setCrowdId(String crowdId) {
        this.crowdId = crowdId;
    }

    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public int getEcpmLimit() {
        return ecpmLimit;
    }

    public void setEcpmLimit(int ecpmLimit) {
        this.ecpmLimit = ecpmLimit;
    }

    public int getShowLimit() {
        return showLimit;
    }

    public void setShowLimit(int showLimit) {
        this.showLimit = showLimit;
    }

    public String getAutoStrategyId() {
        return autoStrategyId;
    }

    public void setAutoStrategyId(String autoStrategyId) {
        this.autoStrategyId = autoStrategyId;
    }

    public int getAutoStrategyType() {
        return autoStrategyType;
    }

    public void setAutoStrategyType(int autoStrategyType) {
        this.autoStrategyType = autoStrategyType;
    }

    public int getBidStrategyType() {
        return bidStrategyType;
    }

    public void setBidStrategyType(int bidStrategyType) {
        this.bidStrategyType = bidStrategyType;
    }

    public double getBidEcpmLimit() {
        return bidEcpmLimit;
    }

    public void setBidEcpmLimit(double bidEcpmLimit) {
        this.bidEcpmLimit = bidEcpmLimit;
    }

    public int getFillAdTargetNum() {
        return fillAdTargetNum;
    }

    public void setFillAdTargetNum(int fillAdTargetNum) {
        this.fillAdTargetNum = fillAdTargetNum;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public int getMuted() {
        return muted;
    }

    public void setMuted(int muted) {
        this.muted = muted;
    }

    public String getPredictId() {
        return predictId;
    }

    public void setPredictId(String predictId) {
        this.predictId = predictId;
    }

    public Map<String, Double> getPredictEcpmMap() {
        return predictEcpmMap;
    }

    public void setPredictEcpmMap(Map<String, Double> predictEcpmMap) {
        this.predictEcpmMap = predictEcpmMap;
    }

    public boolean isAlgStrategy() {
        return algStrategy;
    }

    public void setAlgStrategy(boolean algStrategy) {
        this.algStrategy = algStrategy;
    }

    public boolean isUsePreStg() {
        return usePreStg;
    }

    public void setUsePreStg(boolean usePreStg) {
        this.usePreStg = usePreStg;
    }

    public boolean isEnableCache() {
        return enableCache;
    }

    public void setEnableCache(boolean enableCache) {
        this.enableCache = enableCache;
    }

    public boolean isCacheEmptyAutoPush() {
        return cacheEmptyAutoPush;
    }

    public void setCacheEmptyAutoPush(boolean cacheEmptyAutoPush) {
        this.cacheEmptyAutoPush = cacheEmptyAutoPush;
    }

    public boolean isCacheNotEmptyAutoBidding() {
        return cacheNotEmptyAutoBidding;
    }

    public void setCacheNotEmptyAutoBidding(boolean cacheNotEmptyAutoBidding) {
        this.cacheNotEmptyAutoBidding = cacheNotEmptyAutoBidding;
    }

    public String getLimitStg() {
        return limitStg;
    }

    public void setLimitStg(String limitStg) {
        this.limitStg = limitStg;
    }

    public List<String> getLimitPlatform() {
        return limitPlatform;
    }

    public void setLimitPlatform(List<String> limitPlatform) {
        this.limitPlatform = limitPlatform;
    }

    public List<String> getLimitAdId() {
        return limitAdId;
    }

    public void setLimitAdId(List<String> limitAdId) {
        this.limitAdId = limitAdId;
    }

    public ArrayList<PositionConfigItem> getAdConfig() {
        return adConfig;
    }

    public void setAdConfig(ArrayList<PositionConfigItem> adConfig) {
        this.adConfig = adConfig;
    }

    public ArrayList<PositionConfigItem> getBidConfigs() {
        return bidConfigs;
    }

    public void setBidConfigs(ArrayList<PositionConfigItem> bidConfigs) {
        this.bidConfigs = bidConfigs;
    }

    public boolean isConfigFromCache() {
        return configFromCache;
    }

    public void setConfigFromCache(boolean configFromCache) {
        this.configFromCache = configFromCache;
    }

    public boolean isLocalCacheConfig() {
        return localCacheConfig;
    }

    public void setLocalCacheConfig(boolean localCacheConfig) {
        this.localCacheConfig = localCacheConfig;
    }

    public boolean isUsePresetCache() {
        return usePresetCache;
    }

    public void setUsePresetCache(boolean usePresetCache) {
        this.usePresetCache = usePresetCache;
    }

    public String getUseLocalStgReason() {
        return useLocalStgReason;
    }

    public void setUseLocalStgReason(String useLocalStgReason) {
        this.useLocalStgReason = useLocalStgReason;
    }
}
