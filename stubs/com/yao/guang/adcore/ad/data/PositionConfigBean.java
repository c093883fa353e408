package com.yao.guang.adcore.ad.data;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lombok.Data;

/*
 * Stand-in for the ad SDK's position config (com.yao.guang, not served): what the SDK's server sends
 * for one ad position (its ids and names, strategy, limits) and the ad-source items under it. Plain:
 * it holds what is parsed or set on it and fills no ad.
 */
@Data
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
    @Data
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
    }
}
