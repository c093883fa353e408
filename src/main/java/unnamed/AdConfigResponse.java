/*
 * Maps an ad configuration JSON object onto public fields through fastjson, with each @JSONField
 * name giving the JSON key and the nested static classes modelling nested objects and lists.
 * Primitive fields stay 0 or false when their key is absent, while boxed and object fields stay
 * null. PositionTypeLimitConfig holds two values as raw JSON strings and parses each lazily on its
 * first getter call, caching the result in a public field.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AdConfigResponse {
  
  /**
   * Flag values for the int status fields; isPositionTypeLimited tests only against
   * STATUS_DISABLED, so any nonzero status, not just 1, counts as enabled.
   */
  public static final int STATUS_ENABLED = 1;
  
  public static final int STATUS_DISABLED = 0;

  @JSONField(name = "bidCacheTime")
  public int bidCacheTime;

  @JSONField(name = "presetStrategyTimeout")
  public int presetStrategyTimeout;

  @JSONField(name = "positionAdTypeConfigs")
  public List<BidOption> positionAdTypeConfigs;

  @JSONField(name = "highPoolConfigList")
  public List<PoolConfig> highPoolConfigList;

  @JSONField(name = "ksMediaId")
  public String ksMediaId;

  @JSONField(name = "projectId")
  public String projectId;

  @JSONField(name = "ip")
  public String ip;

  @JSONField(name = "bidCacheLimit")
  public int bidCacheLimit;

  @JSONField(name = "faPrice")
  public String faPrice;

  @JSONField(name = "waterfallDropNum")
  public int waterfallDropNum;

  /**
   * Boxed, so a missing key leaves null rather than 0.
   */
  @JSONField(name = "uploadRate")
  public Integer uploadRate;

  @JSONField(name = "wiPrice")
  public String wiPrice;

  @JSONField(name = "uploadMarkStatus")
  public int uploadMarkStatus;

  @JSONField(name = "riskShowEcpm")
  public PosConfig riskShowEcpm;

  @JSONField(name = "waterfallParallelNum")
  public WaterfallParallelConfig waterfallParallelNum;

  @JSONField(name = "appSourceConfig")
  public String appSourceConfig;

  @JSONField(name = "adReqFreqConfigDto")
  public ConfigData adReqFreqConfigDto;

  @JSONField(name = "uploadMissPosition")
  public List<String> uploadMissPosition;

  @JSONField(name = "isUserMustang")
  public boolean isUserMustang;

  @JSONField(name = "filterEventList")
  public List<String> filterEventList;

  @JSONField(name = "impressionLimits")
  public List<PositionLimit> impressionLimits;

  @JSONField(name = "basePoolConfigList")
  public List<PoolConfig> basePoolConfigList;

  @JSONField(name = "closePositionList")
  public List<String> closePositionList;

  @JSONField(name = "fullUploadCodeIds")
  public List<String> fullUploadCodeIds;

  @JSONField(name = "ecpmFloor")
  public String ecpmFloor;

  @JSONField(name = "ecpmCeil")
  public String ecpmCeil;

  @JSONField(name = "retryCount")
  public int retryCount;

  @JSONField(name = "posTag")
  public String posTag;

  @JSONField(name = "requestId")
  public String requestId;

  @JSONField(name = "timeoutMs")
  public int timeoutMs;

  @JSONField(name = "crowdReportFlag")
  public int crowdReportFlag;

  public final static class PositionLimit {
    
    @JSONField(name = "adPositionType")
    public String adPositionType;

    @JSONField(name = "platformLimits")
    public List<PlatformLimit> platformLimits;
  }

  public final static class PlatformLimit {
    
    @JSONField(name = "limitedPlatform")
    public String limitedPlatform;

    @JSONField(name = "limitedTime")
    public int limitedTime;

    @JSONField(name = "limitedBidding")
    public boolean limitedBidding;
  }

  static public class PoolConfig {

    @JSONField(name = "adType")
    public int adType;

    /**
     * The JSON key is singular "positionId" although it carries a list, so the field name differs
     * from the key.
     */
    @JSONField(name = "positionId")
    public List<String> positionIds;

    @JSONField(name = "poolId")
    public String poolId;
  }

  static public class PositionEcpm {

    @JSONField(name = "positionType")
    public int positionType;

    /**
     * Boxed Double, so a missing ecpm stays null; unboxing it without a check would throw
     * NullPointerException.
     */
    @JSONField(name = "ecpm")
    public Double ecpm;
  }

  static public class WaterfallParallelConfig {
    
    public int tier1Num;
    public int tier2Num;
    public int tier3Num;
    public int tier4Num;
    public int tier5Num;
  }

  @Deprecated
  static public class PositionTypeLimitConfig {
    
    /**
     * Raw JSON text of a map; getPositionTypeLimit parses it.
     */
    @JSONField(name = "positionTypeLimit")
    public String positionTypeLimit;
    /**
     * Cache for the parsed positionTypeLimit, null until the first getPositionTypeLimit call that
     * finds text present.
     */
    public Map<Integer, Integer> positionTypeLimitMap;

    @JSONField(name = "positionTypeLimitStatus")
    public int positionTypeLimitStatus;

    @JSONField(name = "platformLimit")
    public String platformLimit;
    /**
     * Cache for the parsed platformLimit, filled by getPlatformLimit.
     */
    public SourceLimit platformLimitCache;

    /**
     * Returns null while platformLimit is null; otherwise parses it into a SourceLimit once and
     * returns that same object on later calls. The cache is never reset, so assigning a new
     * platformLimit after the first call leaves the returned value unchanged.
     */
    public SourceLimit getPlatformLimit() {
      if (platformLimit == null) {
        return null;
      }
      if (platformLimitCache == null) {
        platformLimitCache = JSON.parseObject(platformLimit, SourceLimit.class);
      }
      return platformLimitCache;
    }

    /**
     * Same lazy pattern as getPlatformLimit, but into a Map<Integer, Integer>: text {"2":5} yields
     * a map with key 2 and value 5, and that map is then reused on every later call.
     */
    public Map<Integer, Integer> getPositionTypeLimit() {
      if (positionTypeLimit == null) {
        return null;
      }
      if (positionTypeLimitMap == null) {
        positionTypeLimitMap = JSON.parseObject(positionTypeLimit,
            new TypeReference<Map<Integer /* 广告位展示类型 */, Integer /* 限制数量 */>>() {
            }.getType());
      }
      return positionTypeLimitMap;
    }

    /**
     * Status 0 gives false; 1 or any other value, such as 2, gives true.
     */
    public boolean isPositionTypeLimited() {
      return positionTypeLimitStatus != STATUS_DISABLED;
    }

    /**
     * Each per-platform cap is an int, so a key missing from the JSON reads as 0.
     */
    static public class SourceLimit {
      @JSONField(name = "totalLimit")
      public int totalLimit;

      @JSONField(name = "ksLimit")
      public int ksLimit;

      @JSONField(name = "csjLimit")
      public int csjLimit;

      @JSONField(name = "bdLimit")
      public int bdLimit;

      @JSONField(name = "gdtLimit")
      public int gdtLimit;
    }
  }

  public static class PosConfig {
    
    @JSONField(name = "riskEcpm")
    public double riskEcpm;
  }

  public static class ConfigData {
    
    @JSONField(name = "freqTime")
    public int freqTime;

    @JSONField(name = "freqAdIdCeil")
    public int freqAdIdCeil;

    @JSONField(name = "bidCacheStatus")
    public boolean bidCacheStatus;

    @JSONField(name = "highPriceCacheTime")
    public int highPriceCacheTime;

    @JSONField(name = "clientBid")
    public boolean clientBid;

    @JSONField(name = "shareStatus")
    public boolean shareStatus;

    /**
     * Boxed like uploadRate, so it is null when the key is absent.
     */
    @JSONField(name = "shareEcpm")
    public Double shareEcpm;

    @JSONField(name = "mergeStatus")
    public boolean mergeStatus;

    @JSONField(name = "fillSkipRate")
    public int fillSkipRate;

    @JSONField(name = "firstUnshowRecycleStatus")
    public int firstUnshowRecycleStatus;

    @JSONField(name = "highPriceUnshowRecycleStatus")
    public int highPriceUnshowRecycleStatus;

    @JSONField(name = "highPriceBackendNotify")
    public int highPriceBackendNotify;

    @JSONField(name = "unusedSharePoolPositionList")
    public List<String> unusedSharePoolPositionList;

    @JSONField(name = "fillAudience")
    public ArrayList<String> fillAudience;

    @JSONField(name = "adReqRepeatNotShowConfigList")
    public List<MaterialRule> adReqRepeatNotShowConfigList;

    /**
     * 高价值物料未展示回收
     */
    @JSONField(name = "highPriceUnShowRecycleFields")
    public List<PositionEcpm> highPriceUnShowRecycleFields;

    @JSONField(name = "autoStrategyOn")
    public boolean autoStrategyOn;

    @JSONField(name = "bidRatio")
    public double bidRatio;

    @JSONField(name = "bidOffset")
    public double bidOffset;

    @JSONField(name = "bidMinPrice")
    public double bidMinPrice;

    @JSONField(name = "bidMaxPrice")
    public double bidMaxPrice;

    /**
     * Set on the client, not by the server: true when the config came from the local cache.
     */
    @JSONField(serialize = false, deserialize = false)
    public boolean fromCache;
  }

  /**
   * One rule entry in adReqRepeatNotShowConfigList: a platform string, the position types it
   * covers and a limitBid flag that defaults to false.
   */
  static public class MaterialRule {
    
    @JSONField(name = "platform")
    public String platform;

    @JSONField(name = "adPositionTypeList")
    public List<Integer> adPositionTypeList;

    @JSONField(name = "limitBid")
    public boolean limitBid;
  }

  static public class BidOption {
    
    @JSONField(name = "adType")
    public int adType;

    @JSONField(name = "expireTime")
    public int expireTime;

    @Deprecated
    @JSONField(name = "id")
    public int id;

    @JSONField(name = "overTime")
    public int overTime;

    @JSONField(name = "bidType")
    public int bidType;

    @JSONField(name = "limit")
    public int limit;

    /**
     * Builds a new instance on each call with expireTime 30 and overTime 5000; adType, id, bidType
     * and limit stay 0.
     */
    static public BidOption createDefault() {
      BidOption option = new BidOption();
      option.expireTime = 30;
      option.overTime = 5000;
      return option;
    }
  }
}
