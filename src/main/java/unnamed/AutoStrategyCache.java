/*
 * Caches the auto-strategy configuration in a soft-referenced in-memory map and persists it in
 * MMKV as a comma-separated list of strategy IDs plus one JSON entry per ID. getConfig reads
 * memory first and falls back to loadConfig, which rebuilds a config from the ID list and the
 * per-ID entries and puts it back in memory. cacheConfig stores a config in memory and hands
 * saveConfig to a worker thread. saveConfig writes only the ID list and a save time and drops
 * entries for IDs no longer listed. The per-ID tables are written through encodeItem by saveItem,
 * saveItemInBackground or updateItem, and updateCachedItem edits a table of the loaded config in
 * place before saving it in the background.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class AutoStrategyCache {

    /**
     * Name passed to MmkvStore.getMmkv for every read and write in this class, so all keys below
     * live in that one store.
     */
    public final static String CONFIG_KEY = "CONFIG_AUTO_STRATEGY_CONFIG";
    /**
     * Older key that saveConfig removes before writing the ID list; nothing here reads it.
     */
    public final static String CONFIG_V3_KEY = "CONFIG_AUTO_STRATEGY_CONFIG_V3";
    /**
     * Key of the single memory-cache entry; hasStoredConfig also checks the MMKV string under this
     * key.
     */
    public static final String CONFIG_V4_KEY = "CONFIG_AUTO_STRATEGY_CONFIG_V4";
    /**
     * Holds the comma-separated strategy IDs, for example "a,b,c"; each ID is in turn the MMKV key
     * of that strategy's JSON.
     */
    public static final String CONFIG_V4_KEY_ID_KEY = "CONFIG_AUTO_STRATEGY_CONFIG_V4_KEY_ID";
    /**
     * Wall-clock milliseconds of the last ID-list write in saveConfig.
     */
    public static final String LOCAL_TIME_KEY = "CONFIG_AUTO_STRATEGY_CONFIG_LOCAL_TIME";

    /**
     * Only the CONFIG_V4_KEY entry is used; once the referent is collected, get returns null and
     * getConfig reloads from MMKV.
     */
    public static final Map<String, SoftReference<Object>> memoryCache = new ConcurrentHashMap<>(); //使用软引用，防止OOM


    /**
     * Finds every strategy in the current config (from memory or MMKV) whose ID equals the item's
     * ID, copies the item's table list onto it and saves it on a worker thread. Because the
     * matched objects belong to the cached config, the in-memory copy changes at once. With no
     * config or no strategies nothing changes. The item's ID must be non-null.
     */
    public static void updateCachedItem(AutoStrategyConfig.AutoStrategyConfigTables item) {
        AutoStrategyConfig config = getConfig();
        // Both lists are merged into a set so an object listed in both is visited once.
        Set<AutoStrategyConfig.AutoStrategyConfigTables> adInfoPageConfs = new HashSet<>();
        if (null != config) {
            if (null != config.getAutoStrategies()) {
                adInfoPageConfs.addAll(config.getAutoStrategies());
            }
            if (null != config.getAutoV2Strategies()) {
                adInfoPageConfs.addAll(config.getAutoV2Strategies());
            }
        }
        if (adInfoPageConfs.size() > 0) {
            for (AutoStrategyConfig.AutoStrategyConfigTables conf : adInfoPageConfs) {
                if (item.getAutoStrategyId().equals(conf.getAutoStrategyId())) {
                    conf.setAdAutoStrategyTables(item.getAdAutoStrategyTables());
                    // Saving runs on ThreadUtil's executor, so the MMKV write may finish after
                    // this method returns.
                    ThreadUtil.execute(() -> saveItem(conf));
                    AdLog.i("ygsdk_AUTO_STG", "更新自动策略缓存：" + conf.getAutoStrategyId() + ", "
                            + "配置列表个数：" + item.getAdAutoStrategyTables().size());
                }
            }
        }
    }

    /**
     * 获取配置的反序列化
     */
    public static AutoStrategyConfig loadConfig() {
        // Returns null when no ID list is stored or it is empty. Otherwise it returns a config
        // whose V2 list holds one parsed table per non-empty stored entry, in ID-list order, and
        // IDs with no stored JSON are skipped. If reading or parsing throws, the error is reported
        // and the config built so far is returned, possibly with a partial list, or null if the
        // failure came first.
        MMKV mmkv = MmkvStore.getMmkv(CONFIG_KEY);
        // 首先先尝试反序列化
        long startTime = System.currentTimeMillis();
        AutoStrategyConfig autoStrategyConfig = null;
        try {
            String key_ids = mmkv.decodeString(CONFIG_V4_KEY_ID_KEY);
            String[] split_key_ids = null;
            if (!TextUtils.isEmpty(key_ids)) {
                split_key_ids = key_ids.split(",");
            }
            if (null == split_key_ids || split_key_ids.length == 0) {
                return null;
            }
            autoStrategyConfig = new AutoStrategyConfig();
            ArrayList<AutoStrategyConfig.AutoStrategyConfigTables> adAutoStrategyTablesList = new ArrayList<>();
            // Loaded tables all go into the V2 list, whichever list they were in when saved, since
            // only IDs are persisted.
            autoStrategyConfig.setAutoV2Strategies(adAutoStrategyTablesList);
            for (String split_key_id : split_key_ids) {
                String value = mmkv.decodeString(split_key_id);
                if (!TextUtils.isEmpty(value)) {
                    AutoStrategyConfig.AutoStrategyConfigTables cacheTable = JSON.parseObject(value, AutoStrategyConfig.AutoStrategyConfigTables.class);
                    adAutoStrategyTablesList.add(cacheTable);
                }
            }

        } catch (Exception e) {
            SceneErrorData errorInfo = new SceneErrorData();
            errorInfo.errorMessage = e.getMessage();
            errorInfo.action = "获取自动化策略";
            AdStatReporter.reportSceneError(errorInfo);
        } finally {
            // Runs on every path, including the early null return, so the load time is always
            // logged.
            AdLog.i("ygsdk_AUTO_STG", "解析缓存的自动策略配置耗时：" + (System.currentTimeMillis() - startTime));
        }
        return autoStrategyConfig;
    }

    /**
     * 是否已经存在了本地化配置
     */
    public static boolean hasStoredConfig() {
        // True only when a non-empty string is stored under CONFIG_V4_KEY; the ID list and per-ID
        // entries are not consulted, and any exception is reported and yields false.
        String configJson = null;
        try {
            MMKV mmkv = MmkvStore.getMmkv(CONFIG_KEY);
            configJson = mmkv.decodeString(CONFIG_V4_KEY, null);
            return !TextUtils.isEmpty(configJson);
        } catch (Exception e) {
            SceneErrorData errorInfo = new SceneErrorData();
            errorInfo.errorMessage = configJson;
            errorInfo.action = "获取自动化策略";
            AdStatReporter.reportSceneError(errorInfo);
        }
        return false;

    }

    /**
     * 删除无用的 MMKV 和文件
     *
     * @param oldkeys 之前保存的key
     * @param newkeys 新配置的key
     */
    public static void removeStaleKeys(MMKV mmkv, String oldkeys, String newkeys) throws Exception {
        // Removes from MMKV, and deletes the cached file of, every ID in oldkeys that is absent
        // from newkeys. For example, old "a,b,c" and new "b,d" remove a and c. Nothing happens
        // when oldkeys is null or empty; newkeys must be non-null, and exceptions propagate to the
        // caller.
        if (TextUtils.isEmpty(oldkeys)) {
            return;
        }

        String[] splitOldKeys = oldkeys.split(",");
        String[] splitNewKeys = newkeys.split(",");
        for (String splitOldKey : splitOldKeys) {
            boolean effective = false;
            for (String splitNewKey : splitNewKeys) {
                if (splitOldKey.equals(splitNewKey)) {
                    effective = true;
                    break;
                }
            }

            //遍历完后如果新配置中没有此key，则应该删除
            if (!effective) {
                mmkv.remove(splitOldKey);
                //同时删除此key对应的缓存文件
                AutoStrategyManager manager = AutoStrategyManager.getInstance();
                // The file for the ID is looked up and deleted through the AutoStrategyManager
                // singleton.
                manager.deleteFile(manager.getCachedFile(splitOldKey));
            }
        }
    }

    /**
     * 保存配置表
     *
     * @param autoStrategyConfig 配置信息
     */
    @WorkerThread
    public static void saveConfig(AutoStrategyConfig autoStrategyConfig) {
        // A null config leaves storage untouched; a config with no strategies writes an empty ID
        // list, so every earlier ID becomes stale and is removed.
        if (autoStrategyConfig == null) {
            return;
        }

        MMKV mmkv = MmkvStore.getMmkv(CONFIG_KEY);

        //先删除老的缓存数据
        mmkv.remove(CONFIG_V3_KEY);
        StringBuilder sb = new StringBuilder();
        List<AutoStrategyConfig.AutoStrategyConfigTables> autoStrategies = new ArrayList<>();
        if (null != autoStrategyConfig.getAutoStrategies()) {
            autoStrategies.addAll(autoStrategyConfig.getAutoStrategies());
        }
        if (null != autoStrategyConfig.getAutoV2Strategies()) {
            autoStrategies.addAll(autoStrategyConfig.getAutoV2Strategies());
        }
        try {
            // IDs are joined V1-first then V2 with no trailing comma, so IDs a, b, c give "a,b,c";
            // an ID present in both lists appears twice.
            for (int i = 0; i < autoStrategies.size(); i++) {
                AutoStrategyConfig.AutoStrategyConfigTables item = autoStrategies.get(i);
                sb.append(item.getAutoStrategyId());
                if (i != autoStrategies.size() - 1) {
                    //最后一个不需要加逗号
                    sb.append(",");
                }
            }

            //保存key 列表
            String keys = sb.toString();
            // The previous list must be read before the new one overwrites it, or the stale IDs
            // could not be found.
            String oldkeys = mmkv.decodeString(CONFIG_V4_KEY_ID_KEY);
            mmkv.encode(CONFIG_V4_KEY_ID_KEY, keys);
            mmkv.encode(LOCAL_TIME_KEY, System.currentTimeMillis());

            // Only the ID list and timestamp are written here; the per-ID JSON entries come from
            // encodeItem.
            removeStaleKeys(mmkv, oldkeys, keys);

            AdLog.i("ygsdk_AUTO_STG", "保存自动策略配置完成,存储全部ID: " + keys);
        } catch (Exception e) {
            // A failure is only logged; writes already made, such as the ID list and timestamp,
            // stay in place.
            e.printStackTrace();
            AdLog.e("ygsdk_AUTO_STG", "保存自动策略配置失败：" + e);
        }

    }

    /**
     * 更新配置表单
     */
    public static void saveItem(AutoStrategyConfig.AutoStrategyConfigTables configTable) {
        // Synchronous write of one strategy's JSON under its ID; it touches neither the ID list
        // nor the memory cache.
        MMKV mmkv = MmkvStore.getMmkv(CONFIG_KEY);
        encodeItem(mmkv, configTable);
    }

    /**
     * Performs the same write as saveItem; updateItem is the caller that runs it on a worker
     * thread.
     */
    public static void saveItemInBackground(AutoStrategyConfig.AutoStrategyConfigTables configTable) {
        MMKV mmkv = MmkvStore.getMmkv(CONFIG_KEY);
        encodeItem(mmkv, configTable);
    }

    /**
     * 缓存配置
     */
    public static void cacheConfig(AutoStrategyConfig config) {
        // Only configs with at least one V2 strategy are kept; a config with V1 strategies alone
        // is neither cached nor saved.
        if (null == config || null == config.getAutoV2Strategies() || config.getAutoV2Strategies().isEmpty()) {
            return;
        }

        //放入内存中
        memoryCache.put(CONFIG_V4_KEY, new SoftReference<>(config));

        //持久化在子线程中
        ThreadUtil.execute(() -> persistConfig(config));
    }

    /**
     * 获取当前的配置信息
     */
    public static AutoStrategyConfig getConfig() {
        // 首先从内存中获取数据
        Map<String, SoftReference<Object>> memoryCache = AutoStrategyCache.memoryCache;
        // The soft reference may exist but be cleared, hence the separate null check and the
        // instanceof test on its referent.
        SoftReference<Object> softReference = memoryCache.get(CONFIG_V4_KEY);
        Object configCache = null;
        if (null != softReference) {
            configCache = softReference.get();
        }
        if (configCache instanceof AutoStrategyConfig) {
            return (AutoStrategyConfig) configCache;
        }

        // 如果没有则进行反序列化
        AutoStrategyConfig autoStrategyConfig = loadConfig();
        // A null load result is not cached, so each later call reads MMKV again until something is
        // stored.
        if (null != autoStrategyConfig) {
            memoryCache.put(CONFIG_V4_KEY, new SoftReference<>(autoStrategyConfig));
            return autoStrategyConfig;
        }

        return null;
    }

    /**
     * 更新当前数据
     */
    public static void updateItem(AutoStrategyConfig.AutoStrategyConfigTables configTable) {
        //持久化在子线程中
        ThreadUtil.execute(() -> saveItemInBackground(configTable));
        // The table list must be non-null, since its size is logged here; the save itself may
        // still be pending when this line runs.
        AdLog.i("ygsdk_AUTO_STG", "更新自动策略缓存：" + configTable.getAutoStrategyId() + ", "
                + "配置列表个数：" + configTable.getAdAutoStrategyTables().size());
    }


    @WorkerThread
    public static void encodeItem(MMKV mmkv, AutoStrategyConfig.AutoStrategyConfigTables configTable) {
        // Each strategy is one fastjson string keyed by its ID, so saving an ID that already
        // exists overwrites its entry.
        String s = JSON.toJSONString(configTable);
        mmkv.encode(configTable.getAutoStrategyId(), s);
    }

    /**
     * Only delegates; cacheConfig is the caller that puts it on a worker thread.
     */
    public static void persistConfig(AutoStrategyConfig config) {
        // 耗时操作，需要放在子线程中
        AutoStrategyCache.saveConfig(config);
    }
}
