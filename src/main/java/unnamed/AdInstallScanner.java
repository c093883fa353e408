/*
 * Keeps a list of apps that ad clicks should lead users to install, saves it in MMKV, and checks
 * on a background thread whether each app has been installed, reporting each install it finds. The
 * constructor restores the saved list. enqueue passes an ad holder to addPendingApp, which stores
 * an entry and calls ensureScanning to start the thread and post an immediate scan. Each scan
 * drops expired entries, reports and drops installed ones, saves the list asynchronously, and
 * posts itself again a minute later while entries remain. The pendingApps map is shared between
 * callers and the scan thread.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 广告安装监控 扫描器
 */
public class AdInstallScanner {
    /**
     * Runs once, through SingletonHolder. The storage field initializer runs before this body, so
     * storage is ready here. Entries restored here are not scanned until startScan or a new
     * enqueue calls ensureScanning.
     */
    public AdInstallScanner() {
        //初始化
        String appPackNamesJson = storage.decodeString(PACK_NAMES_KEY);
        if (!TextUtils.isEmpty(appPackNamesJson)) {
            // A missing or empty saved string, or a parse result of null, leaves the map empty.
            Map<String, PendingInstallApp> appPackMap = GsonUtils.fromJson(appPackNamesJson, new TypeToken<Map<String, PendingInstallApp>>() {
            }.getType());
            if (appPackMap != null) {
                pendingApps.putAll(appPackMap);
            }
        }
    }

    /**
     * The JVM initializes this holder class, and so creates the instance, on its first use, such
     * as the first getInstance call.
     */
    public static class SingletonHolder {
        public static final AdInstallScanner INSTANCE = new AdInstallScanner();

        public static AdInstallScanner getInstance() {
            return INSTANCE;
        }
    }

    public static AdInstallScanner getInstance() {
        return SingletonHolder.getInstance();
    }

    public static final String STATISTICS_TAG = "AD_CLICK_INSTALL_STATISTICS";//广告点击统计

    public static final String LOG_TAG = "AD_CLICK_INSTALL_STATISTICS";

    /**
     * 本地存储 未安装应用包名
     */
    public static final String PACK_NAMES_KEY = "AD_CLICK_INSTALL_APP_PACK_NAMES";
    /**
     * Opened by STATISTICS_TAG; it holds the pending map as one JSON string under PACK_NAMES_KEY.
     */
    public final MMKV storage = MmkvStore.getMmkv(STATISTICS_TAG);

    /**
     * Keyed by package name, so adding the same package again replaces the earlier entry. Its
     * iterators do not throw on concurrent change, which lets enqueue add entries while a scan
     * runs.
     */
    public final Map<String/*包名*/, PendingInstallApp> pendingApps = new ConcurrentHashMap<>();

    /**
     * Null until the first ensureScanning call, which creates and starts it; later calls reuse it.
     */
    public ScanThread scanThread;

    /**
     * 扫描器启动入口
     */
    public void startScan() {
        // Both checks must pass before any thread is started; with nothing restored or queued,
        // startScan does nothing.
        if (!SceneAdSdk.getConfig().isAdInstallStatisticsEnabled()) {
            AdLog.log(LOG_TAG, "\u5f53\u524d\u529f\u80fd\u5df2\u5173\u95ed");
            return;
        }
        if (pendingApps.isEmpty()) {
            AdLog.log(LOG_TAG, "\u5f53\u524d\u7f13\u5b58\u5b89\u88c5\u5217\u8868\u4f4d\u7a7a\uff0c\u4e0d\u542f\u52a8\u626b\u63cf");
            return;
        }
        //启动扫描
        ensureScanning();
    }

    /**
     * 外部安装应用对象到列表
     *
     * @param adHolder 广告面板对象
     */
    public void enqueue(TimedAdHolder adHolder) {
        if (!SceneAdSdk.getConfig().isAdInstallStatisticsEnabled()) {
            AdLog.log(LOG_TAG, "\u5f53\u524d\u529f\u80fd\u5df2\u5173\u95ed");
            return;
        }
        if (adHolder == null) {
            return;
        }
        addPendingApp(adHolder);
    }

    /**
     * 确保安装扫描器开始
     */
    public final void ensureScanning() {
        if (scanThread == null) {
            Runnable callback = this::scanPending;
            scanThread = new ScanThread(callback);
            scanThread.startAndInit();
        }
        if (!pendingApps.isEmpty()) {
            AdLog.log(LOG_TAG, "\u672a\u5b89\u88c5\u5217\u8868\u4f4d\u4e0d\u4e3a\u7a7a\uff0c\u5f00\u59cb\u542f\u52a8\u626b\u63cf");
            // A delay of 0 clears any scan already waiting on the handler and runs one now, so a
            // new entry is checked at once rather than at the end of the current minute.
            scanThread.scheduleDelayed(0);
        }
    }

    /**
     * 将目标应用添加到安装列表
     *
     * @param adHolder 广告面板对象
     */
    public final void addPendingApp(TimedAdHolder adHolder) {
        // Already-installed packages are not queued and trigger no scan. The new entry is written
        // to MMKV only by the saveAsync that ends the next scan.
        PendingInstallApp app = new PendingInstallApp();
        // The value from getAdId is used as the package name and map key.
        String packageName = adHolder.getAdId();
        if (AppUtils.isAppInstalled(packageName)) {
            AdLog.log(LOG_TAG, packageName + " \u5df2\u7ecf\u5b89\u88c5");
            return;
        }
        app.setPackageName(packageName);
        app.setCreatedAt(adHolder.getCreatedAt());
        // The ad is kept as JSON so it survives a restart and can later be read back as a
        // StatisticsAdBean for the report.
        app.setAdJson(GsonUtils.toJson(adHolder.ad));
        pendingApps.put(packageName, app);
        ensureScanning();
    }

    /**
     * 扫描安装列表，将安装完成的广告应用上报
     */
    private void scanPending() {
        // Returning here posts no follow-up, which ends the periodic loop until ensureScanning
        // runs again.
        if (pendingApps.isEmpty()) {
            AdLog.log(LOG_TAG, "\u672a\u5b89\u88c5\u5217\u8868\u4f4d\u7a7a\uff0c\u505c\u6b62\u626b\u63cf");
            return;
        }
        AdLog.log(LOG_TAG, "\u672a\u5b89\u88c5\u5217\u8868\u4f4d\u4e0d\u4e3a\u7a7a\uff0c\u5f00\u59cb\u626b\u63cf\u5217\u8868");
        if (SceneAdSdk.isDebug()) {
            AdLog.log(LOG_TAG, "\u626b\u63cf\u5217\u8868\uff1a" + pendingApps);
        }

        //扫描列表包名
        Set<String> packNameSet = pendingApps.keySet();
        // Iteration does not remove from pendingApps; entries may still be added concurrently.
        // Removals are collected and applied after the loop.
        Iterator<String> it = packNameSet.iterator();
        //过期 or 已检测的应用缓存
        List<String> packNameRemove = new ArrayList<>();
        while (it.hasNext()) {
            String packageName = it.next();
            PendingInstallApp appBean = pendingApps.get(packageName);
            // Expired entries are dropped without any install report.
            if (appBean.isExpired()) {
                AdLog.log(LOG_TAG, packageName + " \u5df2\u8fc7\u671f\uff0c\u4e0d\u518d\u626b\u63cf\u6b64\u5305\u540d");
                // 添加到删除列表，避免在迭代中移除元素
                packNameRemove.add(packageName);
                continue;
            }
            if (AppUtils.isAppInstalled(packageName)) {
                AdLog.log(LOG_TAG, packageName + " \u5df2\u7ecf\u5b89\u88c5");
                String adHolderJson = pendingApps.get(packageName).getAdJson();
                // An entry without ad JSON is still dropped, but nothing is reported.
                if (adHolderJson != null) {
                    StatisticsAdBean statisticsAdBean = GsonUtils.fromJson(adHolderJson, StatisticsAdBean.class);
                    statisticsAdBean.setInstalled(true);
                    //上报广告安装成功统计
                    AdStatReporter.reportInstallSuccess(statisticsAdBean);
                }
                // 添加到删除列表，避免在迭代中移除元素
                packNameRemove.add(packageName);
                continue;
            }
            AdLog.log(LOG_TAG, packageName + " \u672a\u5b89\u88c5");
        }
        //统计成功安装 or 已检测应用包名，执行缓存清理动作
        for (String packNameRess : packNameRemove) {
            // Removing after the loop keeps the key iteration free of changes made by this scan.
            pendingApps.remove(packNameRess);
        }
        // Saves even when the map is now empty, so the stored list is cleared as well.
        saveAsync();
        //列表仍存在 待处理应用
        if (!pendingApps.isEmpty()) {
            AdLog.log(LOG_TAG, "1\u5206\u949f\u540e\uff0c\u91cd\u65b0\u626b\u63cf");
            // 60 * 1000 = 60000 ms, one minute; scheduleDelayed removes any earlier post first, so
            // at most one scan waits at a time.
            scanThread.scheduleDelayed(60 * 1000);
        } else {
            AdLog.log(LOG_TAG, "\u626b\u63cf\u5217\u8868\u4e3a\u7a7a\uff0c\u4e0d\u626b\u63cf");
        }
    }

    /**
     * 保存 pendingApps 到 MMKV
     */
    private void savePending() {
        // Writes the whole current map, overwriting the previously stored value.
        String json = GsonUtils.toJson(pendingApps);
        storage.encode(PACK_NAMES_KEY, json);
    }

    public final void saveAsync() {
        TaskScheduler.getInstance().execute(this::savePending);
    }

    /**
     * 保存待处理安装应用的扫描线程
     */
    public static class ScanThread extends HandlerThread {
        /**
         * Set in startAndInit; scheduleDelayed must not be called before that.
         */
        public Handler handler;
        public final Runnable callback;

        public ScanThread(Runnable callback) {
            super(LOG_TAG);
            this.callback = callback;
        }

        /**
         * 初始化&开启线程
         */
        public final void startAndInit() {
            // getLooper blocks until the started thread has prepared its looper, so the handler
            // posts onto this thread.
            start();
            if (handler == null) {
                handler = new Handler(getLooper());
            }
        }

        /**
         * 延迟任务
         *
         * @param delayed 延迟时间
         */
        public final void scheduleDelayed(long delayed) {
            //移除之前后续需要执行的任务
            handler.removeCallbacksAndMessages(null);
            //重新启动
            handler.postDelayed(callback, delayed);
        }
    }
}
