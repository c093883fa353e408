/*
 * Persists and reads the ad SDK's configuration and show counters as fastjson text in named MMKV
 * stores. Beside them it keeps a little in-memory state: the set of registered ad keys, a per-key
 * fallback map of position configs, and the session id. Persistent writers serialize and encode
 * inside a try that swallows failures, while most readers report a failed parse through
 * AdStatReporter and return null or a fresh default. Per-position configs are looked up first in
 * the persisted cache and only then in memory. Show counters are read, changed by callers and
 * written back whole, and the later block of methods gives the earlier ones second names.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.yao.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * All members are static. sessionId stays null until initSessionId runs, and REGISTERED_KEYS and
 * POSITION_CONFIG_MAP live only in memory, so they start empty in each process, while everything
 * in the MMKV stores outlives it.
 */
public class AdPositionConfigs {

    /**
     * 广告配置缓存
     */
    public static final String AD_CONFIG_CACHE_NAME = "AD_CONFIG_CACHE";

    /**
     * 全局配置，新
     */
    public static final String GLOBAL_CONFIG_NEW_KEY = "CONFIG_GLOBAL_CONFIG_NEW";

    /**
     * 产品位-物理位映射关系
     */
    public static final String PRODUCT_SCENE_MAP_KEY = "AD_PRODUCT_ID_TO_SCENE_AD_IDS_KEY";
    /**
     * 高价值广告池配置
     */
    public static final String HIGH_ECPM_POOL_KEY = "CONFIG_FILL_HIGH_ECPM_POOL";

    /**
     * 全局配置最后保存时间
     */
    public static final String GLOBAL_CONFIG_LAST_TIME_KEY = "CONFIG_GLOBAL_CONFIG_NEW_LAST_TIME";

    /**
     * 全局配置缓存key
     */
    public static final String GLOBAL_CONFIG_STORE = "CONFIG_GLOBAL_CONFIG";

    /**
     * 广告类型展示次数
     */
    public static final String TYPE_SHOW_COUNT_KEY = "AD_TYPE_SHOW_COUNT";

    /**
     * 广告代码位展示次数
     */
    public static final String POSITION_SHOW_COUNT_KEY = "AD_POSITION_CURRENT_SHOW_COUNT";

    /**
     * 广告源展示次数
     */
    public static final String SOURCES_SHOW_COUNT_KEY = "AD_SOURCES_SHOW_COUNT";

    // 广告源ID配置
    public static final String APP_SOURCE_CONFIG_KEY = "CONFIG_GLOBAL_CONFIG_APP_SOURCE_CONFIG";

    // 广告规则的key
    public static final String AD_RULE_CACHE_KEY = "cache_key_ad_rule";

    /**
     * 会话Id，初始化一次
     */
    public static String sessionId;

    /**
     * 已注册的广告代码位id
     */
    public static final Set<String> REGISTERED_KEYS = new HashSet<>();

    /**
     * 用于保存每个广告代码位对应的配置信息
     */
    public static final Map<String, PositionConfigBean> POSITION_CONFIG_MAP = new HashMap<>();

    /**
     * 注册广告代码位
     *
     * @param adKey 广告代码位
     */
    public static void registerKey(String adKey) {
        // The set absorbs duplicates, so registering a key twice has no further effect. Nothing
        // here ever removes a key.
        REGISTERED_KEYS.add(adKey);
    }

    /**
     * 判断广告位是否已注册
     *
     * @param adKey 广告代码位
     * @return 是否注册
     */
    public static boolean isRegistered(String adKey) {
        // Only keys passed to registerKey or prepareConfig count. A persisted config does not mark
        // its key as registered.
        return REGISTERED_KEYS.contains(adKey);
    }

    /**
     * 获取全局参数，解析失败时上报
     *
     * @return 全局配置
     */
    public static AdConfigResponse getGlobalParams() {
        AdConfigResponse global = null;
        String content = null;
        try {
            // content is assigned before parsing, so if parsing throws, the report below carries
            // the raw stored text.
            content = MmkvStore.getStore(GLOBAL_CONFIG_STORE).decodeString(GLOBAL_CONFIG_NEW_KEY, null);
            global = JSON.parseObject(content, AdConfigResponse.class);
        } catch (Exception ex) {
            // Unlike loadGlobalConfig, a failure here is reported through AdStatReporter with the
            // cached text, and the method still returns null.
            SceneErrorInfo errorInfo = new SceneErrorInfo();
            errorInfo.cacheValue = content;
            errorInfo.message = "获取全局参数";
            AdStatReporter.reportSceneError(errorInfo);
        }
        return global;
    }

    /**
     * 获取全局配置
     *
     * @return 全局配置
     */
    public static AdConfigResponse loadGlobalConfig() {
        AdConfigResponse global;
        try {
            // Same read and parse as getGlobalParams. A failure here is only printed and logged,
            // and only when debug logging is on, so callers just see null.
            String content = MmkvStore.getStore(GLOBAL_CONFIG_STORE).decodeString(GLOBAL_CONFIG_NEW_KEY, null);
            global = JSON.parseObject(content, AdConfigResponse.class);
        } catch (Exception e) {
            global = null;
            if (AdLog.isDebugEnabled()) {
                e.printStackTrace();
                AdLog.logInfo("ygsdk_AD_LOAD", "解析全局配置异常：" + e.getMessage());
            }
        }
        return global;
    }

    public static void cachePositionConfig(String key, PositionConfigBean bean) {
        try {
            MMKV store = MmkvStore.getStore(AD_CONFIG_CACHE_NAME);
            // Writes to the same store and key as saveCachedPositionConfig, but logs the full JSON
            // at debug level and runs no callback afterwards.
            String content = JSON.toJSONString(bean);
            AdLog.logDebug("ygsdk_AD_LOAD", "缓存广告配置：" + content);
            store.encode(key, content);
        } catch (Exception ignored) {
        }
    }

    /**
     * 缓存全局配置
     */
    public static void saveGlobalConfig(AdConfigResponse global) {
        try {
            // A config with no position ad type entries is not saved. An empty answer therefore
            // cannot overwrite the last good stored config, and the save time stays unchanged.
            if (global == null || global.positionAdTypeConfigs == null || global.positionAdTypeConfigs.isEmpty()) {
                return;
            }
            MMKV store = MmkvStore.getStore(GLOBAL_CONFIG_STORE);
            store.encode(GLOBAL_CONFIG_NEW_KEY, JSON.toJSONString(global));
            // Written only after the config itself, so getGlobalConfigLastTime reflects the last
            // config actually encoded, in epoch milliseconds.
            store.encode(GLOBAL_CONFIG_LAST_TIME_KEY, System.currentTimeMillis());
        } catch (Exception ignored) {
        }
    }

    /**
     * 保存高价值广告池的配置
     */

    public static void saveHighEcpmPool(HighEcpmPositionConfigBean mHighEcpmPositionConfigBean) {
        try {
            MMKV store = MmkvStore.getStore(GLOBAL_CONFIG_STORE);
            // Stored in the global store beside the global config, under HIGH_ECPM_POOL_KEY, where
            // getHighEcpmPool reads it back.
            store.encode(HIGH_ECPM_POOL_KEY, JSON.toJSONString(mHighEcpmPositionConfigBean));

        } catch (Exception ignored) {
        }
    }

    public static void saveProductSceneMap(Map<String, String> productSceneMap) {
        try {
            // The mapping gets its own store, named by the same constant that is used as its key.
            MMKV store = MmkvStore.getStore(PRODUCT_SCENE_MAP_KEY);
            store.encode(PRODUCT_SCENE_MAP_KEY, JSON.toJSONString(productSceneMap));
        } catch (Exception ignored) {
        }
    }

    /**
     * 缓存广告源ID配置
     */
    public static void saveAppSourceConfig(String content) {
        // Empty or null input is dropped before decryption, so the stored source list is kept as
        // it was.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        try {
            MMKV store = MmkvStore.getStore(GLOBAL_CONFIG_STORE);
            // The decrypted text is stored, not the input, so getAppSourceConfigs parses it
            // directly as a JSON array.
            store.encode(APP_SOURCE_CONFIG_KEY, ConfigDecoder.decryptValue(content));
        } catch (Exception ignored) {
        }
    }

    public static Map<String, String> getProductSceneMap() {
        Map<String, String> map = null;
        String content = null;
        try {
            MMKV store = MmkvStore.getStore(PRODUCT_SCENE_MAP_KEY);
            content = store.decodeString(PRODUCT_SCENE_MAP_KEY, null);
            // The anonymous TypeReference keeps the generic HashMap<String, String> type, so
            // fastjson builds a string map.
            map = JSON.parseObject(content, new TypeReference<HashMap<String, String>>() {
            });
        } catch (Exception ex) {
            SceneErrorInfo errorInfo = new SceneErrorInfo();
            errorInfo.cacheValue = content;
            errorInfo.message = "缓存产品位-物理位映射关系";
            AdStatReporter.reportSceneError(errorInfo);
        }
        return map;
    }

    /**
     * 获取缓存的单个代码位配置
     *
     * @param key 广告代码位
     * @return 代码位配置
     */
    public static PositionConfigBean getCachedPositionConfig(String key) {
        PositionConfigBean bean = null;
        String content = null;
        try {
            MMKV store = MmkvStore.getStore(AD_CONFIG_CACHE_NAME);
            content = store.decodeString(key, null);

            // A missing entry returns null at once, with no error report and without the
            // configFromCache flag, which only parsed beans receive.
            if (content == null) {
                return null;
            }
            bean = JSON.parseObject(content, PositionConfigBean.class);
        } catch (Exception ex) {
            SceneErrorInfo errorInfo = new SceneErrorInfo();
            errorInfo.cacheKey = key;
            errorInfo.cacheValue = content;
            errorInfo.message = "根据广告规则获取数据";
            AdStatReporter.reportSceneError(errorInfo);
        }
        if (bean != null) {
            // Every non-null bean returned from this method carries configFromCache set to true.
            bean.setConfigFromCache(true);
        }
        return bean;
    }

    /**
     * 获取高价值广告池的配置
     *
     * @return 高价值广告池的配置
     */
    public static HighEcpmPositionConfigBean getHighEcpmPool() {
        HighEcpmPositionConfigBean positionConfigBean = null;
        String content = null;
        try {
            MMKV store = MmkvStore.getStore(GLOBAL_CONFIG_STORE);
            content = store.decodeString(HIGH_ECPM_POOL_KEY, null);
            positionConfigBean = JSON.parseObject(content, HighEcpmPositionConfigBean.class);
        } catch (Exception ex) {
            // Reported the same way as the other readers. The caller gets null when parsing fails.
            SceneErrorInfo errorInfo = new SceneErrorInfo();
            errorInfo.cacheValue = content;
            errorInfo.message = "解析缓存获取高价值广告池配置";
            AdStatReporter.reportSceneError(errorInfo);
        }
        return positionConfigBean;
    }

    /**
     * 缓存代码位配置
     *
     * @param key 广告代码位
     * @param bean 代码位配置
     */
    public static void saveCachedPositionConfig(PositionConfigBean bean, String key, Runnable runnable) {
        try {
            MMKV store = MmkvStore.getStore(AD_CONFIG_CACHE_NAME);
            // Same store and key as cachePositionConfig, so a later write by either one replaces
            // the other.
            store.encode(key, JSON.toJSONString(bean));
        } catch (Exception ignored) {
        } finally {
            // 无论缓存是否成功都执行回调
            ThreadUtil.execute(runnable);
        }
    }

    public static void asyncSaveCachedPositionConfig(String key,
                                              PositionConfigBean configBean,
                                              Runnable runnable) {
        // The argument order differs from saveCachedPositionConfig, with the key first here. The
        // whole save, and then the dispatch of the callback, run in the posted background task.
        ThreadUtil.postToBackground(() -> saveCachedPositionConfig(configBean, key, runnable));
    }

    public static boolean isAdEnabled() {
        // True exactly when AutoStrategyCache reports a stored config, so the answer comes from
        // the strategy cache and not from the global config.
        return AutoStrategyCache.hasStoredConfig();
    }

    public static void setAdConfigProvider(AutoStrategyConfig adConfigCallback) {
        AutoStrategyCache.cacheConfig(adConfigCallback);
    }

    public static AutoStrategyConfig getAdConfigProvider() {
        return AutoStrategyCache.getConfig();
    }

    public static void putPositionConfig(String key, PositionConfigBean positionConfigBean) {
        // getPositionConfig reads this in-memory entry only when no config is persisted under the
        // same key.
        POSITION_CONFIG_MAP.put(key, positionConfigBean);
    }

    public static PositionConfigBean getPositionConfig(String adKey) {
        // The persisted cache wins. With both a stored bean and an in-memory one for key "k", the
        // stored one is returned and the map is never consulted.
        PositionConfigBean config = getCachedPositionConfig(adKey);
        if (config != null) {
            return config;
        }
        return POSITION_CONFIG_MAP.get(adKey);
    }

    public static String getStgId(String key) {
        PositionConfigBean bean = getCachedPositionConfig(key);
        // Returns null both when nothing is cached and when the bean has a non-empty limitStg.
        // Only a bean with an empty limitStg yields its stgId, which may itself be null or empty.
        if (bean == null || !TextUtils.isEmpty(bean.getLimitStg())) {
            return null;
        } else {
            return bean.getStgId();
        }
    }

    public static void addAdConfigCallback(AutoStrategyConfig.AutoStrategyConfigTables config) {
        AutoStrategyCache.updateCachedItem(config);
    }

    public static void removeAdConfigCallback(AutoStrategyConfig.AutoStrategyConfigTables config) {
        AutoStrategyCache.updateItem(config);
    }

    /**
     * The JSONField names fix the stored keys. A Java field can be renamed freely, but changing a
     * name attribute stops earlier stored counts from being read into that field.
     */
    public static class TypeShowCount {
        @JSONField(name = "creationTime")
        public long creationTime;
        @JSONField(name = "todayTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> todayTypeShowCounts;
        @JSONField(name = "totalTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> totalTypeShowCounts;
        @JSONField(name = "todayTypeShowCountMapExcludeBingomobi")
        public ConcurrentHashMap<Integer, Integer> excludeBingomobiCounts;
    }

    public static class PositionShowCount {
        @JSONField(name = "creationTime")
        public long creationTime;
        @JSONField(name = "adPositionCurrentShowCountMap")
        public ConcurrentHashMap<String, Integer> positionShowCounts;
    }

    public static class SourcesShowCount {
        @JSONField(name = "creationTime")
        public long creationTime;
        @JSONField(name = "todaySourcesShowCountMap")
        public ConcurrentHashMap<String, Integer> sourceShowCounts;
    }

    /**
     * Never returns null. An empty, missing or unparseable entry yields a fresh object stamped
     * with the current time, and a parsed object without a map gets an empty one.
     */
    @NonNull
    public static PositionShowCount getPositionShowCount() {
        PositionShowCount total = null;
        String content = null;
        try {
            MMKV store = MmkvStore.getStore(GLOBAL_CONFIG_STORE);
            // Only this reader checks for empty text before parsing. The other two counter readers
            // pass whatever decodeString returns straight to fastjson.
            content = store.decodeString(POSITION_SHOW_COUNT_KEY);
            if (!TextUtils.isEmpty(content)) {
                total = JSON.parseObject(content, PositionShowCount.class);
            }
        } catch (Exception ex) {
            SceneErrorInfo errorInfo = new SceneErrorInfo();
            errorInfo.cacheValue = content;
            errorInfo.message = "解析缓存代码位展示次数配置";
            AdStatReporter.reportSceneError(errorInfo);
        }
        // 无缓存或解析失败时新建
        if (total == null) {
            total = new PositionShowCount();
            // creationTime is set only on a new object. A parsed one keeps its stored time.
            total.creationTime = System.currentTimeMillis();
            total.positionShowCounts = new ConcurrentHashMap<>();
        }
        if (total.positionShowCounts == null) {
            total.positionShowCounts = new ConcurrentHashMap<>();
        }
        return total;
    }

    public static SourcesShowCount getSourceShowCount() {
        SourcesShowCount total = null;
        String content = null;
        try {
            MMKV store = MmkvStore.getStore(GLOBAL_CONFIG_STORE);
            content = store.decodeString(SOURCES_SHOW_COUNT_KEY);
            total = JSON.parseObject(content, SourcesShowCount.class);
        } catch (Exception ex) {
            SceneErrorInfo errorInfo = new SceneErrorInfo();
            errorInfo.cacheValue = content;
            errorInfo.message = "解析缓存广告源展示次数配置";
            AdStatReporter.reportSceneError(errorInfo);
        }
        // 无缓存或解析失败时新建
        if (total == null) {
            total = new SourcesShowCount();
            total.creationTime = System.currentTimeMillis();
            total.sourceShowCounts = new ConcurrentHashMap<>();
        }
        // Covers stored JSON that parsed but lacked the map, so callers can add counts without a
        // null check.
        if (total.sourceShowCounts == null) {
            total.sourceShowCounts = new ConcurrentHashMap<>();
        }
        return total;
    }

    public static TypeShowCount getTypeShowCount() {
        TypeShowCount total = null;
        String content = null;
        try {
            MMKV store = MmkvStore.getStore(GLOBAL_CONFIG_STORE);
            content = store.decodeString(TYPE_SHOW_COUNT_KEY);
            total = JSON.parseObject(content, TypeShowCount.class);
        } catch (Exception ex) {
            SceneErrorInfo errorInfo = new SceneErrorInfo();
            errorInfo.cacheValue = content;
            errorInfo.message = "解析缓存广告类型展示次数配置";
            AdStatReporter.reportSceneError(errorInfo);
        }
        // 无缓存或解析失败时新建
        if (total == null) {
            total = new TypeShowCount();
            total.creationTime = System.currentTimeMillis();
            total.todayTypeShowCounts = new ConcurrentHashMap<>();
            total.excludeBingomobiCounts = new ConcurrentHashMap<>();
            total.totalTypeShowCounts = new ConcurrentHashMap<>();
        }
        // Each map is repaired on its own, so a stored object missing only one of the three maps
        // keeps the counts in the other two.
        if (total.todayTypeShowCounts == null) {
            total.todayTypeShowCounts = new ConcurrentHashMap<>();
        }
        if (total.totalTypeShowCounts == null) {
            total.totalTypeShowCounts = new ConcurrentHashMap<>();
        }
        if (total.excludeBingomobiCounts == null) {
            total.excludeBingomobiCounts = new ConcurrentHashMap<>();
        }
        return total;
    }

    public static void saveCurrentPositionShowCount(PositionShowCount totalShowCount) {
        try {
            MMKV store = MmkvStore.getStore(GLOBAL_CONFIG_STORE);
            // The whole object replaces the stored value. Nothing is merged with what is already
            // stored.
            store.encode(POSITION_SHOW_COUNT_KEY, JSON.toJSONString(totalShowCount));
        } catch (Exception ignored) {
        }
    }

    public static void saveSourcesShowCount(SourcesShowCount totalShowCount) {
        try {
            MMKV store = MmkvStore.getStore(GLOBAL_CONFIG_STORE);
            store.encode(SOURCES_SHOW_COUNT_KEY, JSON.toJSONString(totalShowCount));
        } catch (Exception ignored) {
        }
    }

    public static void asyncSaveSourcesShowCount(SourcesShowCount sourcesShowCount) {
        // Serialization happens inside the task, so the stored JSON reflects the object as it is
        // when the task runs, including changes made after this call.
        TaskScheduler.execute2(() -> saveSourcesShowCount(sourcesShowCount));
    }

    public static void asyncSavePositionShowCount(PositionShowCount showCount) {
        TaskScheduler.execute2(() -> saveCurrentPositionShowCount(showCount));
    }

    public static void asyncSaveTypeShowCount(TypeShowCount showCount) {
        TaskScheduler.execute2(() -> saveTypeShowCount(showCount));
    }

    public static void saveTypeShowCount(TypeShowCount totalShowCount) {
        try {
            MMKV store = MmkvStore.getStore(GLOBAL_CONFIG_STORE);
            store.encode(TYPE_SHOW_COUNT_KEY, JSON.toJSONString(totalShowCount));
        } catch (Exception ignored) {
        }
    }

    public static Map<String, AdSourceIDConfig> getAppSourceConfigs() {
        Map<String, AdSourceIDConfig> result = new HashMap<>();
        try {
            MMKV store = MmkvStore.getStore(GLOBAL_CONFIG_STORE);
            String content = store.decodeString(APP_SOURCE_CONFIG_KEY);
            // The stored text is parsed as a JSON array of source configs, as saveAppSourceConfig
            // writes it after decryption.
            List<AdSourceIDConfig> configs = JSON.parseArray(content, AdSourceIDConfig.class);

            if(configs != null) {
                for (AdSourceIDConfig config : configs) {
                    if(config.platform != null) {
                        // Keys are upper-cased platform names, so "gdt" and "GDT" share one slot
                        // and the later entry in the array wins. Entries without a platform are
                        // skipped.
                        result.put(config.platform.toUpperCase(), config);
                    }
                }
            }
        } catch (Exception ignored) {
        }
        // Never null. A failure leaves the map with whatever was added before it, and it is empty
        // if the array failed to parse.
        return result;
    }

    public static long getGlobalConfigLastTime() {
        MMKV store = MmkvStore.getStore(GLOBAL_CONFIG_STORE);
        // Unlike the other readers, this is not wrapped in a try. MMKV's decodeLong gives 0 when
        // no save has been recorded.
        return store.decodeLong(GLOBAL_CONFIG_LAST_TIME_KEY);
    }

    public static String getSessionId() {
        // Null until initSessionId, directly or through initSession or init, has run once in this
        // process.
        return sessionId;
    }

    public static void initSessionId() {
        // The first call generates a random id; later calls keep it and only log.
        if (TextUtils.isEmpty(sessionId)) {
            // A random UUID kept only in the static field, so each process start gets a new id.
            sessionId = UUID.randomUUID().toString();
            AdLog.logInfo("ygsdk_AD_LOAD", "全局Session_id，初始化成功：" + sessionId);
        } else {
            AdLog.logInfo("ygsdk_AD_LOAD", "全局Session_id，只能初始化一次");
        }
    }

    public static void initSession() {
        initSessionId();
    }

    // The callers below name these members differently; each points at the one above.

    public static AdConfigResponse getCachedConfig() {
        // Reporting variant: its failures reach AdStatReporter, whereas getGlobalConfig and
        // getAdConfigResponse only log in debug.
        return getGlobalParams();
    }

    public static AdConfigResponse getGlobalConfig() {
        return loadGlobalConfig();
    }

    public static AdConfigResponse getAdConfigResponse() {
        return loadGlobalConfig();
    }

    public static void saveConfig(AdConfigResponse global) {
        saveGlobalConfig(global);
    }

    public static long getConfigSaveTime() {
        return getGlobalConfigLastTime();
    }

    public static PositionConfigBean getConfig(String adKey) {
        return getPositionConfig(adKey);
    }

    public static void saveAdSourceConfig(String content) {
        saveAppSourceConfig(content);
    }

    public static void saveProductMapping(Map<String, String> productSceneMap) {
        saveProductSceneMap(productSceneMap);
    }

    public static Map<String, String> getProductMapping() {
        return getProductSceneMap();
    }

    public static HighEcpmPositionConfigBean getHighEcpmConfig() {
        return getHighEcpmPool();
    }

    /**
     * No high-eCPM filter config reaches this build (the global config carries none), so null:
     * HighEcpmPoolManager then keeps the high-eCPM pool on.
     */
    public static AdConfigResponse getHighEcpmFilterConfig() {
        return null;
    }

    /**
     * Whether an auto strategy table is stored.
     */
    public static boolean hasStrategyCache() {
        return isAdEnabled();
    }

    public static String getFirstSessionId() {
        return getSessionId();
    }

    /**
     * The strategy id cached for a position from its last config, sent back as preStgId.
     */
    public static String getPreStgId(String key) {
        return getStgId(key);
    }

    public static boolean hasPreStgId(String key) {
        // True only when getStgId returns a non-empty id, so a cached bean with a limitStg set
        // counts as having none.
        return !TextUtils.isEmpty(getStgId(key));
    }

    public static void init() {
        initSession();
    }

    /**
     * Opens the config stores ahead of the first request.
     */
    public static void preload() {
        // The returned stores are discarded, so only the effect of getStore opening them remains.
        MmkvStore.getStore(GLOBAL_CONFIG_STORE);
        MmkvStore.getStore(AD_CONFIG_CACHE_NAME);
    }

    /**
     * Whether an ad load may skip the load queue; loads always queue here.
     */
    public static boolean shouldLoadDirectly() {
        return false;
    }

    public static PositionConfigBean getCachedConfig(String key) {
        return getCachedPositionConfig(key);
    }

    public static void saveConfig(String key, PositionConfigBean bean) {
        // This per-key overload of saveConfig writes a position config synchronously through
        // cachePositionConfig. The no-key overload saves the global config instead.
        cachePositionConfig(key, bean);
    }

    public static void setTempConfig(String key, PositionConfigBean bean) {
        // Memory only. The entry is lost with the process and stays hidden behind any persisted
        // config for the same key.
        putPositionConfig(key, bean);
    }

    public static void prepareConfig(String adKey) {
        // Only registers the key. It neither loads nor stores any config.
        registerKey(adKey);
    }

    public static void saveHighEcpmConfig(HighEcpmPositionConfigBean bean) {
        saveHighEcpmPool(bean);
    }

    public static void saveStrategy(AutoStrategyConfig config) {
        setAdConfigProvider(config);
    }
}
