/*
 * Starts an ad SDK and answers each caller with the outcome while a start is in flight. In
 * initialize, the caller that flips initializing from false to true configures and starts TTAdSdk.
 * Callers arriving meanwhile are answered at once or parked in pendingCallbacks. A missing app id,
 * or the SDK's success or fail callback, ends in notifyInitResult, which clears the flag and
 * drains the set. Personalization is pushed as a JSON config, permissions are requested on an
 * attached activity while allowPersonalized is set, and CustomController supplies device
 * identifiers.
 */
package unnamed;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

public class CsjInitializer extends AdContext {

    /**
     * Callbacks from callers that arrived during a start, guarded by the set's own monitor.
     * Because it is a HashSet, one callback object added twice is notified once.
     */
    public final Set<ResultCallback> pendingCallbacks = new HashSet<>();
    /**
     * True only between the winning compareAndSet in initialize and the next notifyInitResult. A
     * call after that wins the flag again and runs the start path.
     */
    public final AtomicBoolean initializing = new AtomicBoolean(false);

    @Override
    public void setPersonalizedEnabled(boolean enabled) {
        // Example: enabled false produces an array holding one object, with name personal_ads_type
        // and value "0", which is passed to updateAdConfig.
        String customAdConfig = buildPersonalAdsConfig(enabled);
        TTAdConfig.Builder configBuilder = new TTAdConfig.Builder();
        configBuilder.data(customAdConfig);
        TTAdSdk.updateAdConfig(configBuilder.build());
        AdLog.debug(null, getName() + " 屏蔽个性化推荐: " + enabled);
    }

    /**
     * Clears the flag before notifying. The direct callback runs first; the queued ones are
     * copied and the queue emptied under the set's lock, then each is notified once outside it.
     */
    public final void notifyInitResult(boolean success, String module, ResultCallback callback) {
        // The flag is cleared before the lock is taken. A caller whose queue check runs inside the
        // lock after this sees false and is answered directly, rather than joining a set that is
        // about to be drained.
        initializing.set(false);
        if (callback != null) {
            callback.onResult(success, module);
        }
        List<ResultCallback> toNotify;
        synchronized (pendingCallbacks) {
            toNotify = new ArrayList<>(pendingCallbacks);
            pendingCallbacks.clear();
        }
        // Notifying from the copy lets a callback call back into initialize, which may add to the
        // set, without changing the list being iterated.
        for (ResultCallback pendingCallback : toNotify) {
            pendingCallback.onResult(success, module);
        }
    }

    /**
     * Returns the array as a JSON string. If building the entry throws, the trace is printed and
     * the array as built so far, possibly "[]", is returned.
     */
    public final String buildPersonalAdsConfig(boolean enabled) {
        JSONArray array = new JSONArray();

        try {
            JSONObject jsonObj1 = new JSONObject();
            jsonObj1.put("name", "personal_ads_type");
            jsonObj1.put("value", enabled ? "1" : "0");
            array.put(jsonObj1);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return array.toString();
    }

    /**
     * Collects each of the four permissions not yet granted and asks for them in one request;
     * nothing is requested when all are granted. Activity.checkSelfPermission and
     * requestPermissions exist only from API 23, so callers must be on that level.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public final void requestPhonePermissions(Activity activity) {
        List<String> notGrantedList = new ArrayList<>();
        if (activity.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            notGrantedList.add(Manifest.permission.READ_PHONE_STATE);
        }

        if (activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            notGrantedList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (activity.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            notGrantedList.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }

        if (activity.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            notGrantedList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }

        if (notGrantedList.size() > 0) {
            String[] permissions = new String[notGrantedList.size()];
            notGrantedList.toArray(permissions);
            // 0x401 is the request code the activity's permission result callback will carry back.
            activity.requestPermissions(permissions, 0x401);
        }
    }

    @Override
    public void initialize(final Context context, AdSdkParams params, final ResultCallback callback) {
        // only the first caller starts the SDK; later callers are answered at once or queued
        if (!initializing.compareAndSet(false, true)) {
            // A caller arriving mid-start gets true at once if isEnabled() already holds;
            // otherwise it waits in pendingCallbacks while the start is still running, or hears
            // the finished result at once. A null callback is never recorded.
            if (callback != null) {
                if (isEnabled()) {
                    callback.onResult(true, null);
                    AdLog.info(null, "穿山甲异步初始化已完成，直接返回");
                }
                else {
                    boolean queued;
                    synchronized (pendingCallbacks) {
                        // The flag is read inside the same lock notifyInitResult uses to drain. A
                        // callback added while it is true is drained later, and one that sees
                        // false is answered directly, so none is missed.
                        queued = initializing.get();
                        if (queued) {
                            pendingCallbacks.add(callback);
                        }
                    }
                    if (queued) {
                        AdLog.info(null, "穿山甲初始化中，等待回调");
                    } else {
                        callback.onResult(isEnabled(), null);
                    }
                }
            }
            return;
        }

        AdLog.info(null, "穿山甲初始化，调用异步init()方法");
        // An empty app id falls back to the first entry of getPrivacyPolicyUrlOf("CSJ"); a null or
        // empty list leaves it empty.
        String appId = params.getAppId();
        if (TextUtils.isEmpty(appId)) {
            List<String> urlList = params.getPrivacyPolicyUrlOf("CSJ");
            if (urlList != null && urlList.size() > 0) {
                appId = urlList.get(0);
            }
        }

        if (TextUtils.isEmpty(appId)) {
            AdLog.error(null, "穿山甲sdk 初始化失败，appid 为空");
            // This failure still goes through notifyInitResult, which clears the flag so a later
            // call can retry and answers queued callers with false.
            notifyInitResult(false, "穿山甲sdk 初始化失败，appid 为空", callback);
            return;
        }

        TTAdConfig.Builder configBuilder = new TTAdConfig.Builder()
                .appId(appId).useTextureView(true)
                .appName(params.getAppName())
                .titleBarTheme(1)
                .allowShowNotify(true)
                .debug(params.isDebug())
                .directDownloadNetworkType(4, 3, 5, 2)
                .supportMultiProcess(true);

        CustomController customController = new CustomController(context);

        configBuilder.customController(customController);

        TTAdSdk.init(context, configBuilder.build());

        // start follows init. Its outcome reaches callers only through one of the two callbacks
        // below, so initializing stays true until one of them fires.
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void success() {
                // enable() comes before notifying, so isEnabled() already holds for every caller
                // answered from here on.
                enable();
                AdLog.info(null, "穿山甲异步初始化完成");
                notifyInitResult(true, null, callback);
            }

            @Override
            public void fail(int code, String msg) {
                // Example: code 1 with msg "timeout" gives "csj sdk 初始化失败, 1 : timeout", which
                // becomes the module string each callback receives.
                String message = String.format(Locale.CHINA, "csj sdk 初始化失败, %d : %s", code, msg);
                AdLog.error(null, message);
                notifyInitResult(false, message, callback);
            }
        });
    }

    @Override
    public void onActivityAttached(Activity activity) {
        super.onActivityAttached(activity);
        // Permissions are asked only while allowPersonalized is true. The flag is then cleared
        // whatever its value, so at most one attach per setting of the flag triggers a request.
        if (allowPersonalized) {
            requestPhonePermissions(activity);
        }
        allowPersonalized = false;
    }

    @Override
    public void loadAd(Context context, AdSdkParams params) {
        AdLog.info(null, "穿山甲初始化，调用老init()方法");
        // A null callback is handled on both paths: the waiting branch skips it and
        // notifyInitResult checks for null.
        initialize(context, params, null);
    }

    @Override
    public boolean isSupportedOption(int option) {
        // True for exactly five option values; every other int is unsupported.
        return option == 2
                || option == 4
                || option == 6
                || option == 8
                || option == 12;
    }

    @Override
    public String getName() {
        return "CSJ";
    }

    public static final class CustomController extends TTCustomController {

        /**
         * Holds the application context taken from the constructor argument, not the argument
         * itself.
         */
        public Context appContext;
        
        public CustomController(Context context) {
            appContext = context.getApplicationContext();
        }

        @Override
        public boolean isCanUsePhoneState() {
            // Reports phone state as unusable, while getDevImei still supplies a value from
            // ChannelProvider.
            return false;
        }

        @Override
        public String getDevImei() {
            return ChannelProvider.getImei(appContext);
        }

        @Override
        public boolean alist() {
            return false;
        }

        @Override
        public String getDevOaid() {
            // The OAID is fetched from DeviceIdProvider's event builder on every call.
            return DeviceIdProvider.getEventBuilder().getOaid();
        }
    }

    @Override
    public boolean needsPrivacyConsent() {
        return true;
    }

    @Override
    public boolean needsOption(int option) {
        // This set differs from isSupportedOption: 5 is needed here but is not listed as
        // supported.
        return option == 2 || option == 5;
    }
}
