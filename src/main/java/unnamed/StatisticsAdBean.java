/*
 * Holds one ad statistics record: strategy and position settings taken from a PositionConfigBean,
 * request, price, material and show timestamps, price and cache-pool figures, and flags that
 * reporting code reads. fromPositionConfig seeds a record from configuration, callers fill the
 * rest through setters or the public fields as an ad moves from request to show, and copy() builds
 * a new record carrying most of the same values. Durations are derived on demand from pairs of
 * stored timestamps, each returning 0 while its earlier stamp is unset, and the methods that
 * measure time since the show started read SystemClock.uptimeMillis(). A run of differently named
 * accessors near the end maps onto the same fields, and equals, hashCode and toString cover the
 * core fields but not the unit-report fields declared at the bottom.
 */
package unnamed;

import android.os.SystemClock;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Extends BaseAdBean, whose inherited accessors such as getCpAdPosId, getSessionId and
 * getRequestId supply values this class does not declare. Several fields start at sentinels
 * instead of Java defaults: stratifyBestWaiting, cachePlacementEcpm, currentPlacementEcpm,
 * adPoolCachePlacementEcpm, winAdPoolCachePlacementEcpm, targetAdWorkerHashCode and
 * autoStrategyTypeConfig at -1, ecpmLimit at Integer.MAX_VALUE, hasAutoConfig at null, and
 * uploadEnabled at whatever AdStrategyManager.isUploadEnabled() returns when the object is
 * constructed. Code that checks whether one of these was set must test its sentinel, not zero.
 */
public class StatisticsAdBean extends BaseAdBean {
    /**
     * String codes "0" to "7". Being Strings, they should be compared with equals(), since == on a
     * String built at runtime, for example one parsed from JSON, need not be the same object as
     * the constant.
     */
    public static final String OPTION_ZERO = "0";
    public static final String OPTION_ONE = "1";
    public static final String OPTION_TWO = "2";
    public static final String OPTION_THREE = "3";
    public static final String OPTION_FOUR = "4";
    public static final String OPTION_FIVE = "5";
    public static final String OPTION_SIX = "6";
    public static final String OPTION_SEVEN = "7";
    /**
     * A second set of String codes "0" to "3". VALUE_ZERO and OPTION_ZERO hold equal text, as do
     * the other pairs with the same suffix, so a stored value alone cannot tell which set it came
     * from.
     */
    public static final String VALUE_ZERO = "0";
    public static final String VALUE_ONE = "1";
    public static final String VALUE_TWO = "2";
    public static final String VALUE_THREE = "3";

    /**
     * Lower-case source tags; a case-sensitive equals() against an upper-case spelling such as
     * "C2S" does not match.
     */
    public static final String SOURCE_C2S = "c2s";
    public static final String SOURCE_S2S = "s2s";
    public static final String SOURCE_C2C = "c2c";

    /**
     * Integer modes 1 to 3, declared in the order three, one, two; the order of declaration has no
     * effect on the values.
     */
    public static final int FETCH_MODE_THREE = 3;
    public static final int FETCH_MODE_ONE = 1;
    public static final int FETCH_MODE_TWO = 2;

    /**
     * -1, distinct from every FETCH_MODE_ and MODE_ value declared here, so it cannot collide with
     * any of them.
     */
    public static final int NO_MODE = -1;

    /**
     * The MODE_ values skip 3: the set is 0, 1, 2 and 4.
     */
    public static final int MODE_ZERO = 0;
    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;
    public static final int MODE_FOUR = 4;

    /**
     * Four consecutive levels, 1 through 4.
     */
    public static final int LEVEL_ONE = 1;
    public static final int LEVEL_TWO = 2;
    public static final int LEVEL_THREE = 3;
    public static final int LEVEL_FOUR = 4;
    /**
     * Equals the number of LEVEL_ constants above, so a loop from LEVEL_ONE to LEVEL_COUNT
     * inclusive visits each level once, e.g. 1, 2, 3, 4.
     */
    public static final int LEVEL_COUNT = 4;
    /**
     * KIND_ values run 0 to 4 with no gap, unlike the MODE_ set.
     */
    public static final int KIND_ZERO = 0;
    public static final int KIND_ONE = 1;
    public static final int KIND_TWO = 2;
    public static final int KIND_THREE = 3;
    public static final int KIND_FOUR = 4;
    /**
     * PHASE_ values run 0 to 3 with no gap.
     */
    public static final int PHASE_ZERO = 0;
    public static final int PHASE_ONE = 1;
    public static final int PHASE_TWO = 2;
    public static final int PHASE_THREE = 3;

    /**
     * 广告策略类型：stgType
     */
    public String stgType;

    /**
     * 广告策略ID：stgId
     */
    public String stgId;

    /**
     * 广告策略名称：stgName
     */
    public String stgName;

    /**
     * 广告策略分组ID：crowdId
     */
    public String crowdId;

    /**
     * 广告模块ID：adModule
     */
    public String adModule;

    /**
     * 广告模块名称：adModuleName
     */
    public String adModuleName;

    /**
     * 广告配置结果状态码：configResultCode
     */
    public int configResultCode;

    /**
     * 广告配置结果描述：configResultMessage
     */
    public String configResultMessage;

    /**
     * 广告错误：adError
     */
    public String adError;

    /**
     * 广告请求方式：impressionType
     */
    public String impressionType;

    /**
     * 最优分层等待时间：stratifyBestWaiting
     */
    public long stratifyBestWaiting = -1L;

    /**
     * 广告填充轮次：fillCount
     */
    public int fillCount;

    /**
     * 请求单元序号：unitRequestNum
     */
    public int unitRequestNum;

    /**
     * 请求单元形态
     */
    public String unitRequestType;

    /**
     * 广告顺序: impressionOrder
     */
    public int impressionOrder;

    /**
     * 广告来源名称：sourceId
     */
    public String sourceId;

    /**
     * 广告源广告位ID：placementId
     */
    public String placementId;

    /**
     * 聚合平台名称：mediation
     */
    public String mediation;

    /**
     * 聚合平台id：mediationId
     */
    public String mediationId;

    /**
     * 广告格式: adType
     */
    public int adType;

    /**
     * 广告样式：adStyle
     */
    public String adStyle;

    /**
     * 广告样式名：adStyleName
     */
    public String adStyleName;

    /**
     * 广告模式：adMode
     */
    public String adMode;

    /**
     * 优先级：priority
     */
    public String priority;

    /**
     * 权重：weight
     */
    public int weight;

    /**
     * 广告出价：adEcpm
     */
    public double adEcpm;

    /**
     * 广告展示出价：adEcpmReveal
     */
    public double adEcpmReveal;

    /**
     * 广告主：advertiser
     */
    public String advertiser;

    /**
     * 广告标题：adTitle
     */
    public String adTitle;

    /**
     * 广告描述：adDesc
     */
    public String adDesc;

    /**
     * 广告图标：adIcon
     */
    public String adIcon;

    /**
     * 广告大图：adImage
     */
    public String adImage;

    /**
     * 开始请求时间：startRequestTime
     */
    public long startRequestTime;

    /**
     * 完成请求时间：finishRequestTime
     */
    public long finishRequestTime;

    /**
     * 服务端竞价s2s - 请求价格时间：s2sRequestPriceTime
     */
    public long s2sRequestPriceTime;

    /**
     * 服务端竞价s2s - 开始请求物料时间：s2sStartRequestMaterialTime
     */
    public long s2sStartRequestMaterialTime;

    /**
     * 服务端竞价s2s - 请求物料时间：s2sRequestMaterialTime
     */
    public long s2sRequestMaterialTime;

    /**
     * 开始展示时间：startShowTime
     */
    public long startShowTime;

    /**
     * 调用展示前时间：beforeShowTime
     */
    public Long beforeShowTime;

    /**
     * 缓存池广告ID：cachePlacementId
     */
    public String cachePlacementId;

    /**
     * 缓存池广告来源名称：cacheSourceId
     */
    public String cacheSourceId;

    /**
     * 缓存池广告价格：cachePlacementEcpm
     */
    public double cachePlacementEcpm = -1d;

    /**
     * 缓存池广告优先级：cachePlacementPriority
     */
    public String cachePlacementPriority;

    /**
     * 当前广告ID标识：currentPlacementId
     */
    public String currentPlacementId;

    /**
     * 当前广告来源名称：currentSourceId
     */
    public String currentSourceId;

    /**
     * 当前广告价格：currentPlacementEcpm
     */
    public double currentPlacementEcpm = -1d;

    /**
     * 当前广告优先级：currentPlacementPriority
     */
    public String currentPlacementPriority;

    /**
     * promotionPrdEcpm
     */
    public Double promotionPrdEcpm;

    /**
     * 广告池广告位id
     */
    public String adpoolAdposId;

    /**
     * 广告sdk版本的名称
     */
    public String adSdkVersionName;

    /**
     * 广告sdk插件版本的名称
     */
    public String adSdkPluginVersionName;

    /**
     * 广告sdk版本对应的code
     */
    public int adSdkVersionCode;

    /**
     * 当天曝光次数
     */
    public int todayImpTimes;


    /**
     * 累计曝光次数
     */
    public int totalImpTimes;


    /**
     * aderIds
     */
    public String aderIds;

    /**
     * 广告来源ID
     */
    public String adFromId;

    /**
     * 应用名
     */
    public String adAppName;

    /**
     * 应用开发者名称
     */
    public String adAppDeveloperName;

    /**
     * 包名
     */
    public String adAppPackageName;

    /**
     * 反射异常的广告类名
     */
    public String adReflectionAbnormalClassName;

    /**
     * cacheTake
     */
    public long cacheTake;

    /**
     * 缓存在adpool的广告ecpm值
     */
    public double adPoolCachePlacementEcpm = -1d;


    /**
     * 缓存在adpool胜出的实例ecpm
     */
    public double winAdPoolCachePlacementEcpm = -1d;

    /**
     * 展示上限
     */
    public int showLimit = 0;

    /**
     * ecpm上限
     */
    public int ecpmLimit = Integer.MAX_VALUE;

    /**
     * projectId
     */
    public String projectId;

    /**
     * 是否为分包
     */
    public boolean isSubPackage;

    /**
     * 是否可以上报sourceInfo
     */
    public boolean isSourceRequestUpload;

    /**
     * csjRequestId
     */
    @Deprecated
    public String csjRequestId;

    /**
     * 广告位请求id
     */
    public String placementRequestId;


    /**
     * 是否已安装
     */
    public boolean isInstall;

    /**
     * 目标AdWorker的hashCode: targetAdWorkerHashCode
     */
    public int targetAdWorkerHashCode = -1;

    /**
     * event的数据
     */
    public JSONObject eventDataJsonObject;

    /**
     * 广告展示时广告缓存池的缓存情况
     */
    public String cachePoolStrWhenAdShow;

    /**
     * 广告填充类型：fillType
     */
    public int fillType;

    /**
     * 广告填充的广告位：fillAdpos
     */
    public String fillAdpos;

    /**
     * sourceSessionId
     */
    public String sourceSessionId;

    /**
     * 限制类型
     */
    public int limitType;

    /**
     * 限制策略
     */
    public String limitStg;

    /**
     * 限制渠道集合
     */
    public List<String> limitPlatform;

    /**
     * 限制广告ID集合
     */
    public List<String> limitAdId;

    /**
     * 是否使用的本地策略
     */
    public boolean isUseLocalStg;

    /**
     * 是否使用的预设策略
     */
    public boolean isUsePresetStrategy;

    /**
     * 会话标识
     */
    public String mSessionId;

    /**
     * isShowWithView
     */
    public Boolean isShowWithView;

    /**
     * isCilckSame
     */
    public Boolean isCilckSame;

    /**
     * isSameResource
     */
    public Boolean isSameResource;

    /**
     * 预加载类型
     */
    public int preloadType;

    /**
     * 是否开启广告上报
     */
    public boolean uploadEnabled = AdStrategyManager.isUploadEnabled();

    /**
     * 是否开启预测功能
     */
    public boolean isPredict;

    /**
     * 广告的预测ecpm
     */
    public String predictEcpm;

    /**
     * 预测id
     */
    public String predictId;

    /**
     * 出价方式
     */
    public String bidType;

    /**
     * 使用本地策略的原因
     */
    public String fetchLocalStgReason;

    /**
     * isSingleAdOpenShare
     */
    public boolean isSingleAdOpenShare;


    /**
     * configWtfFillCount
     */
    public int configWtfFillCount;

    /**
     * 分层：bidSourceId
     */
    public String bidSourceId;

    /**
     * 分层：bidSourceIdMax
     */
    public String bidSourceIdMax;

    /**
     * 分层：bidPrice
     */
    public double bidPrice;

    /**
     * 分层：bidPriceMax
     */
    public double bidPriceMax;

    /**
     * 出价档次：bidLevel
     */
    public int bidLevel;

    /**
     * 保底档次：wtfLevel
     */
    public int wtfLevel;

    /**
     * 出价范围：bidRange
     */
    public String bidRange;

    /**
     * 保底范围：wtfRange
     */
    public String wtfRange;

    /**
     * 自动策略版本：autoStrategyVersion
     */
    public String autoStrategyVersion;

    /**
     * 自动策略类型：autoStrategyType
     */
    public int autoStrategyType;

    /**
     * 自动策略配置：autoStrategyTypeConfig
     */
    public int autoStrategyTypeConfig = -1;

    /**
     * 缓存的广告的价格：cachePrice
     */
    public Double cachePrice;

    /**
     * autoConfigWtfCount
     */
    public int autoConfigWtfCount;

    /**
     * hasAutoConfig
     */
    public Boolean hasAutoConfig = null;

    /**
     * meteorLossEcpm
     */
    public double meteorLossEcpm;

    /**
     * Builds a fresh record from a position configuration by copying ids, names, strategy, module,
     * limits, the local and preset strategy flags, prediction data and the auto strategy type.
     * Fields the config does not supply keep their declared defaults, including the -1 sentinels
     * and the construction-time uploadEnabled. configBean must not be null, since its getters are
     * called without a check. fromConfig near the end forwards here unchanged.
     */
    public static StatisticsAdBean fromPositionConfig(PositionConfigBean configBean) {
        StatisticsAdBean statData = new StatisticsAdBean();
        // The first six calls fill inherited position fields through BaseAdBean setters;
        // everything from setStgId on lands in fields declared in this class.
        statData.setCpAdPosId(configBean.getCpAdPosId());
        statData.setVAdPosId(configBean.getVAdPosId());
        statData.setVadPosName(configBean.getVadPosName());
        statData.setAdPosName(configBean.getAdPosName());
        statData.setAdPositionType(configBean.getAdPositionType());
        statData.setAdPositionTypeName(configBean.getAdPositionTypeName());
        statData.setStgId(configBean.getStgId());
        statData.setStgName(configBean.getStgName());
        statData.setCrowdId(configBean.getCrowdId());
        statData.setAdModule(configBean.getModuleId());
        statData.setAdModuleName(configBean.getModuleName());
        // ecpmLimit replaces its Integer.MAX_VALUE default with the configured limit, and
        // showLimit replaces its 0 default.
        statData.setEcpmLimit(configBean.getEcpmLimit());
        statData.setShowLimit(configBean.getShowLimit());
        // isConfigFromCache feeds isUseLocalStg and isUsePresetCache feeds isUsePresetStrategy;
        // the aliases setConfigFromCache and setUsePresetCache near the end write the same two
        // fields.
        statData.setUseLocalStg(configBean.isConfigFromCache());
        statData.setUsePresetStrategy(configBean.isUsePresetCache());
        statData.setFetchLocalStgReason(configBean.getUseLocalStgReason());
        statData.setIsPredict(configBean.isAlgStrategy());
        // The prediction map is flattened to text by setPredictEcpmMap, so only the "key-value;"
        // string is kept, and a null map leaves an empty string rather than null.
        statData.setPredictEcpmMap(configBean.getPredictEcpmMap());
        statData.setPredictId(configBean.getPredictId());
        // Both autoStrategyType and autoStrategyTypeConfig receive the value of
        // getAutoStrategyType(), which replaces the -1 default of autoStrategyTypeConfig.
        statData.setAutoStrategyType(configBean.getAutoStrategyType());
        statData.setAutoStrategyTypeConfig(configBean.getAutoStrategyType());
        return statData;
    }

    /**
     * Returns a new record filled through setters from this one, first the inherited BaseAdBean
     * values, then the fields declared above the alias section. References are passed on, not
     * duplicated: the two limit lists and the event JSONObject end up as the same objects in both
     * records, so changing one list shows in the other. Nullable boxed fields are turned into
     * defaults on the way, and the unit-report fields near the end of the class, along with
     * priceEndTime and strategyInfo, are not carried over, so the copy holds their Java defaults.
     */
    public StatisticsAdBean copy() {
        StatisticsAdBean copyDataBean = new StatisticsAdBean();
        // Inherited values first: session, scene, position ids, names and types, request id, CP
        // position id, entrance and extra info, each read through a BaseAdBean getter.
        copyDataBean.setSessionId(getSessionId());
        copyDataBean.setSceneId(getSceneId());
        copyDataBean.setVAdPosId(getVAdPosId());
        copyDataBean.setVadPosName(getVadPosName());
        copyDataBean.setAdPosName(getAdPosName());
        copyDataBean.setAdPositionType(getAdPositionType());
        copyDataBean.setAdPositionTypeName(getAdPositionTypeName());
        copyDataBean.setRequestId(getRequestId());
        copyDataBean.setCpAdPosId(getCpAdPosId());
        copyDataBean.setEntrance(getEntrance());
        copyDataBean.setExtraInfo(getExtraInfo());

        // From here the copy walks the fields of this class in declaration order.
        copyDataBean.setStgType(getStgType());
        copyDataBean.setStgId(getStgId());
        copyDataBean.setStgName(getStgName());
        copyDataBean.setCrowdId(getCrowdId());
        copyDataBean.setAdModule(getAdModule());
        copyDataBean.setAdModuleName(getAdModuleName());
        copyDataBean.setConfigResultCode(getConfigResultCode());
        copyDataBean.setConfigResultMessage(getConfigResultMessage());
        copyDataBean.setAdError(getAdError());
        copyDataBean.setImpressionType(getImpressionType());
        copyDataBean.setStratifyBestWaiting(getStratifyBestWaiting());
        copyDataBean.setFillCount(getFillCount());
        copyDataBean.setUnitRequestNum(getUnitRequestNum());
        copyDataBean.setUnitRequestType(getUnitRequestType());
        copyDataBean.setImpressionOrder(getImpressionOrder());
        copyDataBean.setSourceId(getSourceId());
        copyDataBean.setPlacementId(getPlacementId());
        copyDataBean.setMediation(getMediation());
        copyDataBean.setMediationId(getMediationId());
        copyDataBean.setAdType(getAdType());
        copyDataBean.setAdStyle(getAdStyle());
        copyDataBean.setAdStyleName(getAdStyleName());
        copyDataBean.setAdMode(getAdMode());
        copyDataBean.setPriority(getPriority());
        copyDataBean.setWeight(getWeight());
        copyDataBean.setAdEcpm(getAdEcpm());
        copyDataBean.setAdEcpmReveal(getAdEcpmReveal());
        copyDataBean.setAdvertiser(getAdvertiser());
        copyDataBean.setAdTitle(getAdTitle());
        copyDataBean.setAdDesc(getAdDesc());
        copyDataBean.setAdIcon(getAdIcon());
        copyDataBean.setAdImage(getAdImage());
        copyDataBean.setStartRequestTime(getStartRequestTime());
        copyDataBean.setFinishRequestTime(getFinishRequestTime());
        copyDataBean.setS2sRequestPriceTime(getS2sRequestPriceTime());
        copyDataBean.setS2sStartRequestMaterialTime(getS2sStartRequestMaterialTime());
        copyDataBean.setS2sRequestMaterialTime(getS2sRequestMaterialTime());
        copyDataBean.setStartShowTime(getStartShowTime());
        // beforeShowTime is a nullable Long while setBeforeShowTime takes a primitive long, so
        // null becomes 0. getBeforeShowDuration gives 0 for both, but equals compares the boxed
        // values, so an original holding null and its copy holding 0 do not compare equal.
        copyDataBean.setBeforeShowTime(getBeforeShowTime() != null ? getBeforeShowTime() : 0L);
        copyDataBean.setCachePlacementId(getCachePlacementId());
        copyDataBean.setCacheSourceId(getCacheSourceId());
        copyDataBean.setCachePlacementEcpm(getCachePlacementEcpm());
        copyDataBean.setCachePlacementPriority(getCachePlacementPriority());
        copyDataBean.setCurrentPlacementId(getCurrentPlacementId());
        copyDataBean.setCurrentSourceId(getCurrentSourceId());
        copyDataBean.setCurrentPlacementEcpm(getCurrentPlacementEcpm());
        copyDataBean.setCurrentPlacementPriority(getCurrentPlacementPriority());
        // promotionPrdEcpm null is stored as 0.0 in the copy, for the same unboxing reason as
        // beforeShowTime.
        copyDataBean.setPromotionPrdEcpm(getPromotionPrdEcpm() != null ? getPromotionPrdEcpm() : 0.0);
        copyDataBean.setAdpoolAdposId(getAdpoolAdposId());
        copyDataBean.setAdSdkVersionName(getAdSdkVersionName());
        copyDataBean.setAdSdkVersionCode(getAdSdkVersionCode());
        copyDataBean.setTodayImpTimes(getTodayImpTimes());
        copyDataBean.setTotalImpTimes(getTotalImpTimes());
        copyDataBean.setAderIds(getAderIds());
        copyDataBean.setAdFromId(getAdFromId());
        copyDataBean.setAdAppName(getAdAppName());
        copyDataBean.setAdAppDeveloperName(getAdAppDeveloperName());
        copyDataBean.setAdAppPackageName(getAdAppPackageName());
        copyDataBean.setAdReflectionAbnormalClassName(getAdReflectionAbnormalClassName());
        copyDataBean.setCacheTake(getCacheTake());
        copyDataBean.setAdPoolCachePlacementEcpm(getAdPoolCachePlacementEcpm());
        copyDataBean.setWinAdPoolCachePlacementEcpm(getWinAdPoolCachePlacementEcpm());
        copyDataBean.setShowLimit(getShowLimit());
        copyDataBean.setEcpmLimit(getEcpmLimit());
        copyDataBean.setProjectId(getProjectId());
        copyDataBean.setIsSubPackage(getIsSubPackage());
        copyDataBean.setIsSourceRequestUpload(getIsSourceRequestUpload());
        copyDataBean.setCsjRequestId(getCsjRequestId());
        copyDataBean.setPlacementRequestId(getPlacementRequestId());
        copyDataBean.setIsInstall(getIsInstall());
        copyDataBean.setTargetAdWorkerHashCode(getTargetAdWorkerHashCode());
        // The same JSONObject reference goes into both records, because setEventDataJsonObject
        // assigns without copying.
        copyDataBean.setEventDataJsonObject(getEventDataJsonObject());
        copyDataBean.setCachePoolStrWhenAdShow(getCachePoolStrWhenAdShow());
        copyDataBean.setFillType(getFillType());
        copyDataBean.setFillAdpos(getFillAdpos());
        copyDataBean.setSourceSessionId(getSourceSessionId());
        copyDataBean.setLimitType(getLimitType());
        copyDataBean.setLimitStg(getLimitStg());
        // setLimitPlatform and setLimitAdId store the given list reference, so both records point
        // at one list for each.
        copyDataBean.setLimitPlatform(getLimitPlatform());
        copyDataBean.setLimitAdId(getLimitAdId());
        copyDataBean.setUseLocalStg(getIsUseLocalStg());
        copyDataBean.setUsePresetStrategy(getIsUsePresetStrategy());
        copyDataBean.setMSessionId(getMSessionId());
        // The three nullable Booleans become Boolean.FALSE when unset, so the copy never holds
        // null for them, and equals treats that FALSE as different from the original's null.
        copyDataBean.setIsShowWithView(getIsShowWithView() != null ? getIsShowWithView() : Boolean.FALSE);
        copyDataBean.setIsCilckSame(getIsCilckSame() != null ? getIsCilckSame() : Boolean.FALSE);
        copyDataBean.setIsSameResource(getIsSameResource() != null ? getIsSameResource() : Boolean.FALSE);
        copyDataBean.setPreloadType(getPreloadType());
        // The per-instance upload flag is copied directly and not re-read from AdStrategyManager. The copy
        // keeps the source's setting even if the global switch has changed since then.
        copyDataBean.uploadEnabled = uploadEnabled;
        // predictEcpm is assigned directly because its only setter, setPredictEcpmMap, expects a
        // Map and would rebuild the string.
        copyDataBean.setIsPredict(getIsPredict());
        copyDataBean.predictEcpm = predictEcpm;
        copyDataBean.setPredictId(getPredictId());
        copyDataBean.setBidType(getBidType());
        copyDataBean.setFetchLocalStgReason(getFetchLocalStgReason());
        copyDataBean.setIsSingleAdOpenShare(getIsSingleAdOpenShare());

        copyDataBean.setConfigWtfFillCount(getConfigWtfFillCount());
        copyDataBean.setBidSourceId(getBidSourceId());
        copyDataBean.setBidSourceIdMax(getBidSourceIdMax());
        copyDataBean.setBidPrice(getBidPrice());
        copyDataBean.setBidPriceMax(getBidPriceMax());
        copyDataBean.setBidLevel(getBidLevel());
        copyDataBean.setWtfLevel(getWtfLevel());
        // bidRange and wtfRange are assigned directly because their setters take the two range
        // ends as ints and build the "start-end" text themselves.
        copyDataBean.bidRange = bidRange;
        copyDataBean.wtfRange = wtfRange;
        copyDataBean.setAutoStrategyVersion(getAutoStrategyVersion());
        copyDataBean.setAutoStrategyType(getAutoStrategyType());
        copyDataBean.setAutoStrategyTypeConfig(getAutoStrategyTypeConfig());
        // cachePrice null becomes 0.0 and hasAutoConfig null becomes FALSE, so a copy always holds
        // non-null values in both.
        copyDataBean.setCachePrice(getCachePrice() != null ? getCachePrice() : 0.0);
        copyDataBean.setAutoConfigWtfCount(getAutoConfigWtfCount());
        copyDataBean.setHasAutoConfig(getHasAutoConfig() != null ? getHasAutoConfig() : Boolean.FALSE);
        copyDataBean.setMeteorLossEcpm(getMeteorLossEcpm());
        return copyDataBean;
    }

    /**
     * Material request time for server-side bidding: s2sRequestMaterialTime minus
     * s2sStartRequestMaterialTime, or 0 when the start stamp is unset. The getMaterialTake alias
     * returns the same value.
     */
    public long getS2sMaterialCost() {
        // The guard only checks the start stamp; an end stamp still at 0 with a set start gives a
        // negative difference that the max below clamps, e.g. start 2000 and end 0 give max(0,
        // -2000) = 0.
        if (s2sStartRequestMaterialTime <= 0) {
            return 0L;
        } else {
            // Example: start 2000, end 2450 gives 450. The max keeps the result from ever being
            // negative.
            return Math.max(0L, s2sRequestMaterialTime - s2sStartRequestMaterialTime);
        }
    }

    /**
     * Time from the start of the request to the arrival of the S2S price; getPriceTake returns the
     * same value.
     */
    public long getS2sPriceDuration() {
        if (startRequestTime <= 0) {
            return 0L;
        } else {
            // Example: startRequestTime 1000 and s2sRequestPriceTime 1180 give 180; a price stamp
            // still at 0 gives a negative difference that clamps to 0.
            return Math.max(0L, s2sRequestPriceTime - startRequestTime);
        }
    }

    /**
     * Gap from the request finishing to the show starting; getImpressionTake returns the same
     * value.
     */
    public long getFinishToShowDuration() {
        if (finishRequestTime <= 0) {
            return 0L;
        } else {
            // Example: finish 5000 and show 5300 give 300. Before the show is stamped,
            // startShowTime is 0 and the difference clamps to 0.
            return Math.max(0L, startShowTime - finishRequestTime);
        }
    }

    /**
     * 把预测ecpm表拼成 "key-value;" 形式的字符串
     */
    public void setPredictEcpmMap(Map<String, Double> predictEcpmMap) {
        // With a null map the builder stays empty, so predictEcpm becomes "" rather than null.
        StringBuilder sbPredictEcpmMap = new StringBuilder();
        if (predictEcpmMap != null) {
            for (Map.Entry<String, Double> entry : predictEcpmMap.entrySet()) {
                // Each entry becomes key, '-', value, ';' in the map's iteration order, e.g.
                // {"p1"=12.5} gives "p1-12.5;"; a null value prints as "null", and a key that
                // itself contains '-' or ';' makes the text hard to split back apart.
                sbPredictEcpmMap.append(entry.getKey()).append("-").append(entry.getValue()).append(";");
            }
        }
        // Overwrites any earlier string rather than appending to it.
        predictEcpm = sbPredictEcpmMap.toString();
    }

    /**
     * Milliseconds since the show started, measured against the live SystemClock.uptimeMillis()
     * clock, so each call can return a larger value. getShowElapsedMillis, getSinceShowDuration
     * and getShowAgeMillis compute exactly the same figure, and the aliases getClickTake,
     * getCloseTake, getRewardedCloseTake and getInstallTake each wrap one of the four.
     */
    public long getElapsedSinceShow() {
        if (startShowTime <= 0) {
            return 0L;
        } else {
            // The subtraction gives a real duration only if startShowTime was itself taken from
            // SystemClock.uptimeMillis(); a wall-clock stamp would exceed the uptime and clamp to
            // 0. Example: shown at uptime 80000, called at 83500, result 3500.
            return Math.max(0L, SystemClock.uptimeMillis() - startShowTime);
        }
    }

    /**
     * @return 距离开始展示的时长
     */
    public long getShowElapsedMillis() {
        // Same rule as getElapsedSinceShow: 0 until startShowTime is positive, otherwise the
        // non-negative uptime difference. getCloseTake delegates here.
        if (startShowTime <= 0) {
            return 0L;
        } else {
            return Math.max(0L, SystemClock.uptimeMillis() - startShowTime);
        }
    }

    /**
     * 如果广告的出价为0的话，返回广告的展示出价，否则还是返回出价
     */
    public double getEffectiveEcpm() {
        // Uses the bid price unless it is exactly zero, in which case the shown price is returned;
        // -0.0 also counts as zero because == treats the two as equal.
        double price = getAdEcpm();
        if (price == 0) {
            // Example: adEcpm 0 and adEcpmReveal 35.2 give 35.2, while adEcpm 12 and adEcpmReveal
            // 35.2 give 12. The fallback is not checked in turn, so both at zero give 0.
            price = getAdEcpmReveal();
        }
        return price;
    }

    /**
     * @return 广告请求时长
     */
    public long getRequestDuration() {
        // Request duration, finishRequestTime minus startRequestTime; getDuration and getTake both
        // return this.
        if (startRequestTime <= 0) {
            return 0L;
        } else {
            // Example: start 1000 and finish 1350 give 350. While finishRequestTime is still 0 the
            // difference is negative and clamps to 0, so an unfinished request reports 0 rather
            // than a running time.
            return Math.max(0L, finishRequestTime - startRequestTime);
        }
    }

    /**
     * Another copy of the since-show calculation; getRewardedCloseTake delegates here.
     */
    public long getSinceShowDuration() {
        if (startShowTime <= 0) {
            return 0L;
        } else {
            return Math.max(0L, SystemClock.uptimeMillis() - startShowTime);
        }
    }

    /**
     * 全局上报开关与本实例开关均开启时才为 true
     */
    public boolean isOpenShare() {
        // The global switch is read on every call while uploadEnabled was fixed at construction,
        // by setUploadEnabled or by copy(). Turning the global switch off therefore makes every
        // record return false at once, while turning it on only helps records whose own flag is
        // true. getIsShare returns the same result.
        return AdStrategyManager.isUploadEnabled() && this.uploadEnabled;
    }

    /**
     * 调用广告展示到开始展示的时长
     */
    public long getBeforeShowDuration() {
        // All three conditions must hold: a non-null, positive call stamp and a positive show
        // stamp. The null test comes first so that the unboxing in beforeShowTime > 0 never meets
        // null.
        if (beforeShowTime != null && beforeShowTime > 0 && startShowTime > 0) {
            // Example: beforeShowTime 5000 and startShowTime 5120 give 120; a show stamp earlier
            // than the call stamp clamps to 0.
            long duration = Math.max(0L, startShowTime - beforeShowTime);
            // Logs both stamps and the result on every successful calculation, so each call
            // through getGetTake logs again too.
            AdLog.debug(null, "计算广告从调用展示[" + beforeShowTime + "]到展示完成[" + startShowTime + "]所耗时间为：" + duration + " ms");
            return duration;
        } else {
            return 0;
        }
    }

    // 下面都是 get set 方法

    public long getShowAgeMillis() {
        // The since-show figure once more; getInstallTake delegates here.
        if (startShowTime <= 0) {
            return 0L;
        } else {
            return Math.max(0L, SystemClock.uptimeMillis() - startShowTime);
        }
    }

    /**
     * Read by equals, hashCode and the getAdPositionId alias; getPositionId reads physicalPosId
     * instead.
     */
    public String getPlacementId() {
        return placementId;
    }

    public void setAdModule(String adModule) {
        this.adModule = adModule;
    }

    public void setIsInstall(boolean isInstall) {
        this.isInstall = isInstall;
    }

    public String getPlacementRequestId() {
        return placementRequestId;
    }

    public void setAdModuleName(String adModuleName) {
        this.adModuleName = adModuleName;
    }

    public void setIsCilckSame(Boolean isCilckSame) {
        this.isCilckSame = isCilckSame;
    }

    public int getAdType() {
        return adType;
    }

    /**
     * Returns the flattened "key-value;" text built by setPredictEcpmMap, or null on a record that
     * has never been given a map.
     */
    public String getPredictEcpm() {
        return predictEcpm;
    }

    public void setAdPoolCachePlacementEcpm(double adPoolCachePlacementEcpm) {
        this.adPoolCachePlacementEcpm = adPoolCachePlacementEcpm;
    }

    public void setIsSameResource(Boolean isSameResource) {
        this.isSameResource = isSameResource;
    }

    public String getCachePoolStrWhenAdShow() {
        return cachePoolStrWhenAdShow;
    }

    public String getPredictId() {
        return predictId;
    }

    public void setAdReflectionAbnormalClassName(String adReflectionAbnormalClassName) {
        this.adReflectionAbnormalClassName = adReflectionAbnormalClassName;
    }

    /**
     * These three Boolean setters accept null, which equals and hashCode treat as a value of its
     * own, distinct from FALSE.
     */
    public void setIsShowWithView(Boolean isShowWithView) {
        this.isShowWithView = isShowWithView;
    }

    public String getAdError() {
        return adError;
    }

    public int getPreloadType() {
        return preloadType;
    }

    public void setAdSdkPluginVersionName(String adSdkPluginVersionName) {
        this.adSdkPluginVersionName = adSdkPluginVersionName;
    }

    /**
     * Stores the caller's list itself, as setLimitPlatform does, so later changes to that list
     * show up in this record, its equals and its hashCode.
     */
    public void setLimitAdId(List<String> limitAdId) {
        this.limitAdId = limitAdId;
    }

    public String getPriority() {
        return priority;
    }

    public void setAdSdkVersionCode(int adSdkVersionCode) {
        this.adSdkVersionCode = adSdkVersionCode;
    }

    public void setLimitPlatform(List<String> limitPlatform) {
        this.limitPlatform = limitPlatform;
    }

    public String getAdStyleName() {
        return adStyleName;
    }

    /**
     * -1 until set, like the other cache-pool price fields.
     */
    public double getAdPoolCachePlacementEcpm() {
        return adPoolCachePlacementEcpm;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setAdSdkVersionName(String adSdkVersionName) {
        this.adSdkVersionName = adSdkVersionName;
    }

    public void setLimitStg(String limitStg) {
        this.limitStg = limitStg;
    }

    public String getAdFromId() {
        return adFromId;
    }

    public String getAdModuleName() {
        return adModuleName;
    }

    public String getBidSourceId() {
        return bidSourceId;
    }

    /**
     * May be null; copy() turns null into 0.0.
     */
    public Double getPromotionPrdEcpm() {
        return promotionPrdEcpm;
    }

    public void setAdStyle(String adStyle) {
        this.adStyle = adStyle;
    }

    public void setLimitType(int limitType) {
        this.limitType = limitType;
    }

    public int getLimitType() {
        return limitType;
    }

    public void setAdStyleName(String adStyleName) {
        this.adStyleName = adStyleName;
    }

    /**
     * Separate from the inherited session id that copy() passes through setSessionId; equals
     * compares this field here and leaves the inherited one to super.equals.
     */
    public void setMSessionId(String mSessionId) {
        this.mSessionId = mSessionId;
    }

    public String getMSessionId() {
        return mSessionId;
    }

    public void setAdTitle(String adTitle) {
        this.adTitle = adTitle;
    }

    public void setMediation(String mediation) {
        this.mediation = mediation;
    }

    public String getMediation() {
        return mediation;
    }

    public String getCrowdId() {
        return crowdId;
    }

    public String getConfigResultMessage() {
        return configResultMessage;
    }

    /**
     * -1 until set, either by fromPositionConfig or by a direct call.
     */
    public int getAutoStrategyTypeConfig() {
        return autoStrategyTypeConfig;
    }

    public String getAutoStrategyVersion() {
        return autoStrategyVersion;
    }

    public void setAutoStrategyVersion(String autoStrategyVersion) {
        this.autoStrategyVersion = autoStrategyVersion;
    }

    public long getS2sRequestMaterialTime() {
        return s2sRequestMaterialTime;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public void setMediationId(String mediationId) {
        this.mediationId = mediationId;
    }

    public String getMediationId() {
        return mediationId;
    }

    public double getAdEcpm() {
        return adEcpm;
    }

    public long getS2sRequestPriceTime() {
        return s2sRequestPriceTime;
    }

    public void setAderIds(String aderIds) {
        this.aderIds = aderIds;
    }

    public void setMeteorLossEcpm(double meteorLossEcpm) {
        this.meteorLossEcpm = meteorLossEcpm;
    }

    public double getMeteorLossEcpm() {
        return meteorLossEcpm;
    }

    public long getS2sStartRequestMaterialTime() {
        return s2sStartRequestMaterialTime;
    }

    public void setAdpoolAdposId(String adpoolAdposId) {
        this.adpoolAdposId = adpoolAdposId;
    }

    /**
     * Overrides the per-record flag set at construction; isOpenShare still also needs the global
     * switch to be on.
     */
    public void setUploadEnabled(boolean uploadEnabled) {
        this.uploadEnabled = uploadEnabled;
    }

    /**
     * Returns only the per-record flag; isOpenShare combines it with the global switch, and that
     * combined value is what equals, hashCode and toString use.
     */
    public boolean isUploadEnabled() {
        return uploadEnabled;
    }

    /**
     * 0 unless set; fromPositionConfig fills it from the config.
     */
    public int getShowLimit() {
        return showLimit;
    }

    public void setAdvertiser(String advertiser) {
        this.advertiser = advertiser;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public String getAdImage() {
        return adImage;
    }

    public void setAdImage(String adImage) {
        this.adImage = adImage;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setAutoConfigWtfCount(int autoConfigWtfCount) {
        this.autoConfigWtfCount = autoConfigWtfCount;
    }

    public int getAutoConfigWtfCount() {
        return autoConfigWtfCount;
    }

    public void setPlacementRequestId(String placementRequestId) {
        this.placementRequestId = placementRequestId;
    }

    public String getAdAppName() {
        return adAppName;
    }

    public int getAdSdkVersionCode() {
        return adSdkVersionCode;
    }

    public String getSourceSessionId() {
        return sourceSessionId;
    }

    public void setAutoStrategyType(int autoStrategyType) {
        this.autoStrategyType = autoStrategyType;
    }

    public void setIsPredict(boolean isPredict) {
        this.isPredict = isPredict;
    }

    public void setPredictId(String predictId) {
        this.predictId = predictId;
    }

    public double getBidPriceMax() {
        return bidPriceMax;
    }

    /**
     * Nullable; copy() stores 0.0 for null.
     */
    public Double getCachePrice() {
        return cachePrice;
    }

    /**
     * Deprecated, yet still carried by copy() and counted in equals, hashCode and toString, so
     * setting it changes equality.
     */
    @Deprecated
    public String getCsjRequestId() {
        return csjRequestId;
    }

    public long getStartRequestTime() {
        return startRequestTime;
    }

    public void setAutoStrategyTypeConfig(int autoStrategyTypeConfig) {
        this.autoStrategyTypeConfig = autoStrategyTypeConfig;
    }

    public String getBidRange() {
        return bidRange;
    }

    public long getStartShowTime() {
        return startShowTime;
    }

    /**
     * Builds "start-end" by concatenation, e.g. (100, 300) gives "100-300"; a negative start gives
     * text such as "-5-10", which splitting on '-' does not separate into two numbers.
     */
    public void setBidRange(int bidRangeStart, int bidRangeEnd) {
        this.bidRange = bidRangeStart + "-" + bidRangeEnd;
    }

    /**
     * Same format as setBidRange, e.g. (0, 50) gives "0-50". No setter takes the finished string,
     * which is why copy() assigns the field directly.
     */
    public void setWtfRange(int wtfRangeStart, int wtfRangeEnd) {
        this.wtfRange = wtfRangeStart + "-" + wtfRangeEnd;
    }

    public String getStgId() {
        return stgId;
    }

    /**
     * Takes a primitive and autoboxes it, so this setter never stores null; once set here the
     * field stays non-null unless the public field is assigned directly.
     */
    public void setBeforeShowTime(long beforeShowTime) {
        this.beforeShowTime = beforeShowTime;
    }

    public void setPreloadType(int preloadType) {
        this.preloadType = preloadType;
    }

    public String getCachePlacementPriority() {
        return cachePlacementPriority;
    }

    public double getBidPrice() {
        return bidPrice;
    }

    public String getAdSdkPluginVersionName() {
        return adSdkPluginVersionName;
    }

    public String getStgName() {
        return stgName;
    }

    public void setBidLevel(int bidLevel) {
        this.bidLevel = bidLevel;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public String getStgType() {
        return stgType;
    }

    public void setBidPrice(double bidPrice) {
        this.bidPrice = bidPrice;
    }

    public String getAdSdkVersionName() {
        return adSdkVersionName;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    /**
     * May return null when no call-to-show stamp was recorded; unboxing the result without a check
     * throws NullPointerException.
     */
    public Long getBeforeShowTime() {
        return beforeShowTime;
    }

    /**
     * -1 until set, so a 0 here came from a setter rather than from the default.
     */
    public long getStratifyBestWaiting() {
        return stratifyBestWaiting;
    }

    public void setBidPriceMax(double bidPriceMax) {
        this.bidPriceMax = bidPriceMax;
    }

    /**
     * Accepts null; copy() passes 0.0 instead of null.
     */
    public void setPromotionPrdEcpm(Double promotionPrdEcpm) {
        this.promotionPrdEcpm = promotionPrdEcpm;
    }

    public String getCachePlacementId() {
        return cachePlacementId;
    }

    public String getAdvertiser() {
        return advertiser;
    }

    /**
     * -1 until setTargetAdWorkerHashCode or the setWorkerHash alias writes it.
     */
    public int getTargetAdWorkerHashCode() {
        return targetAdWorkerHashCode;
    }

    public void setBidSourceIdMax(String bidSourceIdMax) {
        this.bidSourceIdMax = bidSourceIdMax;
    }

    public void setBidSourceId(String bidSourceId) {
        this.bidSourceId = bidSourceId;
    }

    public int getConfigResultCode() {
        return configResultCode;
    }

    /**
     * End stamp for getS2sMaterialCost.
     */
    public void setS2sRequestMaterialTime(long s2sRequestMaterialTime) {
        this.s2sRequestMaterialTime = s2sRequestMaterialTime;
    }

    public String getAdpoolAdposId() {
        return adpoolAdposId;
    }

    public int getTodayImpTimes() {
        return todayImpTimes;
    }

    /**
     * Also written by the setLoadedTime and setS2sPriceEndTime aliases; it is the end stamp of
     * getS2sPriceDuration.
     */
    public void setS2sRequestPriceTime(long s2sRequestPriceTime) {
        this.s2sRequestPriceTime = s2sRequestPriceTime;
    }

    public String getAdTitle() {
        return adTitle;
    }

    /**
     * -1 until set, also reachable through the setCacheEcpm alias.
     */
    public double getCachePlacementEcpm() {
        return cachePlacementEcpm;
    }

    public int getConfigWtfFillCount() {
        return configWtfFillCount;
    }

    public int getTotalImpTimes() {
        return totalImpTimes;
    }

    public void setS2sStartRequestMaterialTime(long s2sStartRequestMaterialTime) {
        this.s2sStartRequestMaterialTime = s2sStartRequestMaterialTime;
    }

    public void setBidType(String bidType) {
        this.bidType = bidType;
    }

    public void setShowLimit(int showLimit) {
        this.showLimit = showLimit;
    }

    /**
     * -1 until set.
     */
    public double getCurrentPlacementEcpm() {
        return currentPlacementEcpm;
    }

    public int getUnitRequestNum() {
        return unitRequestNum;
    }

    public void setCachePlacementEcpm(double cachePlacementEcpm) {
        this.cachePlacementEcpm = cachePlacementEcpm;
    }

    /**
     * Independent of uploadEnabled; isOpenShare does not read this flag.
     */
    public void setIsSingleAdOpenShare(boolean isSingleAdOpenShare) {
        this.isSingleAdOpenShare = isSingleAdOpenShare;
    }

    public String getCurrentPlacementId() {
        return currentPlacementId;
    }

    public String getUnitRequestType() {
        return unitRequestType;
    }

    public void setCachePlacementId(String cachePlacementId) {
        this.cachePlacementId = cachePlacementId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getCurrentPlacementPriority() {
        return currentPlacementPriority;
    }

    public int getWeight() {
        return weight;
    }

    public void setCachePlacementPriority(String cachePlacementPriority) {
        this.cachePlacementPriority = cachePlacementPriority;
    }

    public void setIsSourceRequestUpload(boolean isSourceRequestUpload) {
        this.isSourceRequestUpload = isSourceRequestUpload;
    }

    public String getCurrentSourceId() {
        return currentSourceId;
    }

    /**
     * -1 until set.
     */
    public double getWinAdPoolCachePlacementEcpm() {
        return winAdPoolCachePlacementEcpm;
    }

    public void setCachePoolStrWhenAdShow(String cachePoolStrWhenAdShow) {
        this.cachePoolStrWhenAdShow = cachePoolStrWhenAdShow;
    }

    public void setSourceSessionId(String sourceSessionId) {
        this.sourceSessionId = sourceSessionId;
    }

    /**
     * Integer.MAX_VALUE until set, which leaves an ecpm limit effectively unbounded for int
     * comparisons.
     */
    public int getEcpmLimit() {
        return ecpmLimit;
    }

    public int getWtfLevel() {
        return wtfLevel;
    }

    public void setWtfLevel(int wtfLevel) {
        this.wtfLevel = wtfLevel;
    }

    public void setCachePrice(Double cachePrice) {
        this.cachePrice = cachePrice;
    }

    /**
     * Start stamp for both getRequestDuration and getS2sPriceDuration; both return 0 while it is 0
     * or negative.
     */
    public void setStartRequestTime(long startRequestTime) {
        this.startRequestTime = startRequestTime;
    }

    /**
     * Keeps equals symmetric with subclasses: a subclass that overrides this to require its own
     * type makes equals return false when compared with a plain StatisticsAdBean from either side.
     */
    public boolean canEqual(Object other) {
        return other instanceof StatisticsAdBean;
    }

    /**
     * Field-by-field equality, starting with BaseAdBean's own equals, then primitives, then boxed
     * and reference fields where null equals only null. It leaves out the unit-report fields after
     * the alias section and priceEndTime and strategyInfo, and compares isOpenShare() rather than
     * uploadEnabled, so the result depends on the global upload switch as well as on the two
     * records.
     */
    @Override
    public boolean equals(final Object o) {
        // The identity check skips the long field walk when both sides are the same object.
        if (o == this) return true;
        if (!(o instanceof StatisticsAdBean)) return false;
        final StatisticsAdBean other = (StatisticsAdBean) o;
        // Asks the other object whether it accepts this one; with this class's own canEqual the
        // test passes for any two StatisticsAdBean instances.
        if (!other.canEqual(this)) return false;
        // Passes o, the same object as other, so BaseAdBean decides equality of the inherited
        // fields.
        if (!super.equals(o)) return false;
        if (this.getConfigResultCode() != other.getConfigResultCode()) return false;
        if (this.getStratifyBestWaiting() != other.getStratifyBestWaiting()) return false;
        if (this.getFillCount() != other.getFillCount()) return false;
        if (this.getUnitRequestNum() != other.getUnitRequestNum()) return false;
        if (this.getImpressionOrder() != other.getImpressionOrder()) return false;
        if (this.getAdType() != other.getAdType()) return false;
        if (this.getWeight() != other.getWeight()) return false;
        // Doubles use Double.compare rather than ==: NaN equals NaN and 0.0 differs from -0.0,
        // matching the doubleToLongBits values hashCode uses.
        if (Double.compare(this.getAdEcpm(), other.getAdEcpm()) != 0) return false;
        if (Double.compare(this.getAdEcpmReveal(), other.getAdEcpmReveal()) != 0) return false;
        if (this.getStartRequestTime() != other.getStartRequestTime()) return false;
        if (this.getFinishRequestTime() != other.getFinishRequestTime()) return false;
        if (this.getS2sRequestPriceTime() != other.getS2sRequestPriceTime()) return false;
        if (this.getS2sStartRequestMaterialTime() != other.getS2sStartRequestMaterialTime()) return false;
        if (this.getS2sRequestMaterialTime() != other.getS2sRequestMaterialTime()) return false;
        if (this.getStartShowTime() != other.getStartShowTime()) return false;
        if (Double.compare(this.getCachePlacementEcpm(), other.getCachePlacementEcpm()) != 0) return false;
        if (Double.compare(this.getCurrentPlacementEcpm(), other.getCurrentPlacementEcpm()) != 0) return false;
        if (this.getAdSdkVersionCode() != other.getAdSdkVersionCode()) return false;
        if (this.getTodayImpTimes() != other.getTodayImpTimes()) return false;
        if (this.getTotalImpTimes() != other.getTotalImpTimes()) return false;
        if (this.getCacheTake() != other.getCacheTake()) return false;
        if (Double.compare(this.getAdPoolCachePlacementEcpm(), other.getAdPoolCachePlacementEcpm()) != 0) return false;
        if (Double.compare(this.getWinAdPoolCachePlacementEcpm(), other.getWinAdPoolCachePlacementEcpm()) != 0)
            return false;
        if (this.getShowLimit() != other.getShowLimit()) return false;
        if (this.getEcpmLimit() != other.getEcpmLimit()) return false;
        if (this.getIsSubPackage() != other.getIsSubPackage()) return false;
        if (this.getIsSourceRequestUpload() != other.getIsSourceRequestUpload()) return false;
        if (this.getIsInstall() != other.getIsInstall()) return false;
        if (this.getTargetAdWorkerHashCode() != other.getTargetAdWorkerHashCode()) return false;
        if (this.getFillType() != other.getFillType()) return false;
        if (this.getLimitType() != other.getLimitType()) return false;
        if (this.getIsUseLocalStg() != other.getIsUseLocalStg()) return false;
        if (this.getIsUsePresetStrategy() != other.getIsUsePresetStrategy()) return false;
        if (this.getPreloadType() != other.getPreloadType()) return false;
        // Compares the combined switch, not uploadEnabled alone: with the global switch off both
        // sides give false, so records differing only in uploadEnabled compare equal then.
        if (this.isOpenShare() != other.isOpenShare()) return false;
        if (this.getIsPredict() != other.getIsPredict()) return false;
        if (this.getIsSingleAdOpenShare() != other.getIsSingleAdOpenShare()) return false;
        if (this.getConfigWtfFillCount() != other.getConfigWtfFillCount()) return false;

        if (Double.compare(this.getBidPrice(), other.getBidPrice()) != 0) return false;
        if (Double.compare(this.getBidPriceMax(), other.getBidPriceMax()) != 0) return false;
        if (this.getBidLevel() != other.getBidLevel()) return false;
        if (this.getWtfLevel() != other.getWtfLevel()) return false;
        if (this.getAutoStrategyType() != other.getAutoStrategyType()) return false;
        if (this.getAutoStrategyTypeConfig() != other.getAutoStrategyTypeConfig()) return false;
        if (this.getAutoConfigWtfCount() != other.getAutoConfigWtfCount()) return false;
        if (Double.compare(this.getMeteorLossEcpm(), other.getMeteorLossEcpm()) != 0) return false;
        // Boxed and reference fields all follow one pattern: both null counts as equal, one null
        // as unequal, otherwise the value's own equals decides. A Long 0 and a null beforeShowTime
        // are therefore unequal.
        final Object this$beforeShowTime = this.getBeforeShowTime();
        final Object other$beforeShowTime = other.getBeforeShowTime();
        if (this$beforeShowTime == null ? other$beforeShowTime != null : !this$beforeShowTime.equals(other$beforeShowTime))
            return false;
        final Object this$promotionPrdEcpm = this.getPromotionPrdEcpm();
        final Object other$promotionPrdEcpm = other.getPromotionPrdEcpm();
        if (this$promotionPrdEcpm == null ? other$promotionPrdEcpm != null : !this$promotionPrdEcpm.equals(other$promotionPrdEcpm))
            return false;
        final Object this$isShowWithView = this.getIsShowWithView();
        final Object other$isShowWithView = other.getIsShowWithView();
        if (this$isShowWithView == null ? other$isShowWithView != null : !this$isShowWithView.equals(other$isShowWithView))
            return false;
        final Object this$isCilckSame = this.getIsCilckSame();
        final Object other$isCilckSame = other.getIsCilckSame();
        if (this$isCilckSame == null ? other$isCilckSame != null : !this$isCilckSame.equals(other$isCilckSame))
            return false;
        final Object this$isSameResource = this.getIsSameResource();
        final Object other$isSameResource = other.getIsSameResource();
        if (this$isSameResource == null ? other$isSameResource != null : !this$isSameResource.equals(other$isSameResource))
            return false;
        final Object this$cachePrice = this.getCachePrice();
        final Object other$cachePrice = other.getCachePrice();
        if (this$cachePrice == null ? other$cachePrice != null : !this$cachePrice.equals(other$cachePrice))
            return false;
        final Object this$hasAutoConfig = this.getHasAutoConfig();
        final Object other$hasAutoConfig = other.getHasAutoConfig();
        if (this$hasAutoConfig == null ? other$hasAutoConfig != null : !this$hasAutoConfig.equals(other$hasAutoConfig))
            return false;
        final Object this$stgType = this.getStgType();
        final Object other$stgType = other.getStgType();
        if (this$stgType == null ? other$stgType != null : !this$stgType.equals(other$stgType)) return false;
        final Object this$stgId = this.getStgId();
        final Object other$stgId = other.getStgId();
        if (this$stgId == null ? other$stgId != null : !this$stgId.equals(other$stgId)) return false;
        final Object this$stgName = this.getStgName();
        final Object other$stgName = other.getStgName();
        if (this$stgName == null ? other$stgName != null : !this$stgName.equals(other$stgName)) return false;
        final Object this$crowdId = this.getCrowdId();
        final Object other$crowdId = other.getCrowdId();
        if (this$crowdId == null ? other$crowdId != null : !this$crowdId.equals(other$crowdId)) return false;
        final Object this$adModule = this.getAdModule();
        final Object other$adModule = other.getAdModule();
        if (this$adModule == null ? other$adModule != null : !this$adModule.equals(other$adModule)) return false;
        final Object this$adModuleName = this.getAdModuleName();
        final Object other$adModuleName = other.getAdModuleName();
        if (this$adModuleName == null ? other$adModuleName != null : !this$adModuleName.equals(other$adModuleName))
            return false;
        final Object this$configResultMessage = this.getConfigResultMessage();
        final Object other$configResultMessage = other.getConfigResultMessage();
        if (this$configResultMessage == null ? other$configResultMessage != null : !this$configResultMessage.equals(other$configResultMessage))
            return false;
        final Object this$adError = this.getAdError();
        final Object other$adError = other.getAdError();
        if (this$adError == null ? other$adError != null : !this$adError.equals(other$adError)) return false;
        final Object this$impressionType = this.getImpressionType();
        final Object other$impressionType = other.getImpressionType();
        if (this$impressionType == null ? other$impressionType != null : !this$impressionType.equals(other$impressionType))
            return false;
        final Object this$unitRequestType = this.getUnitRequestType();
        final Object other$unitRequestType = other.getUnitRequestType();
        if (this$unitRequestType == null ? other$unitRequestType != null : !this$unitRequestType.equals(other$unitRequestType))
            return false;
        final Object this$sourceId = this.getSourceId();
        final Object other$sourceId = other.getSourceId();
        if (this$sourceId == null ? other$sourceId != null : !this$sourceId.equals(other$sourceId)) return false;
        final Object this$placementId = this.getPlacementId();
        final Object other$placementId = other.getPlacementId();
        if (this$placementId == null ? other$placementId != null : !this$placementId.equals(other$placementId))
            return false;
        final Object this$mediation = this.getMediation();
        final Object other$mediation = other.getMediation();
        if (this$mediation == null ? other$mediation != null : !this$mediation.equals(other$mediation)) return false;
        final Object this$mediationId = this.getMediationId();
        final Object other$mediationId = other.getMediationId();
        if (this$mediationId == null ? other$mediationId != null : !this$mediationId.equals(other$mediationId))
            return false;
        final Object this$adStyle = this.getAdStyle();
        final Object other$adStyle = other.getAdStyle();
        if (this$adStyle == null ? other$adStyle != null : !this$adStyle.equals(other$adStyle)) return false;
        final Object this$adStyleName = this.getAdStyleName();
        final Object other$adStyleName = other.getAdStyleName();
        if (this$adStyleName == null ? other$adStyleName != null : !this$adStyleName.equals(other$adStyleName))
            return false;
        final Object this$adMode = this.getAdMode();
        final Object other$adMode = other.getAdMode();
        if (this$adMode == null ? other$adMode != null : !this$adMode.equals(other$adMode)) return false;
        final Object this$priority = this.getPriority();
        final Object other$priority = other.getPriority();
        if (this$priority == null ? other$priority != null : !this$priority.equals(other$priority)) return false;
        final Object this$advertiser = this.getAdvertiser();
        final Object other$advertiser = other.getAdvertiser();
        if (this$advertiser == null ? other$advertiser != null : !this$advertiser.equals(other$advertiser))
            return false;
        final Object this$adTitle = this.getAdTitle();
        final Object other$adTitle = other.getAdTitle();
        if (this$adTitle == null ? other$adTitle != null : !this$adTitle.equals(other$adTitle)) return false;
        final Object this$adDesc = this.getAdDesc();
        final Object other$adDesc = other.getAdDesc();
        if (this$adDesc == null ? other$adDesc != null : !this$adDesc.equals(other$adDesc)) return false;
        final Object this$adIcon = this.getAdIcon();
        final Object other$adIcon = other.getAdIcon();
        if (this$adIcon == null ? other$adIcon != null : !this$adIcon.equals(other$adIcon)) return false;
        final Object this$adImage = this.getAdImage();
        final Object other$adImage = other.getAdImage();
        if (this$adImage == null ? other$adImage != null : !this$adImage.equals(other$adImage)) return false;
        final Object this$cachePlacementId = this.getCachePlacementId();
        final Object other$cachePlacementId = other.getCachePlacementId();
        if (this$cachePlacementId == null ? other$cachePlacementId != null : !this$cachePlacementId.equals(other$cachePlacementId))
            return false;
        final Object this$cacheSourceId = this.getCacheSourceId();
        final Object other$cacheSourceId = other.getCacheSourceId();
        if (this$cacheSourceId == null ? other$cacheSourceId != null : !this$cacheSourceId.equals(other$cacheSourceId))
            return false;
        final Object this$cachePlacementPriority = this.getCachePlacementPriority();
        final Object other$cachePlacementPriority = other.getCachePlacementPriority();
        if (this$cachePlacementPriority == null ? other$cachePlacementPriority != null : !this$cachePlacementPriority.equals(other$cachePlacementPriority))
            return false;
        final Object this$currentPlacementId = this.getCurrentPlacementId();
        final Object other$currentPlacementId = other.getCurrentPlacementId();
        if (this$currentPlacementId == null ? other$currentPlacementId != null : !this$currentPlacementId.equals(other$currentPlacementId))
            return false;
        final Object this$currentSourceId = this.getCurrentSourceId();
        final Object other$currentSourceId = other.getCurrentSourceId();
        if (this$currentSourceId == null ? other$currentSourceId != null : !this$currentSourceId.equals(other$currentSourceId))
            return false;
        final Object this$currentPlacementPriority = this.getCurrentPlacementPriority();
        final Object other$currentPlacementPriority = other.getCurrentPlacementPriority();
        if (this$currentPlacementPriority == null ? other$currentPlacementPriority != null : !this$currentPlacementPriority.equals(other$currentPlacementPriority))
            return false;
        final Object this$adpoolAdposId = this.getAdpoolAdposId();
        final Object other$adpoolAdposId = other.getAdpoolAdposId();
        if (this$adpoolAdposId == null ? other$adpoolAdposId != null : !this$adpoolAdposId.equals(other$adpoolAdposId))
            return false;
        final Object this$adSdkVersionName = this.getAdSdkVersionName();
        final Object other$adSdkVersionName = other.getAdSdkVersionName();
        if (this$adSdkVersionName == null ? other$adSdkVersionName != null : !this$adSdkVersionName.equals(other$adSdkVersionName))
            return false;
        final Object this$adSdkPluginVersionName = this.getAdSdkPluginVersionName();
        final Object other$adSdkPluginVersionName = other.getAdSdkPluginVersionName();
        if (this$adSdkPluginVersionName == null ? other$adSdkPluginVersionName != null : !this$adSdkPluginVersionName.equals(other$adSdkPluginVersionName))
            return false;
        final Object this$aderIds = this.getAderIds();
        final Object other$aderIds = other.getAderIds();
        if (this$aderIds == null ? other$aderIds != null : !this$aderIds.equals(other$aderIds)) return false;
        final Object this$adFromId = this.getAdFromId();
        final Object other$adFromId = other.getAdFromId();
        if (this$adFromId == null ? other$adFromId != null : !this$adFromId.equals(other$adFromId)) return false;
        final Object this$adAppName = this.getAdAppName();
        final Object other$adAppName = other.getAdAppName();
        if (this$adAppName == null ? other$adAppName != null : !this$adAppName.equals(other$adAppName)) return false;
        final Object this$adAppDeveloperName = this.getAdAppDeveloperName();
        final Object other$adAppDeveloperName = other.getAdAppDeveloperName();
        if (this$adAppDeveloperName == null ? other$adAppDeveloperName != null : !this$adAppDeveloperName.equals(other$adAppDeveloperName))
            return false;
        final Object this$adAppPackageName = this.getAdAppPackageName();
        final Object other$adAppPackageName = other.getAdAppPackageName();
        if (this$adAppPackageName == null ? other$adAppPackageName != null : !this$adAppPackageName.equals(other$adAppPackageName))
            return false;
        final Object this$adReflectionAbnormalClassName = this.getAdReflectionAbnormalClassName();
        final Object other$adReflectionAbnormalClassName = other.getAdReflectionAbnormalClassName();
        if (this$adReflectionAbnormalClassName == null ? other$adReflectionAbnormalClassName != null : !this$adReflectionAbnormalClassName.equals(other$adReflectionAbnormalClassName))
            return false;
        final Object this$projectId = this.getProjectId();
        final Object other$projectId = other.getProjectId();
        if (this$projectId == null ? other$projectId != null : !this$projectId.equals(other$projectId)) return false;
        final Object this$csjRequestId = this.getCsjRequestId();
        final Object other$csjRequestId = other.getCsjRequestId();
        if (this$csjRequestId == null ? other$csjRequestId != null : !this$csjRequestId.equals(other$csjRequestId))
            return false;
        final Object this$placementRequestId = this.getPlacementRequestId();
        final Object other$placementRequestId = other.getPlacementRequestId();
        if (this$placementRequestId == null ? other$placementRequestId != null : !this$placementRequestId.equals(other$placementRequestId))
            return false;
        final Object this$eventDataJsonObject = this.getEventDataJsonObject();
        final Object other$eventDataJsonObject = other.getEventDataJsonObject();
        if (this$eventDataJsonObject == null ? other$eventDataJsonObject != null : !this$eventDataJsonObject.equals(other$eventDataJsonObject))
            return false;
        final Object this$cachePoolStrWhenAdShow = this.getCachePoolStrWhenAdShow();
        final Object other$cachePoolStrWhenAdShow = other.getCachePoolStrWhenAdShow();
        if (this$cachePoolStrWhenAdShow == null ? other$cachePoolStrWhenAdShow != null : !this$cachePoolStrWhenAdShow.equals(other$cachePoolStrWhenAdShow))
            return false;
        final Object this$fillAdpos = this.getFillAdpos();
        final Object other$fillAdpos = other.getFillAdpos();
        if (this$fillAdpos == null ? other$fillAdpos != null : !this$fillAdpos.equals(other$fillAdpos)) return false;
        final Object this$sourceSessionId = this.getSourceSessionId();
        final Object other$sourceSessionId = other.getSourceSessionId();
        if (this$sourceSessionId == null ? other$sourceSessionId != null : !this$sourceSessionId.equals(other$sourceSessionId))
            return false;
        final Object this$limitStg = this.getLimitStg();
        final Object other$limitStg = other.getLimitStg();
        if (this$limitStg == null ? other$limitStg != null : !this$limitStg.equals(other$limitStg)) return false;
        final Object this$limitPlatform = this.getLimitPlatform();
        final Object other$limitPlatform = other.getLimitPlatform();
        // List.equals compares element by element in order, so the same ids in another order make
        // the records unequal.
        if (this$limitPlatform == null ? other$limitPlatform != null : !this$limitPlatform.equals(other$limitPlatform))
            return false;
        final Object this$limitAdId = this.getLimitAdId();
        final Object other$limitAdId = other.getLimitAdId();
        if (this$limitAdId == null ? other$limitAdId != null : !this$limitAdId.equals(other$limitAdId)) return false;
        final Object this$mSessionId = this.getMSessionId();
        final Object other$mSessionId = other.getMSessionId();
        if (this$mSessionId == null ? other$mSessionId != null : !this$mSessionId.equals(other$mSessionId))
            return false;
        final Object this$predictEcpm = this.getPredictEcpm();
        final Object other$predictEcpm = other.getPredictEcpm();
        if (this$predictEcpm == null ? other$predictEcpm != null : !this$predictEcpm.equals(other$predictEcpm))
            return false;
        final Object this$predictId = this.getPredictId();
        final Object other$predictId = other.getPredictId();
        if (this$predictId == null ? other$predictId != null : !this$predictId.equals(other$predictId)) return false;
        final Object this$bidType = this.getBidType();
        final Object other$bidType = other.getBidType();
        if (this$bidType == null ? other$bidType != null : !this$bidType.equals(other$bidType)) return false;
        final Object this$fetchLocalStgReason = this.getFetchLocalStgReason();
        final Object other$fetchLocalStgReason = other.getFetchLocalStgReason();
        if (this$fetchLocalStgReason == null ? other$fetchLocalStgReason != null : !this$fetchLocalStgReason.equals(other$fetchLocalStgReason))
            return false;

        final Object this$bidSourceId = this.getBidSourceId();
        final Object other$bidSourceId = other.getBidSourceId();
        if (this$bidSourceId == null ? other$bidSourceId != null : !this$bidSourceId.equals(other$bidSourceId))
            return false;
        final Object this$bidSourceIdMax = this.getBidSourceIdMax();
        final Object other$bidSourceIdMax = other.getBidSourceIdMax();
        if (this$bidSourceIdMax == null ? other$bidSourceIdMax != null : !this$bidSourceIdMax.equals(other$bidSourceIdMax))
            return false;
        final Object this$bidRange = this.getBidRange();
        final Object other$bidRange = other.getBidRange();
        if (this$bidRange == null ? other$bidRange != null : !this$bidRange.equals(other$bidRange)) return false;
        final Object this$wtfRange = this.getWtfRange();
        final Object other$wtfRange = other.getWtfRange();
        if (this$wtfRange == null ? other$wtfRange != null : !this$wtfRange.equals(other$wtfRange)) return false;
        final Object this$autoStrategyVersion = this.getAutoStrategyVersion();
        final Object other$autoStrategyVersion = other.getAutoStrategyVersion();
        if (this$autoStrategyVersion == null ? other$autoStrategyVersion != null : !this$autoStrategyVersion.equals(other$autoStrategyVersion))
            return false;
        // Reached only when every compared field matched.
        return true;
    }

    /**
     * Returns the stored object itself, so changes made through it affect this record and any copy
     * that shares it.
     */
    public JSONObject getEventDataJsonObject() {
        return eventDataJsonObject;
    }

    public String getWtfRange() {
        return wtfRange;
    }

    public void setCacheSourceId(String cacheSourceId) {
        this.cacheSourceId = cacheSourceId;
    }

    public String getCacheSourceId() {
        return cacheSourceId;
    }

    /**
     * Start stamp for the four since-show methods, which subtract it from
     * SystemClock.uptimeMillis(), and end stamp for getFinishToShowDuration and
     * getBeforeShowDuration.
     */
    public void setStartShowTime(long startShowTime) {
        this.startShowTime = startShowTime;
    }

    public String getAdModule() {
        return adModule;
    }

    public String getAdAppDeveloperName() {
        return adAppDeveloperName;
    }

    public String getAdAppPackageName() {
        return adAppPackageName;
    }

    public String getAdReflectionAbnormalClassName() {
        return adReflectionAbnormalClassName;
    }

    public String getFetchLocalStgReason() {
        return fetchLocalStgReason;
    }

    public boolean getIsInstall() {
        return isInstall;
    }

    public void setCacheTake(long cacheTake) {
        this.cacheTake = cacheTake;
    }

    public void setStgId(String stgId) {
        this.stgId = stgId;
    }

    public String getFillAdpos() {
        return fillAdpos;
    }

    public void setConfigResultCode(int configResultCode) {
        this.configResultCode = configResultCode;
    }

    public void setStgName(String stgName) {
        this.stgName = stgName;
    }

    public int getAutoStrategyType() {
        return autoStrategyType;
    }

    public String getAdDesc() {
        return adDesc;
    }

    public int getFillCount() {
        return fillCount;
    }

    public boolean getIsPredict() {
        return isPredict;
    }

    public void setConfigResultMessage(String configResultMessage) {
        this.configResultMessage = configResultMessage;
    }

    public void setStgType(String stgType) {
        this.stgType = stgType;
    }

    public long getCacheTake() {
        return cacheTake;
    }

    public int getFillType() {
        return fillType;
    }

    public void setFillType(int fillType) {
        this.fillType = fillType;
    }

    public boolean getIsSingleAdOpenShare() {
        return isSingleAdOpenShare;
    }

    public void setConfigWtfFillCount(int configWtfFillCount) {
        this.configWtfFillCount = configWtfFillCount;
    }

    public void setStratifyBestWaiting(long stratifyBestWaiting) {
        this.stratifyBestWaiting = stratifyBestWaiting;
    }

    public long getFinishRequestTime() {
        return finishRequestTime;
    }

    /**
     * End stamp for getRequestDuration and start stamp for getFinishToShowDuration; also written
     * by the setEndTime alias.
     */
    public void setFinishRequestTime(long finishRequestTime) {
        this.finishRequestTime = finishRequestTime;
    }

    public boolean getIsSourceRequestUpload() {
        return isSourceRequestUpload;
    }

    public void setCrowdId(String crowdId) {
        this.crowdId = crowdId;
    }

    public void setIsSubPackage(boolean isSubPackage) {
        this.isSubPackage = isSubPackage;
    }

    public String getAdStyle() {
        return adStyle;
    }

    public String getAderIds() {
        return aderIds;
    }

    /**
     * Three states: null until set, then TRUE or FALSE; copy() collapses null to FALSE.
     */
    public Boolean getHasAutoConfig() {
        return hasAutoConfig;
    }

    public void setHasAutoConfig(Boolean hasAutoConfig) {
        this.hasAutoConfig = hasAutoConfig;
    }

    public boolean getIsSubPackage() {
        return isSubPackage;
    }

    /**
     * Deprecated, but copy() still passes the value on through this setter.
     */
    @Deprecated
    public void setCsjRequestId(String csjRequestId) {
        this.csjRequestId = csjRequestId;
    }

    public void setTargetAdWorkerHashCode(int targetAdWorkerHashCode) {
        this.targetAdWorkerHashCode = targetAdWorkerHashCode;
    }

    public int getImpressionOrder() {
        return impressionOrder;
    }

    public void setImpressionOrder(int impressionOrder) {
        this.impressionOrder = impressionOrder;
    }

    public boolean getIsUseLocalStg() {
        return isUseLocalStg;
    }

    public void setCurrentPlacementEcpm(double currentPlacementEcpm) {
        this.currentPlacementEcpm = currentPlacementEcpm;
    }

    public void setTodayImpTimes(int todayImpTimes) {
        this.todayImpTimes = todayImpTimes;
    }

    public String getImpressionType() {
        return impressionType;
    }

    public void setImpressionType(String impressionType) {
        this.impressionType = impressionType;
    }

    public boolean getIsUsePresetStrategy() {
        return isUsePresetStrategy;
    }

    public void setCurrentPlacementId(String currentPlacementId) {
        this.currentPlacementId = currentPlacementId;
    }

    public void setTotalImpTimes(int totalImpTimes) {
        this.totalImpTimes = totalImpTimes;
    }

    public Boolean getIsShowWithView() {
        return isShowWithView;
    }

    public Boolean getIsCilckSame() {
        return isCilckSame;
    }

    public void setCurrentPlacementPriority(String currentPlacementPriority) {
        this.currentPlacementPriority = currentPlacementPriority;
    }

    public void setUnitRequestNum(int unitRequestNum) {
        this.unitRequestNum = unitRequestNum;
    }

    public Boolean getIsSameResource() {
        return isSameResource;
    }

    public void setAdAppDeveloperName(String adAppDeveloperName) {
        this.adAppDeveloperName = adAppDeveloperName;
    }

    public void setCurrentSourceId(String currentSourceId) {
        this.currentSourceId = currentSourceId;
    }

    public void setUnitRequestType(String unitRequestType) {
        this.unitRequestType = unitRequestType;
    }

    public void setAdAppName(String adAppName) {
        this.adAppName = adAppName;
    }

    /**
     * Stores the value as given with no range check, so 0 or a negative number replaces the
     * Integer.MAX_VALUE default just the same.
     */
    public void setEcpmLimit(int ecpmLimit) {
        this.ecpmLimit = ecpmLimit;
    }

    /**
     * The parameter name differs from the field; the field written is isUseLocalStg, which
     * getIsUseLocalStg and the isConfigFromCache alias read.
     */
    public void setUseLocalStg(boolean useLocalStg) {
        isUseLocalStg = useLocalStg;
    }

    public String getBidType() {
        return bidType;
    }

    /**
     * Returns the stored list itself, not a copy, so callers can change the record's contents
     * through it.
     */
    public List<String> getLimitAdId() {
        return limitAdId;
    }

    public void setAdAppPackageName(String adAppPackageName) {
        this.adAppPackageName = adAppPackageName;
    }

    /**
     * Stores the reference; copy() passes it on unchanged, so two records can share one
     * JSONObject.
     */
    public void setEventDataJsonObject(JSONObject eventDataJsonObject) {
        this.eventDataJsonObject = eventDataJsonObject;
    }

    public void setUsePresetStrategy(boolean usePresetStrategy) {
        isUsePresetStrategy = usePresetStrategy;
    }

    public String getAdIcon() {
        return adIcon;
    }

    public void setAdIcon(String adIcon) {
        this.adIcon = adIcon;
    }

    /**
     * Returns the stored list itself, like getLimitAdId.
     */
    public List<String> getLimitPlatform() {
        return limitPlatform;
    }

    public void setAdDesc(String adDesc) {
        this.adDesc = adDesc;
    }

    public void setFetchLocalStgReason(String fetchLocalStgReason) {
        this.fetchLocalStgReason = fetchLocalStgReason;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public String getBidSourceIdMax() {
        return bidSourceIdMax;
    }

    /**
     * The fallback price getEffectiveEcpm returns when adEcpm is exactly 0.
     */
    public double getAdEcpmReveal() {
        return adEcpmReveal;
    }

    public void setAdEcpmReveal(double adEcpmReveal) {
        this.adEcpmReveal = adEcpmReveal;
    }

    public int getBidLevel() {
        return bidLevel;
    }

    public String getLimitStg() {
        return limitStg;
    }

    /**
     * setFinalEcpm forwards here; getEcpm and getEffectiveEcpm read the value back.
     */
    public void setAdEcpm(double adEcpm) {
        this.adEcpm = adEcpm;
    }

    public void setAdError(String adError) {
        this.adError = adError;
    }

    public void setAdFromId(String adFromId) {
        this.adFromId = adFromId;
    }

    public String getAdMode() {
        return adMode;
    }

    public void setAdMode(String adMode) {
        this.adMode = adMode;
    }

    public void setFillAdpos(String fillAdpos) {
        this.fillAdpos = fillAdpos;
    }

    public void setWinAdPoolCachePlacementEcpm(double winAdPoolCachePlacementEcpm) {
        this.winAdPoolCachePlacementEcpm = winAdPoolCachePlacementEcpm;
    }

    /**
     * Combines the fields equals compares, so two equal records get equal hash codes as long as
     * nothing changes between the calls, including the global upload switch read through
     * isOpenShare(). Each step multiplies the running result by 59 and adds the field's
     * contribution, with int overflow wrapping silently.
     */
    @Override
    public int hashCode() {
        // 59 is the multiplier for every step; with a running result of 1 and configResultCode 3,
        // the first step would give 1 * 59 + 3 = 62.
        final int PRIME = 59;
        int result = super.hashCode();
        result = result * PRIME + this.getConfigResultCode();
        final long $stratifyBestWaiting = this.getStratifyBestWaiting();
        // A long is folded to an int by XOR-ing its high and low halves, e.g. 5000000000
        // (0x12A05F200) XOR 1 gives 0x12A05F201, whose low 32 bits are 705032705.
        result = result * PRIME + (int) ($stratifyBestWaiting ^ ($stratifyBestWaiting >>> 32));
        result = result * PRIME + this.getFillCount();
        result = result * PRIME + this.getUnitRequestNum();
        result = result * PRIME + this.getImpressionOrder();
        result = result * PRIME + this.getAdType();
        result = result * PRIME + this.getWeight();
        // Doubles are hashed through their bit pattern, so 0.0 and -0.0 give different
        // contributions while every NaN gives the same one, in line with Double.compare in equals.
        final long $adEcpm = Double.doubleToLongBits(this.getAdEcpm());
        result = result * PRIME + (int) ($adEcpm ^ ($adEcpm >>> 32));
        final long $adEcpmReveal = Double.doubleToLongBits(this.getAdEcpmReveal());
        result = result * PRIME + (int) ($adEcpmReveal ^ ($adEcpmReveal >>> 32));
        final long $startRequestTime = this.getStartRequestTime();
        result = result * PRIME + (int) ($startRequestTime ^ ($startRequestTime >>> 32));
        final long $finishRequestTime = this.getFinishRequestTime();
        result = result * PRIME + (int) ($finishRequestTime ^ ($finishRequestTime >>> 32));
        final long $s2sRequestPriceTime = this.getS2sRequestPriceTime();
        result = result * PRIME + (int) ($s2sRequestPriceTime ^ ($s2sRequestPriceTime >>> 32));
        final long $s2sStartRequestMaterialTime = this.getS2sStartRequestMaterialTime();
        result = result * PRIME + (int) ($s2sStartRequestMaterialTime ^ ($s2sStartRequestMaterialTime >>> 32));
        final long $s2sRequestMaterialTime = this.getS2sRequestMaterialTime();
        result = result * PRIME + (int) ($s2sRequestMaterialTime ^ ($s2sRequestMaterialTime >>> 32));
        final long $startShowTime = this.getStartShowTime();
        result = result * PRIME + (int) ($startShowTime ^ ($startShowTime >>> 32));
        final long $cachePlacementEcpm = Double.doubleToLongBits(this.getCachePlacementEcpm());
        result = result * PRIME + (int) ($cachePlacementEcpm ^ ($cachePlacementEcpm >>> 32));
        final long $currentPlacementEcpm = Double.doubleToLongBits(this.getCurrentPlacementEcpm());
        result = result * PRIME + (int) ($currentPlacementEcpm ^ ($currentPlacementEcpm >>> 32));
        result = result * PRIME + this.getAdSdkVersionCode();
        result = result * PRIME + this.getTodayImpTimes();
        result = result * PRIME + this.getTotalImpTimes();
        final long $cacheTake = this.getCacheTake();
        result = result * PRIME + (int) ($cacheTake ^ ($cacheTake >>> 32));
        final long $adPoolCachePlacementEcpm = Double.doubleToLongBits(this.getAdPoolCachePlacementEcpm());
        result = result * PRIME + (int) ($adPoolCachePlacementEcpm ^ ($adPoolCachePlacementEcpm >>> 32));
        final long $winAdPoolCachePlacementEcpm = Double.doubleToLongBits(this.getWinAdPoolCachePlacementEcpm());
        result = result * PRIME + (int) ($winAdPoolCachePlacementEcpm ^ ($winAdPoolCachePlacementEcpm >>> 32));
        result = result * PRIME + this.getShowLimit();
        result = result * PRIME + this.getEcpmLimit();
        // Booleans contribute 79 for true and 97 for false rather than 1 and 0.
        result = result * PRIME + (this.getIsSubPackage() ? 79 : 97);
        result = result * PRIME + (this.getIsSourceRequestUpload() ? 79 : 97);
        result = result * PRIME + (this.getIsInstall() ? 79 : 97);
        result = result * PRIME + this.getTargetAdWorkerHashCode();
        result = result * PRIME + this.getFillType();
        result = result * PRIME + this.getLimitType();
        result = result * PRIME + (this.getIsUseLocalStg() ? 79 : 97);
        result = result * PRIME + (this.getIsUsePresetStrategy() ? 79 : 97);
        result = result * PRIME + this.getPreloadType();
        // Uses isOpenShare(), so a record's hash follows AdStrategyManager's global switch as well
        // as the record's own fields.
        result = result * PRIME + (this.isOpenShare() ? 79 : 97);
        result = result * PRIME + (this.getIsPredict() ? 79 : 97);
        result = result * PRIME + (this.getIsSingleAdOpenShare() ? 79 : 97);
        result = result * PRIME + this.getConfigWtfFillCount();
        final long $bidPrice = Double.doubleToLongBits(this.getBidPrice());
        result = result * PRIME + (int) ($bidPrice ^ ($bidPrice >>> 32));
        final long $bidPriceMax = Double.doubleToLongBits(this.getBidPriceMax());
        result = result * PRIME + (int) ($bidPriceMax ^ ($bidPriceMax >>> 32));
        result = result * PRIME + this.getBidLevel();
        result = result * PRIME + this.getWtfLevel();
        result = result * PRIME + this.getAutoStrategyType();
        result = result * PRIME + this.getAutoStrategyTypeConfig();
        result = result * PRIME + this.getAutoConfigWtfCount();
        final long $meteorLossEcpm = Double.doubleToLongBits(this.getMeteorLossEcpm());
        result = result * PRIME + (int) ($meteorLossEcpm ^ ($meteorLossEcpm >>> 32));
        final Object $beforeShowTime = this.getBeforeShowTime();
        // A null boxed or reference field adds 43, distinct from the 79 and 97 used for booleans.
        result = result * PRIME + ($beforeShowTime == null ? 43 : $beforeShowTime.hashCode());
        final Object $promotionPrdEcpm = this.getPromotionPrdEcpm();
        result = result * PRIME + ($promotionPrdEcpm == null ? 43 : $promotionPrdEcpm.hashCode());
        final Object $isShowWithView = this.getIsShowWithView();
        result = result * PRIME + ($isShowWithView == null ? 43 : $isShowWithView.hashCode());
        final Object $isCilckSame = this.getIsCilckSame();
        result = result * PRIME + ($isCilckSame == null ? 43 : $isCilckSame.hashCode());
        final Object $isSameResource = this.getIsSameResource();
        result = result * PRIME + ($isSameResource == null ? 43 : $isSameResource.hashCode());
        final Object $cachePrice = this.getCachePrice();
        result = result * PRIME + ($cachePrice == null ? 43 : $cachePrice.hashCode());
        final Object $hasAutoConfig = this.getHasAutoConfig();
        result = result * PRIME + ($hasAutoConfig == null ? 43 : $hasAutoConfig.hashCode());
        final Object $stgType = this.getStgType();
        result = result * PRIME + ($stgType == null ? 43 : $stgType.hashCode());
        final Object $stgId = this.getStgId();
        result = result * PRIME + ($stgId == null ? 43 : $stgId.hashCode());
        final Object $stgName = this.getStgName();
        result = result * PRIME + ($stgName == null ? 43 : $stgName.hashCode());
        final Object $crowdId = this.getCrowdId();
        result = result * PRIME + ($crowdId == null ? 43 : $crowdId.hashCode());
        final Object $adModule = this.getAdModule();
        result = result * PRIME + ($adModule == null ? 43 : $adModule.hashCode());
        final Object $adModuleName = this.getAdModuleName();
        result = result * PRIME + ($adModuleName == null ? 43 : $adModuleName.hashCode());
        final Object $configResultMessage = this.getConfigResultMessage();
        result = result * PRIME + ($configResultMessage == null ? 43 : $configResultMessage.hashCode());
        final Object $adError = this.getAdError();
        result = result * PRIME + ($adError == null ? 43 : $adError.hashCode());
        final Object $impressionType = this.getImpressionType();
        result = result * PRIME + ($impressionType == null ? 43 : $impressionType.hashCode());
        final Object $unitRequestType = this.getUnitRequestType();
        result = result * PRIME + ($unitRequestType == null ? 43 : $unitRequestType.hashCode());
        final Object $sourceId = this.getSourceId();
        result = result * PRIME + ($sourceId == null ? 43 : $sourceId.hashCode());
        final Object $placementId = this.getPlacementId();
        result = result * PRIME + ($placementId == null ? 43 : $placementId.hashCode());
        final Object $mediation = this.getMediation();
        result = result * PRIME + ($mediation == null ? 43 : $mediation.hashCode());
        final Object $mediationId = this.getMediationId();
        result = result * PRIME + ($mediationId == null ? 43 : $mediationId.hashCode());
        final Object $adStyle = this.getAdStyle();
        result = result * PRIME + ($adStyle == null ? 43 : $adStyle.hashCode());
        final Object $adStyleName = this.getAdStyleName();
        result = result * PRIME + ($adStyleName == null ? 43 : $adStyleName.hashCode());
        final Object $adMode = this.getAdMode();
        result = result * PRIME + ($adMode == null ? 43 : $adMode.hashCode());
        final Object $priority = this.getPriority();
        result = result * PRIME + ($priority == null ? 43 : $priority.hashCode());
        final Object $advertiser = this.getAdvertiser();
        result = result * PRIME + ($advertiser == null ? 43 : $advertiser.hashCode());
        final Object $adTitle = this.getAdTitle();
        result = result * PRIME + ($adTitle == null ? 43 : $adTitle.hashCode());
        final Object $adDesc = this.getAdDesc();
        result = result * PRIME + ($adDesc == null ? 43 : $adDesc.hashCode());
        final Object $adIcon = this.getAdIcon();
        result = result * PRIME + ($adIcon == null ? 43 : $adIcon.hashCode());
        final Object $adImage = this.getAdImage();
        result = result * PRIME + ($adImage == null ? 43 : $adImage.hashCode());
        final Object $cachePlacementId = this.getCachePlacementId();
        result = result * PRIME + ($cachePlacementId == null ? 43 : $cachePlacementId.hashCode());
        final Object $cacheSourceId = this.getCacheSourceId();
        result = result * PRIME + ($cacheSourceId == null ? 43 : $cacheSourceId.hashCode());
        final Object $cachePlacementPriority = this.getCachePlacementPriority();
        result = result * PRIME + ($cachePlacementPriority == null ? 43 : $cachePlacementPriority.hashCode());
        final Object $currentPlacementId = this.getCurrentPlacementId();
        result = result * PRIME + ($currentPlacementId == null ? 43 : $currentPlacementId.hashCode());
        final Object $currentSourceId = this.getCurrentSourceId();
        result = result * PRIME + ($currentSourceId == null ? 43 : $currentSourceId.hashCode());
        final Object $currentPlacementPriority = this.getCurrentPlacementPriority();
        result = result * PRIME + ($currentPlacementPriority == null ? 43 : $currentPlacementPriority.hashCode());
        final Object $adpoolAdposId = this.getAdpoolAdposId();
        result = result * PRIME + ($adpoolAdposId == null ? 43 : $adpoolAdposId.hashCode());
        final Object $adSdkVersionName = this.getAdSdkVersionName();
        result = result * PRIME + ($adSdkVersionName == null ? 43 : $adSdkVersionName.hashCode());
        final Object $adSdkPluginVersionName = this.getAdSdkPluginVersionName();
        result = result * PRIME + ($adSdkPluginVersionName == null ? 43 : $adSdkPluginVersionName.hashCode());
        final Object $aderIds = this.getAderIds();
        result = result * PRIME + ($aderIds == null ? 43 : $aderIds.hashCode());
        final Object $adFromId = this.getAdFromId();
        result = result * PRIME + ($adFromId == null ? 43 : $adFromId.hashCode());
        final Object $adAppName = this.getAdAppName();
        result = result * PRIME + ($adAppName == null ? 43 : $adAppName.hashCode());
        final Object $adAppDeveloperName = this.getAdAppDeveloperName();
        result = result * PRIME + ($adAppDeveloperName == null ? 43 : $adAppDeveloperName.hashCode());
        final Object $adAppPackageName = this.getAdAppPackageName();
        result = result * PRIME + ($adAppPackageName == null ? 43 : $adAppPackageName.hashCode());
        final Object $adReflectionAbnormalClassName = this.getAdReflectionAbnormalClassName();
        result = result * PRIME + ($adReflectionAbnormalClassName == null ? 43 : $adReflectionAbnormalClassName.hashCode());
        final Object $projectId = this.getProjectId();
        result = result * PRIME + ($projectId == null ? 43 : $projectId.hashCode());
        final Object $csjRequestId = this.getCsjRequestId();
        result = result * PRIME + ($csjRequestId == null ? 43 : $csjRequestId.hashCode());
        final Object $placementRequestId = this.getPlacementRequestId();
        result = result * PRIME + ($placementRequestId == null ? 43 : $placementRequestId.hashCode());
        final Object $eventDataJsonObject = this.getEventDataJsonObject();
        result = result * PRIME + ($eventDataJsonObject == null ? 43 : $eventDataJsonObject.hashCode());
        final Object $cachePoolStrWhenAdShow = this.getCachePoolStrWhenAdShow();
        result = result * PRIME + ($cachePoolStrWhenAdShow == null ? 43 : $cachePoolStrWhenAdShow.hashCode());
        final Object $fillAdpos = this.getFillAdpos();
        result = result * PRIME + ($fillAdpos == null ? 43 : $fillAdpos.hashCode());
        final Object $sourceSessionId = this.getSourceSessionId();
        result = result * PRIME + ($sourceSessionId == null ? 43 : $sourceSessionId.hashCode());
        final Object $limitStg = this.getLimitStg();
        result = result * PRIME + ($limitStg == null ? 43 : $limitStg.hashCode());
        final Object $limitPlatform = this.getLimitPlatform();
        // List.hashCode depends on element order, matching the ordered comparison in equals.
        result = result * PRIME + ($limitPlatform == null ? 43 : $limitPlatform.hashCode());
        final Object $limitAdId = this.getLimitAdId();
        result = result * PRIME + ($limitAdId == null ? 43 : $limitAdId.hashCode());
        final Object $mSessionId = this.getMSessionId();
        result = result * PRIME + ($mSessionId == null ? 43 : $mSessionId.hashCode());
        final Object $predictEcpm = this.getPredictEcpm();
        result = result * PRIME + ($predictEcpm == null ? 43 : $predictEcpm.hashCode());
        final Object $predictId = this.getPredictId();
        result = result * PRIME + ($predictId == null ? 43 : $predictId.hashCode());
        final Object $bidType = this.getBidType();
        result = result * PRIME + ($bidType == null ? 43 : $bidType.hashCode());
        final Object $fetchLocalStgReason = this.getFetchLocalStgReason();
        result = result * PRIME + ($fetchLocalStgReason == null ? 43 : $fetchLocalStgReason.hashCode());

        final Object $bidSourceId = this.getBidSourceId();
        result = result * PRIME + ($bidSourceId == null ? 43 : $bidSourceId.hashCode());
        final Object $bidSourceIdMax = this.getBidSourceIdMax();
        result = result * PRIME + ($bidSourceIdMax == null ? 43 : $bidSourceIdMax.hashCode());
        final Object $bidRange = this.getBidRange();
        result = result * PRIME + ($bidRange == null ? 43 : $bidRange.hashCode());
        final Object $wtfRange = this.getWtfRange();
        result = result * PRIME + ($wtfRange == null ? 43 : $wtfRange.hashCode());
        final Object $autoStrategyVersion = this.getAutoStrategyVersion();
        result = result * PRIME + ($autoStrategyVersion == null ? 43 : $autoStrategyVersion.hashCode());
        return result;
    }

    public void setFillCount(int fillCount) {
        this.fillCount = fillCount;
    }

    /**
     * Lists the fields of this class in declaration order through their getters, but neither calls
     * super.toString() nor includes the unit-report fields at the end, so inherited position and
     * session values do not appear. The entry labelled isOpenShare is the combined switch, not the
     * uploadEnabled field.
     */
    @Override
    public String toString() {
        // Each unset String prints as "null", and the limit lists and eventDataJsonObject print
        // through their own toString.
        return "StatisticsAdBean(stgType=" + this.getStgType() + ", stgId=" + this.getStgId() + ", stgName=" + this.getStgName() + ", crowdId=" + this.getCrowdId() + ", adModule=" + this.getAdModule() + ", adModuleName=" + this.getAdModuleName() + ", configResultCode=" + this.getConfigResultCode() + ", configResultMessage=" + this.getConfigResultMessage() + ", adError=" + this.getAdError() + ", impressionType=" + this.getImpressionType() + ", stratifyBestWaiting=" + this.getStratifyBestWaiting() + ", fillCount=" + this.getFillCount() + ", unitRequestNum=" + this.getUnitRequestNum() + ", unitRequestType=" + this.getUnitRequestType() + ", impressionOrder=" + this.getImpressionOrder() + ", sourceId=" + this.getSourceId() + ", placementId=" + this.getPlacementId() + ", mediation=" + this.getMediation() + ", mediationId=" + this.getMediationId() + ", adType=" + this.getAdType() + ", adStyle=" + this.getAdStyle() + ", adStyleName=" + this.getAdStyleName() + ", adMode=" + this.getAdMode() + ", priority=" + this.getPriority() + ", weight=" + this.getWeight() + ", adEcpm=" + this.getAdEcpm() + ", adEcpmReveal=" + this.getAdEcpmReveal() + ", advertiser=" + this.getAdvertiser() + ", adTitle=" + this.getAdTitle() + ", adDesc=" + this.getAdDesc() + ", adIcon=" + this.getAdIcon() + ", adImage=" + this.getAdImage() + ", startRequestTime=" + this.getStartRequestTime() + ", finishRequestTime=" + this.getFinishRequestTime() + ", s2sRequestPriceTime=" + this.getS2sRequestPriceTime() + ", s2sStartRequestMaterialTime=" + this.getS2sStartRequestMaterialTime() + ", s2sRequestMaterialTime=" + this.getS2sRequestMaterialTime() + ", startShowTime=" + this.getStartShowTime() + ", beforeShowTime=" + this.getBeforeShowTime() + ", cachePlacementId=" + this.getCachePlacementId() + ", cacheSourceId=" + this.getCacheSourceId() + ", cachePlacementEcpm=" + this.getCachePlacementEcpm() + ", cachePlacementPriority=" + this.getCachePlacementPriority() + ", currentPlacementId=" + this.getCurrentPlacementId() + ", currentSourceId=" + this.getCurrentSourceId() + ", currentPlacementEcpm=" + this.getCurrentPlacementEcpm() + ", currentPlacementPriority=" + this.getCurrentPlacementPriority() + ", promotionPrdEcpm=" + this.getPromotionPrdEcpm() + ", adpoolAdposId=" + this.getAdpoolAdposId() + ", adSdkVersionName=" + this.getAdSdkVersionName() + ", adSdkPluginVersionName=" + this.getAdSdkPluginVersionName() + ", adSdkVersionCode=" + this.getAdSdkVersionCode() + ", todayImpTimes=" + this.getTodayImpTimes() + ", totalImpTimes=" + this.getTotalImpTimes() + ", aderIds=" + this.getAderIds() + ", adFromId=" + this.getAdFromId() + ", adAppName=" + this.getAdAppName() + ", adAppDeveloperName=" + this.getAdAppDeveloperName() + ", adAppPackageName=" + this.getAdAppPackageName() + ", adReflectionAbnormalClassName=" + this.getAdReflectionAbnormalClassName() + ", cacheTake=" + this.getCacheTake() + ", adPoolCachePlacementEcpm=" + this.getAdPoolCachePlacementEcpm() + ", winAdPoolCachePlacementEcpm=" + this.getWinAdPoolCachePlacementEcpm() + ", showLimit=" + this.getShowLimit() + ", ecpmLimit=" + this.getEcpmLimit() + ", projectId=" + this.getProjectId() + ", isSubPackage=" + this.getIsSubPackage() + ", isSourceRequestUpload=" + this.getIsSourceRequestUpload() + ", csjRequestId=" + this.getCsjRequestId() + ", placementRequestId=" + this.getPlacementRequestId() + ", isInstall=" + this.getIsInstall() + ", targetAdWorkerHashCode=" + this.getTargetAdWorkerHashCode() + ", eventDataJsonObject=" + this.getEventDataJsonObject() + ", cachePoolStrWhenAdShow=" + this.getCachePoolStrWhenAdShow() + ", fillType=" + this.getFillType() + ", fillAdpos=" + this.getFillAdpos() + ", sourceSessionId=" + this.getSourceSessionId() + ", limitType=" + this.getLimitType() + ", limitStg=" + this.getLimitStg() + ", limitPlatform=" + this.getLimitPlatform() + ", limitAdId=" + this.getLimitAdId() + ", isUseLocalStg=" + this.getIsUseLocalStg() + ", isUsePresetStrategy=" + this.getIsUsePresetStrategy() + ", mSessionId=" + this.getMSessionId() + ", isShowWithView=" + this.getIsShowWithView() + ", isCilckSame=" + this.getIsCilckSame() + ", isSameResource=" + this.getIsSameResource() + ", preloadType=" + this.getPreloadType() + ", isOpenShare=" + this.isOpenShare() + ", isPredict=" + this.getIsPredict() + ", predictEcpm=" + this.getPredictEcpm() + ", predictId=" + this.getPredictId() + ", bidType=" + this.getBidType() + ", fetchLocalStgReason=" + this.getFetchLocalStgReason() + ", isSingleAdOpenShare=" + this.getIsSingleAdOpenShare() + ", configWtfFillCount=" + this.getConfigWtfFillCount() + ", bidSourceId=" + this.getBidSourceId() + ", bidSourceIdMax=" + this.getBidSourceIdMax() + ", bidPrice=" + this.getBidPrice() + ", bidPriceMax=" + this.getBidPriceMax() + ", bidLevel=" + this.getBidLevel() + ", wtfLevel=" + this.getWtfLevel() + ", bidRange=" + this.getBidRange() + ", wtfRange=" + this.getWtfRange() + ", autoStrategyVersion=" + this.getAutoStrategyVersion() + ", autoStrategyType=" + this.getAutoStrategyType() + ", autoStrategyTypeConfig=" + this.getAutoStrategyTypeConfig() + ", cachePrice=" + this.getCachePrice() + ", autoConfigWtfCount=" + this.getAutoConfigWtfCount() + ", hasAutoConfig=" + this.getHasAutoConfig() + ", meteorLossEcpm=" + this.getMeteorLossEcpm() + ")";
    }

    // The AdWorker and AdStatReporter callers name some fields differently; these point at the
    // fields above, and the unit-report fields they alone use follow below.

    public static StatisticsAdBean fromConfig(PositionConfigBean configBean) {
        // Delegates unchanged, so both factory names give identical records.
        return fromPositionConfig(configBean);
    }

    /**
     * The getters in this run only rename: they read the inherited CP and virtual position ids,
     * names and type through BaseAdBean accessors.
     */
    public String getAdposId() {
        return getCpAdPosId();
    }

    public String getVAdposId() {
        return getVAdPosId();
    }

    public String getAdposName() {
        return getAdPosName();
    }

    public String getVAdposName() {
        return getVadPosName();
    }

    /**
     * Capital P here, lower-case d in the inherited setVadPosName it forwards to.
     */
    public void setVAdPosName(String vAdPosName) {
        setVadPosName(vAdPosName);
    }

    /**
     * Returns the inherited int position type.
     */
    public int getAdPosType() {
        return getAdPositionType();
    }

    public String getAdPosTypeName() {
        return getAdPositionTypeName();
    }

    /**
     * setModuleId and setModuleName write adModule and adModuleName, the same fields
     * fromPositionConfig fills from getModuleId and getModuleName.
     */
    public void setModuleId(String moduleId) {
        setAdModule(moduleId);
    }

    public void setModuleName(String moduleName) {
        setAdModuleName(moduleName);
    }

    /**
     * The preset-cache and config-from-cache flags map onto isUsePresetStrategy and isUseLocalStg
     * respectively.
     */
    public void setUsePresetCache(boolean usePresetCache) {
        setUsePresetStrategy(usePresetCache);
    }

    public void setConfigFromCache(boolean configFromCache) {
        setUseLocalStg(configFromCache);
    }

    public boolean isConfigFromCache() {
        return getIsUseLocalStg();
    }

    /**
     * Reason text for using a local strategy, stored in fetchLocalStgReason and read back by
     * getUseLocalStgReason.
     */
    public void setUseLocalStgReason(String useLocalStgReason) {
        setFetchLocalStgReason(useLocalStgReason);
    }

    public String getUseLocalStgReason() {
        return getFetchLocalStgReason();
    }

    /**
     * Writes targetAdWorkerHashCode, replacing its -1 default.
     */
    public void setWorkerHash(int workerHash) {
        setTargetAdWorkerHashCode(workerHash);
    }

    /**
     * setErrorCode, setErrorMsg and, further down, setResultCode all write the config result
     * fields, so whichever call runs last wins.
     */
    public void setErrorCode(int errorCode) {
        setConfigResultCode(errorCode);
    }

    public void setErrorMsg(String errorMsg) {
        setConfigResultMessage(errorMsg);
    }

    /**
     * setStartTime and setEndTime fill the two stamps getRequestDuration subtracts; getDuration
     * and getTake return that difference, e.g. 1000 and 1350 give 350.
     */
    public void setStartTime(long startTime) {
        setStartRequestTime(startTime);
    }

    public long getStartTime() {
        return getStartRequestTime();
    }

    public void setEndTime(long endTime) {
        setFinishRequestTime(endTime);
    }

    public long getDuration() {
        return getRequestDuration();
    }

    /**
     * placementId is reached by setAdPositionId and getAdPositionId as well as by getPlacementId;
     * getPositionId reads physicalPosId, a different field.
     */
    public void setAdPositionId(String adPositionId) {
        setPlacementId(adPositionId);
    }

    public String getAdPositionId() {
        return getPlacementId();
    }

    /**
     * Returns adEcpm as stored, without the adEcpmReveal fallback that getEffectiveEcpm applies.
     */
    public double getEcpm() {
        return getAdEcpm();
    }

    /**
     * Writes adEcpm, the value getEcpm and getEffectiveEcpm read.
     */
    public void setFinalEcpm(double finalEcpm) {
        setAdEcpm(finalEcpm);
    }

    /**
     * Same value as getDuration.
     */
    public long getTake() {
        return getRequestDuration();
    }

    /**
     * The Take getters below are timing names that each wrap one duration method, so they share
     * its zero-when-unset and clamp-to-zero rules.
     */
    public long getPriceTake() {
        return getS2sPriceDuration();
    }

    public long getMaterialTake() {
        return getS2sMaterialCost();
    }

    /**
     * Finish-to-show gap; 0 until finishRequestTime is positive and while startShowTime is still
     * 0.
     */
    public long getImpressionTake() {
        return getFinishToShowDuration();
    }

    /**
     * Wraps getBeforeShowDuration, so it also logs on each successful calculation.
     */
    public long getGetTake() {
        return getBeforeShowDuration();
    }

    /**
     * getClickTake, getCloseTake, getRewardedCloseTake and getInstallTake return the same
     * since-show uptime figure under four names; each reads the clock at its own call, so values
     * taken at different moments differ.
     */
    public long getClickTake() {
        return getElapsedSinceShow();
    }

    public long getCloseTake() {
        return getShowElapsedMillis();
    }

    public long getRewardedCloseTake() {
        return getSinceShowDuration();
    }

    public long getInstallTake() {
        return getShowAgeMillis();
    }

    /**
     * The combined global and per-record upload switch, as isOpenShare returns it.
     */
    public boolean getIsShare() {
        return isOpenShare();
    }

    /**
     * Writes isInstall, read back through getIsInstall.
     */
    public void setInstalled(boolean installed) {
        setIsInstall(installed);
    }

    /**
     * The request count goes into unitRequestNum and the load count below into fillCount, both
     * compared by equals.
     */
    public void setRequestCount(int requestCount) {
        setUnitRequestNum(requestCount);
    }

    /**
     * setLoadType and getLoadMode share unitRequestType, so a value set under one name is read
     * under the other.
     */
    public void setLoadType(String loadType) {
        setUnitRequestType(loadType);
    }

    public String getLoadMode() {
        return getUnitRequestType();
    }

    public void setLoadCount(int loadCount) {
        setFillCount(loadCount);
    }

    /**
     * The cache-pool setters below forward to cachePoolStrWhenAdShow, cachePlacementId,
     * cacheSourceId and cachePlacementEcpm; the last replaces its -1 default.
     */
    public void setCachePoolDesc(String cachePoolDesc) {
        setCachePoolStrWhenAdShow(cachePoolDesc);
    }

    public void setCachePositionId(String cachePositionId) {
        setCachePlacementId(cachePositionId);
    }

    public void setCacheSourceName(String cacheSourceName) {
        setCacheSourceId(cacheSourceName);
    }

    public void setCacheEcpm(double cacheEcpm) {
        setCachePlacementEcpm(cacheEcpm);
    }

    /**
     * Unit-report fields, written through the plain setters that follow or directly, since they
     * are public. None of them is copied by copy(), compared by equals, hashed or printed by
     * toString, so two records differing only here are equal, and a copy starts these at Java
     * defaults (null, 0, false).
     */
    public String physicalPosId;
    public String sourceName;
    public int cacheType;
    public String globalPosId;
    public int loadOrder;
    public int cacheLoadOrder;
    public long cacheAge;
    public int fillTargetNum;
    public int showCount;
    public boolean adClosed;
    /**
     * A long, unlike the int bidMode and auctionType further down.
     */
    public long bidOption;
    public String stateFlags;
    /**
     * Boxed Double, so null marks a price that was never set, unlike the primitive doubles below
     * that start at 0.
     */
    public Double requestBidEcpm;
    public String pageId;
    public String trackPageId;
    public String sdkName;
    public String showParam;
    /**
     * Holds the AdGetStatBean reference as given, not a copy of it.
     */
    public AdGetStatBean trackInfo;
    public String contentId;
    public String adposDbId;
    public String reqSessionId;
    public String winnerId;
    public String winnerName;
    /**
     * winnerEcpm, bidEcpm and secondEcpm start at 0.0 with no sentinel, so a recorded 0 cannot be
     * told apart from unset.
     */
    public double winnerEcpm;
    public double bidEcpm;
    public double secondEcpm;
    public int bidMode;
    /**
     * auctionFirstPrice and auctionSecondPrice are written together by setAuctionPrices.
     */
    public int auctionType;
    public double auctionFirstPrice;
    public double auctionSecondPrice;
    public String bidSessionId;
    public String bidSource;
    public double bidEcpmValue;
    public String bidPositionId;
    public double selfEcpm;
    public double competeEcpm;

    public String getPhysicalPosId() {
        return physicalPosId;
    }

    public void setPhysicalPosId(String physicalPosId) {
        this.physicalPosId = physicalPosId;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public int getCacheType() {
        return cacheType;
    }

    public void setCacheType(int cacheType) {
        this.cacheType = cacheType;
    }

    public String getGlobalPosId() {
        return globalPosId;
    }

    public void setGlobalPosId(String globalPosId) {
        this.globalPosId = globalPosId;
    }

    public int getLoadOrder() {
        return loadOrder;
    }

    public void setLoadOrder(int loadOrder) {
        this.loadOrder = loadOrder;
    }

    public void setCacheLoadOrder(int cacheLoadOrder) {
        this.cacheLoadOrder = cacheLoadOrder;
    }

    public void setCacheAge(long cacheAge) {
        this.cacheAge = cacheAge;
    }

    public int getFillTargetNum() {
        return fillTargetNum;
    }

    public void setFillTargetNum(int fillTargetNum) {
        this.fillTargetNum = fillTargetNum;
    }

    public void setShowCount(int showCount) {
        this.showCount = showCount;
    }

    /**
     * Getter named isAdClosed for the boolean adClosed; false until setAdClosed is called.
     */
    public boolean isAdClosed() {
        return adClosed;
    }

    public void setAdClosed(boolean adClosed) {
        this.adClosed = adClosed;
    }

    public void setBidOption(long bidOption) {
        this.bidOption = bidOption;
    }

    public void setStateFlags(String stateFlags) {
        this.stateFlags = stateFlags;
    }

    public void setRequestBidEcpm(Double requestBidEcpm) {
        this.requestBidEcpm = requestBidEcpm;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public void setTrackPageId(String trackPageId) {
        this.trackPageId = trackPageId;
    }

    public void setSdkName(String sdkName) {
        this.sdkName = sdkName;
    }

    public void setShowParam(String showParam) {
        this.showParam = showParam;
    }

    public void setTrackInfo(AdGetStatBean trackInfo) {
        this.trackInfo = trackInfo;
    }

    public String getContentId() {
        return contentId;
    }

    public String getAdposDbId() {
        return adposDbId;
    }

    public String getReqSessionId() {
        return reqSessionId;
    }

    /**
     * A further session-like id, separate from mSessionId, sourceSessionId and the inherited
     * session id.
     */
    public void setReqSessionId(String reqSessionId) {
        this.reqSessionId = reqSessionId;
    }

    public void setWinnerId(String winnerId) {
        this.winnerId = winnerId;
    }

    public void setWinnerName(String winnerName) {
        this.winnerName = winnerName;
    }

    public void setWinnerEcpm(double winnerEcpm) {
        this.winnerEcpm = winnerEcpm;
    }

    public void setBidEcpm(double bidEcpm) {
        this.bidEcpm = bidEcpm;
    }

    public void setSecondEcpm(double secondEcpm) {
        this.secondEcpm = secondEcpm;
    }

    public int getBidMode() {
        return bidMode;
    }

    public void setBidMode(int bidMode) {
        this.bidMode = bidMode;
    }

    public void setAuctionType(int auctionType) {
        this.auctionType = auctionType;
    }

    /**
     * Sets both auction prices in one call; the arguments are stored as given, with no check on
     * how the two relate.
     */
    public void setAuctionPrices(double auctionFirstPrice, double auctionSecondPrice) {
        this.auctionFirstPrice = auctionFirstPrice;
        this.auctionSecondPrice = auctionSecondPrice;
    }

    public void setBidSessionId(String bidSessionId) {
        this.bidSessionId = bidSessionId;
    }

    public void setBidSource(String bidSource) {
        this.bidSource = bidSource;
    }

    public void setBidEcpmValue(double bidEcpmValue) {
        this.bidEcpmValue = bidEcpmValue;
    }

    public void setBidPositionId(String bidPositionId) {
        this.bidPositionId = bidPositionId;
    }

    public void setSelfEcpm(double selfEcpm) {
        this.selfEcpm = selfEcpm;
    }

    public void setCompeteEcpm(double competeEcpm) {
        this.competeEcpm = competeEcpm;
    }

    /** The result code of a timed request this record stands for (the config result code). */
    public void setResultCode(int resultCode) {
        // Writes the same field as setErrorCode and setConfigResultCode.
        setConfigResultCode(resultCode);
    }

    // Names the loaders and groups use.

    public String getPositionId() {
        // Reads physicalPosId, set by setPhysicalPosId; it is not placementId, which
        // getAdPositionId and getPlacementId return.
        return getPhysicalPosId();
    }

    /** When an S2S price arrived. */
    public void setLoadedTime(long loadedTime) {
        // Writes s2sRequestPriceTime, the end stamp of getS2sPriceDuration; setS2sPriceEndTime
        // writes the same field.
        setS2sRequestPriceTime(loadedTime);
    }

    /**
     * Unlike setPriceEndTime below, this writes s2sRequestPriceTime, so it changes what
     * getS2sPriceDuration and getPriceTake return.
     */
    public void setS2sPriceEndTime(long s2sPriceEndTime) {
        setS2sRequestPriceTime(s2sPriceEndTime);
    }

    /** When an S2S fill (the material request) started. */
    public void setFillStartTime(long fillStartTime) {
        // Writes s2sStartRequestMaterialTime, the start stamp getS2sMaterialCost checks before
        // subtracting.
        setS2sStartRequestMaterialTime(fillStartTime);
    }

    /** The strategy priority the loader was created under. */
    public void setAdSource(String strategyPriority) {
        // Writes priority, so it overwrites whatever setPriority stored and changes the priority
        // compared in equals.
        setPriority(strategyPriority);
    }

    /**
     * Kept apart from s2sRequestPriceTime: setPriceEndTime writes only this field, and copy,
     * equals, hashCode and toString leave both priceEndTime and strategyInfo out.
     */
    public long priceEndTime;
    public int strategyInfo;

    public void setPriceEndTime(long priceEndTime) {
        this.priceEndTime = priceEndTime;
    }

    /**
     * Stores the int as given; strategyInfo stays 0 in a copy.
     */
    public void setStrategyInfo(int strategyInfo) {
        this.strategyInfo = strategyInfo;
    }
}
