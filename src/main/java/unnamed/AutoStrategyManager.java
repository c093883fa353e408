/*
 * Keeps auto-strategy configuration tables in the ad configuration, matched by strategy id.
 * filterAndDownload and parseJsonConfigs look up each requested id in the current
 * AdPositionConfigs provider and hand the combined list to the callback at once. Entries without a
 * non-empty table go to downloadConfigs. On each successful download, loadCache reads the protobuf
 * file from the AutoConfig directory, converts it and registers it with AdPositionConfigs, or
 * hands the key back to the requester when the file is unusable. The requester must be set through
 * setRequester before any download or cache load runs.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.yao.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.AutoStrategyConfig.AutoStrategyConfigTables;

public class AutoStrategyManager {
    public static AutoStrategyManager instance;

    public static final String CONFIG_DIR = "AutoConfig";
    public static final String NO_SUBDIR = null;
    public final Context context;
    /**
     * Null until setRequester is called; loadCache and downloadConfigs dereference it without a
     * check.
     */
    public AutoStrategyRequester requester;

    public AutoStrategyManager(Context context) {
        this.context = context;
    }

    /**
     * Created lazily on first call from SceneAdSdk.getApplication(), then reused for every later
     * call.
     */
    public static AutoStrategyManager getInstance() {
        if (instance == null) {
            instance = new AutoStrategyManager(SceneAdSdk.getApplication());
        }
        return instance;
    }

    /**
     * Blocks the calling thread for up to 30 seconds, then logs whether the latch reached zero,
     * how many counts remain and the time since startT; for example startT 1000 and a return at
     * 4500 logs 3500ms. If the thread is interrupted, nothing is logged.
     */
    public static void awaitDownloads(CountDownLatch downloadSignal, long startT) {
        String msg;
        try {
            if (downloadSignal.await(30, TimeUnit.SECONDS)) {
                msg = "完成";
            } else {
                msg = "超时";
            }
            long e = System.currentTimeMillis() - startT;
            AdLog.i("ygsdk_AUTO_STG", "下载自动策略配置" + msg + "剩余个数：" + downloadSignal.getCount() + ", 耗时：" + e + "ms");

        } catch (InterruptedException e) {
            // 忽略中断异常
        }

    }

    public void cacheConfig(AutoStrategyConfigTables adConfigItem) {
        AdPositionConfigs.removeAdConfigCallback(adConfigItem);
    }

    // 判断缓存是否存在
    public final ArrayList<AutoStrategyConfig.AutoStrategyConfigItem> findTables(AutoStrategyConfig p, String key) {
        // A null config gives the same null result as an unknown id, which callers treat as "no
        // cache, download".
        if (p == null) {
            return null;
        }

        // 从v2探测
        if (p.getAutoV2Strategies() != null && p.getAutoV2Strategies().size() > 0) {
            for (AutoStrategyConfig.AutoStrategyConfigTables adAutoStrategyConfigTables : p.getAutoV2Strategies()) {
                // key must be non-null whenever either list is non-empty, since equals is called
                // on it.
                if (key.equals(adAutoStrategyConfigTables.getAutoStrategyId())) {
                    return adAutoStrategyConfigTables.getAdAutoStrategyTables();
                }
            }
        }

        // 从-v1探测
        if (p.getAutoStrategies() != null && p.getAutoStrategies().size() > 0) {
            for (AutoStrategyConfig.AutoStrategyConfigTables adAutoStrategyConfigTables : p.getAutoStrategies()) {
                if (key.equals(adAutoStrategyConfigTables.getAutoStrategyId())) {
                    return adAutoStrategyConfigTables.getAdAutoStrategyTables();
                }
            }
        }

        return null;
    }

    /**
     * Builds <directory>/AutoConfig/<key>, with the base directory from JsonDecoder.getDirectory,
     * and creates the AutoConfig directory on each call where it is missing. The key file itself
     * is not created here; readStrategy and getCachedFile check that it exists.
     */
    public File getConfigFile(String key) {
        File file = JsonDecoder.getDirectory(context, NO_SUBDIR);
        File rootFile = new File(file, CONFIG_DIR);
        if (!rootFile.exists()) {
            rootFile.mkdirs();
        }
        return new File(rootFile, key);
    }

    @Nullable
    public AdAutoStrategyProto.AdAutoStrategy parseStrategy(File file) throws Exception {
        // Any read or protobuf parse error propagates to the caller; loadCache catches it through
        // readStrategy.
        return AdAutoStrategyProto.AdAutoStrategy.parseFrom(new FileInputStream(file));
    }

    /**
     * Returns true only when an existing file was actually deleted; a null or missing file, a
     * failed delete or an exception during delete all give false.
     */
    public boolean deleteFile(File file) {
        if (file != null && file.exists()) {
            try {
                return file.delete();
            } catch (Exception e) {
                AdLog.e(null, "删除文件异常：" + file.getAbsoluteFile());
                return false;
            }
        }
        return false;
    }

    public void loadCache(String key, String url) {
        AdAutoStrategyProto.AdAutoStrategy strategy = null;
        try {
            // A parse failure is printed and leaves strategy null, so a corrupt file falls into
            // the same branch as a missing one.
            strategy = readStrategy(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 如果缓存有效，就读取本地缓存
        if (strategy != null
                && strategy.getAdAutoStrategyTablesList() != null
                && strategy.getAdAutoStrategyTablesList().size() > 0) {
            // The url is attached to the converted table before registration so the registered
            // entry still carries its download source.
            AutoStrategyConfigTables table = AdAutoStrategyConverter.convertStrategy(strategy);
            table.setUrl(url);
            AdPositionConfigs.addAdConfigCallback(table);
        } else {
            AdLog.e("ygsdk_AUTO_STG", "自动策略缓存解析失败,可能是缓存文件已损坏，删除并重新下载配置：" + key);
            // A missing, unreadable, corrupt or table-less cache hands the key and url to
            // requester.putValue.
            requester.putValue(key, url);
        }
    }

    @WorkerThread
    public void filterAndDownload(ArrayList<AutoStrategyConfigTables> tables, ResultCallback4<List<AutoStrategyConfigTables>> callback) {
        // A null or empty input answers the callback with an empty list and starts no download.
        if (tables == null || tables.size() == 0) {
            if (callback != null) {
                callback.onResult(new ArrayList<>());
            }
            return;
        }
        List<AutoStrategyConfigTables> downloadTable = new ArrayList<>();
        List<AutoStrategyConfigTables> totalTable = new ArrayList<>();
        AutoStrategyConfig config = AdPositionConfigs.getAdConfigProvider();
        for (int i = 0; i < tables.size(); i++) {
            AutoStrategyConfigTables adAutoStrategyConfigTables = tables.get(i);
            ArrayList<AutoStrategyConfig.AutoStrategyConfigItem> autoStrategyTable = findTables(config, adAutoStrategyConfigTables.getAutoStrategyId());
            // A non-empty cached table is attached in place and needs no download. Null and empty
            // both lead to a download and differ only in the log message.
            if (autoStrategyTable != null && autoStrategyTable.size() > 0) {
                adAutoStrategyConfigTables.setAdAutoStrategyTables(autoStrategyTable);
                totalTable.add(adAutoStrategyConfigTables);
            } else {
                if (autoStrategyTable == null) {
                    AdLog.i("ygsdk_AUTO_STG", "自动策略配置：" + adAutoStrategyConfigTables.getAutoStrategyId() + "，没有缓存配置，需要下载 ");
                } else {
                    AdLog.i("ygsdk_AUTO_STG", "自动策略配置：" + adAutoStrategyConfigTables.getAutoStrategyId() + "，有缓存,但表是空的，重新下载看看");
                }
                downloadTable.add(adAutoStrategyConfigTables);
                totalTable.add(adAutoStrategyConfigTables);
            }
        }

        // The callback fires before any download starts, so entries queued for download still have
        // no tables in the list it receives. callback must be non-null on this path.
        callback.onResult(totalTable);
        if (downloadTable.size() > 0) {
            // The same totalTable list the callback received is passed on, and downloadConfigs
            // appends to it only tables it does not already contain.
            downloadConfigs(totalTable, downloadTable);
        }
    }

    @Nullable
    public AdAutoStrategyProto.AdAutoStrategy readStrategy(String key) throws Exception {
        File configFile = getConfigFile(key);
        if (configFile.exists() && configFile.canRead()) {
            return parseStrategy(configFile);
        }
        return null;

    }

    public File getCachedFile(String key) {
        File configFile = getConfigFile(key);
        if (configFile.exists() && configFile.canRead()) {
            return configFile;
        }
        return null;
    }

    /**
     * The latch starts at tables.size() and each table counts it down exactly once. This happens
     * immediately when the table already has entries, otherwise in onSuccess or onFail. For
     * example, 3 tables with one already filled start at 3, drop to 2 at once, and reach 0 after
     * both requests answer.
     */
    public final void downloadConfigs(List<AutoStrategyConfigTables> totalTable, List<AutoStrategyConfigTables> tables) {
        if (tables.size() == 0) {
            return;
        }
        CountDownLatch downloadSignal = new CountDownLatch(tables.size());
        long nowTime = System.currentTimeMillis();
        for (AutoStrategyConfigTables table : tables) {
            String url = table.getUrl();
            String autoStrategyId = table.getAutoStrategyId();
            if (!totalTable.contains(table)) {
                totalTable.add(table);
            }
            if (table.getAdAutoStrategyTables() != null && table.getAdAutoStrategyTables().size() > 0) {
                downloadSignal.countDown();
            } else {
                requester.getValue(autoStrategyId, url, new RequestCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        // The count drops before loadCache runs, so the waiting task can log
                        // completion while the last cache file is still being converted.
                        downloadSignal.countDown();
                        loadCache(autoStrategyId, url);
                    }

                    @Override
                    public void onFail(String reason) {
                        downloadSignal.countDown();
                    }
                });
            }
        }

        // The wait runs on ThreadUtil so this method returns right after issuing the requests. A
        // request that never calls back only makes the logged result a timeout after 30 seconds.
        ThreadUtil.execute(() -> {
            awaitDownloads(downloadSignal, nowTime);
        });
    }

    @WorkerThread
    public void parseJsonConfigs(JSONArray jsonArray, ResultCallback4<List<AutoStrategyConfigTables>> callBack) {
        if (jsonArray == null || jsonArray.length() == 0) {
            if (callBack != null) {
                callBack.onResult(null);
            }
            return;
        }
        List<AutoStrategyConfigTables> downloadTable = new ArrayList<>();
        List<AutoStrategyConfigTables> totalTable = new ArrayList<>();
        AutoStrategyConfig config = AdPositionConfigs.getAdConfigProvider();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject autoConfig = jsonArray.optJSONObject(i);

            // Each element is turned back into a string and parsed by fastjson into
            // AutoStrategyConfigTables, so field mapping follows fastjson's bean rules.
            AutoStrategyConfigTables adConfig = JSON.parseObject(autoConfig.toString(), AutoStrategyConfigTables.class);

            ArrayList<AutoStrategyConfig.AutoStrategyConfigItem> table = findTables(config, adConfig.getAutoStrategyId());

            if (table != null && table.size() > 0) {
                adConfig.setAdAutoStrategyTables(table);
                totalTable.add(adConfig);
            } else {
                if (table == null) {
                    AdLog.i("ygsdk_AUTO_STG", "自动策略配置：" + adConfig.getAutoStrategyId() + "，没有缓存配置，需要下载");
                } else {
                    AdLog.i("ygsdk_AUTO_STG", "自动策略配置：" + adConfig.getAutoStrategyId() + "，有缓存,但表是空的，重新下载看看");
                }
                downloadTable.add(adConfig);
                totalTable.add(adConfig);
            }
        }
        callBack.onResult(totalTable);
        if (downloadTable.size() > 0) {
            downloadConfigs(totalTable, downloadTable);
        }
    }

    public void setRequester(AutoStrategyRequester autoStrategyRequester) {
        requester = autoStrategyRequester;
    }
}
