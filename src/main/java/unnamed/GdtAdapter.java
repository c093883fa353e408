/*
 * Connects the GDT ad SDK to the provider framework: it chooses an app id from the init
 * parameters, sets privacy switches, then starts the SDK asynchronously. initStarted and
 * pendingCallbacks coordinate overlapping init calls: the caller that wins the flag starts the
 * SDK, callers arriving meanwhile are queued, and notifyInitResult clears the flag and answers the
 * starter and every queued callback with the same result. Start results are moved to the main
 * thread before being reported. checkPermissions also requests phone, storage and location
 * permissions.
 */
package unnamed;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;

import com.qq.e.ads.cfg.MultiProcessFlag;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广点通插件sdk 代码接入类
 */
public class GdtAdapter extends AdProvider {

    /**
     * 广点通sdk对应的appId
     */
    public String appId;
    /**
     * True from the winning compareAndSet in init until notifyInitResult clears it; it marks an
     * attempt in flight, not a finished init.
     */
    public final AtomicBoolean initStarted = new AtomicBoolean(false);
    /**
     * Guarded by its own monitor; being a set, the same callback object queued twice is notified
     * once.
     */
    public final Set<InitCallback> pendingCallbacks = new HashSet<>();

    @Override
    public void setPrivacyAgreed(boolean z) {
        // The flag goes straight to GlobalSetting; this method only forwards and logs it.
        GlobalSetting.setAgreePrivacyStrategy(z);
        AdLog.debug(null,getPlatformName() + " 屏蔽个性化推荐: " + z);
    }

    public final void notifyInitResult(boolean success, String msg, InitCallback callback) {
        if (SceneAdSdk.isDebug()) {
            boolean isMainThread = Looper.getMainLooper() != null && Looper.getMainLooper().equals(Looper.myLooper());
            AdLog.info(null,getPlatformName() + " init 回调 :" + appId + ", isMainThread=" + isMainThread);
        }

        // Cleared before anyone is notified, so any later init call wins the compareAndSet and
        // runs the whole start sequence again.
        initStarted.set(false);
        if (callback != null) {
            callback.onResult(success, msg);
        }
        List<InitCallback> toNotify;
        // The queue is copied and cleared under the lock, and callbacks run after the lock is
        // released, so a callback that calls init cannot alter the set being iterated.
        synchronized (pendingCallbacks) {
            toNotify = new ArrayList<>(pendingCallbacks);
            pendingCallbacks.clear();
        }
        for (InitCallback pending : toNotify) {
            pending.onResult(success, msg);
        }
    }

    /**
     * 请求手机基本信息权限
     *
     * @param activity 上下文
     */
    @TargetApi(Build.VERSION_CODES.M)
    public final void requestPhonePermissions(Activity activity) {
        // Only permissions not yet granted are collected, and they are requested together; when
        // all three are granted nothing is requested.
        int result = 0;
        List<String> permissionList = new ArrayList<>();
        result = activity.checkSelfPermission(Manifest.permission.READ_PHONE_STATE);
        if (result != PackageManager.PERMISSION_GRANTED) {// 检测手机基本权限
            permissionList.add(Manifest.permission.READ_PHONE_STATE);
        }
        result = activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (result != PackageManager.PERMISSION_GRANTED) { // 检测sdcard写权限
            permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        result = activity.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION);
        if (result != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (permissionList.size() > 0) {
            String[] permissionArray = new String[permissionList.size()];
            permissionList.toArray(permissionArray);
            // The outcome arrives in the activity's onRequestPermissionsResult with request code
            // 1024.
            activity.requestPermissions(permissionArray, 1024);
        }
    }

    @Override
    public String getPlatformName() {
        return "GDT";
    }

    @Override
    public String getSdkVersion() {
        return "3.1.0.0";
    }

    @Override
    public int getSdkVersionCode() {
        return 30100;
    }

    @Override
    public boolean isSupportedFormat(int adStyleCode) {
        // Only style codes 6 and 12 are accepted, and only type code 6 in isSupportedType.
        return adStyleCode == 6
                || adStyleCode == 12;
    }

    @Override
    public boolean isSupportedType(int adTypeCode) {
        return adTypeCode == 6;
    }

    public String getAppId() {
        // Logs the id on every call, including a null or empty one before init has run.
        AdLog.info(null,getPlatformName() + " getAppId " + appId);
        return appId;
    }

    @Override
    public void init(Context context, AdInitParams params, InitCallback callback) {
        // Only the caller that flips false to true runs the start; a concurrent or repeat caller
        // gets an immediate success if init already finished, otherwise its callback waits in
        // pendingCallbacks while the start runs, or hears the finished result at once. A null
        // callback is simply dropped.
        if (!initStarted.compareAndSet(false, true)) {
            if (callback != null) {
                if (isInitFinished()) {
                    callback.onResult(true, null);
                    AdLog.warn(null,"广点通异步初始化已完成，直接返回");
                } else {
                    boolean queued;
                    synchronized (pendingCallbacks) {
                        // Rechecking the flag inside the lock pairs with notifyInitResult, which
                        // clears the flag before draining under the same lock; a callback added
                        // while the flag still reads true is therefore in the set when the drain
                        // runs, otherwise it is answered directly below.
                        queued = initStarted.get();
                        if (queued) {
                            pendingCallbacks.add(callback);
                        }
                    }
                    if (queued) {
                        AdLog.warn(null,"广点通初始化中，等待回调");
                    } else {
                        callback.onResult(isInitFinished(), null);
                    }
                }
            }
            return;
        }
        appId = params.getAppId();
        // When the primary id is empty, the first entry of the GDT id list is used; a null or
        // empty list leaves it empty and falls into the failure branch.
        if (TextUtils.isEmpty(appId)) {
            List<String> appIds = params.getAppIds("GDT");
            if (appIds != null) {
                if (appIds.size() == 0) {
                    //do nothing.
                } else {
                    appId = appIds.get(0);
                }
            }
        }
        if (TextUtils.isEmpty(appId)) {
            String msg = "广点通插件sdk 初始化失败，appid 为空";
            AdLog.error(null,msg);
            // Failure goes through notifyInitResult so the flag is cleared and any queued
            // callbacks hear the same failure.
            notifyInitResult(false, msg, callback);
            return;
        }
        // 在需要停止收集的权限前调用隐私开关
        Map<String, Boolean> map = new HashMap<>();
        // Both entries are set to false and applied before initWithoutStart and start are called.
        map.put("ssid", false);
        map.put("bssid", false);
        GlobalSetting.setAgreeReadPrivacyInfo(map);

        // 不允许主动采集设备安装列表
        GlobalSetting.setEnableCollectAppInstallStatus(false);

        // 开启多进程使用标识
        MultiProcessFlag.setMultiProcess(true);

        // initWithoutStart must come before start; the start listener may be invoked on a thread
        // other than the main one.
        GDTAdSdk.initWithoutStart(context, appId);
        GDTAdSdk.start(new GDTAdSdk.OnStartListener() {
            @Override
            public void onStartSuccess() {
                boolean isMainThread = Looper.getMainLooper() != null && Looper.getMainLooper().equals(Looper.myLooper());
                AdLog.info(null,getPlatformName() + " init 成功 :" + appId + ", isMainThread=" + isMainThread);
                // onInitSuccess runs before callbacks are notified, both inside the same runnable.
                Runnable runnable = () -> {
                    onInitSuccess();
                    notifyInitResult(true, null, callback);
                };
                // Runs inline when already on the main looper, otherwise hands the work to
                // AsyncExecutor.runOnMainThread.
                if (isMainThread) {
                    runnable.run();
                } else {
                    AsyncExecutor.runOnMainThread(runnable);
                }
            }

            @Override
            public void onStartFailed(Exception e) {
                boolean isMainThread = Looper.getMainLooper() != null && Looper.getMainLooper().equals(Looper.myLooper());
                String msg = getPlatformName() + " init 失败 :" + appId + ", isMainThread=" + isMainThread;
                AdLog.error(null, msg);
                Runnable runnable = () -> {
                    notifyInitResult(false, msg, callback);
                };
                if (isMainThread) {
                    runnable.run();
                } else {
                    AsyncExecutor.runOnMainThread(runnable);
                }
            }
        });
    }


    @Override
    public void checkPermissions(Activity activity) {
        super.checkPermissions(activity);
        // The base class checks run first, then this provider's own permission request.
        requestPhonePermissions(activity);
    }

    @Override
    public void initLegacy(Context context, AdInitParams params) {
        AdLog.warn(null,"广点通初始化，调用老init()方法");
        // With a null callback, the result reaches only callbacks queued by concurrent init calls.
        init(context, params, null);
    }
}
