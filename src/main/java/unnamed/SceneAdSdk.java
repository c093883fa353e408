/*
 * Static entry point for the SDK. `init` first stores the shared application and config. It then
 * runs core component setup once, skipping it if `initSdkLite` already did, and starts ad
 * strategy, ad sources and downloads. Only then does it mark the SDK initialized; in the main
 * process it also starts reporting, lifecycle observation and a background pass for OAID, IMEI and
 * account creation. All state lives in static fields, so `initialized` and `pendingInit` gate most
 * public calls: some accept either flag, some need full init and warn or return null, and some
 * throw through `checkInit`. Most other methods forward to singletons or to services fetched from
 * `ServiceLocator`, which `initSdkComponents` initializes.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.android.volley.VolleyError;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;
import com.tencent.mmkv.MMKV;
import com.tencent.mmkv.MMKVLogLevel;
import com.tencent.vasdolly.helper.ChannelReaderUtil;
import com.yao.guang.adcore.ad.cacheNoty.AdCacheMonitor;
import com.yao.guang.adcore.core.managers.ProcessLifecycleObserver;
import com.yao.guang.base.beans.UserInfo;
import com.yao.guang.base.log.LogConfigE;
import com.yao.guang.base.services.function.FunctionInnerBuy;
import com.yao.guang.convert.Convert;
import com.yao.guang.pack.activity.LogoutTipActivity;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * SDK 对外入口类
 *
 * <p>SDK 的公共 API 方法统一在此类声明。</p>
 */
public class SceneAdSdk {

    /**
     * Compared against `config.sdkStatus()` by `getSdkStatus` and `isOfflineMode`; any status
     * other than this one counts as offline.
     */
    public static final int STATUS_NORMAL = 1; // 正常模式
    /**
     * Declared alongside `STATUS_NORMAL`; `isOfflineMode` treats it like every other non-normal
     * status.
     */
    public static final int STATUS_PENDING = 2; // 待激活模式

    /** 是否已完成初始化 */
    public static boolean initialized = false;
    /** 极简初始化已执行，完整初始化尚未完成 */
    public static boolean pendingInit = false;
    /**
     * Assigned by `setPrivacyFlags`, `init` and `initSdkLite` before anything else runs, because
     * the process-name checks and `initSdkComponents` read it.
     */
    public static Application application;
    /**
     * Dereferenced without null checks by `initSdkComponents`, `initOaid`, `initImei`,
     * `buildSignatureParams`, `getSessionKey` and `notifyComplete`, so these must run only after
     * `init`, `initSdkLite` or `setConfig` has set it.
     */
    public static YGSdkParams config;
    /**
     * Read only through `isImeiRequested`.
     */
    public static boolean imeiRequested = false;
    /**
     * Shared with `WechatPayService` by `registerUserListener`; the `createAccount` callbacks read
     * it when the response arrives, so the listener current at that moment is the one notified.
     */
    public static LoginListener loginListener = null;
    /**
     * A single shared builder; `setUserProperty`, `setChannelProperty` and `setAppProperty` each
     * update it and return it for chaining, and `getDeviceId` reads its device id first.
     */
    public static EventBuilder eventBuilder = new EventBuilder();
    /**
     * Replaced wholesale by `setSession`; `hasSession` requires it non-null with a non-empty key.
     */
    public static SessionInfo session;
    /**
     * Set only through `setSdkChannel`.
     */
    public static String sdkChannel;
    /**
     * Holds the current process name as returned by `PackageUtils.getProcessName`, filled lazily
     * by `getCachedDeviceId`.
     */
    public static String cachedDeviceId;
    /** 初始化完成前暂存的 userId，初始化完成后自动回灌 */
    public static String pendingUserId = null;

    /**
     * Writes the key into the shared `eventBuilder` and returns that same instance, so chained
     * calls accumulate on one object.
     */
    public static EventBuilder setUserProperty(String key) {
        eventBuilder.setUserProperty(key);
        return eventBuilder;
    }

    /**
     * 获取产品 ID。
     *
     * @return 产品 ID，如果未设置配置则返回空字符串
     */
    public static String getProductId() {
        // This is the same value `buildSignatureParams` sends as `prdid`.
        return config != null ? config.privacyCategory() : "";
    }

    /**
     * Returns an empty string rather than null before a config exists, so callers can concatenate
     * safely.
     */
    public static String getAppKey() {
        YGSdkParams params = config;
        if (params != null) {
            return params.appKey();
        }
        return "";
    }

    /**
     * Keeps the listener here for `createAccount` and also hands it to `WechatPayService`. Because
     * it fetches that service from `ServiceLocator`, call it after core components are
     * initialized.
     */
    public static void registerUserListener(LoginListener listener) {
        loginListener = listener;
        ServiceLocator.getService(WechatPayService.class).setLoginListener(listener);
    }

    /**
     * With no config yet, debug mode is off. This is why debug-only branches in `getChannel` and
     * `initSdkComponents` are skipped before configuration.
     */
    public static boolean isDebugMode() {
        if (config == null) {
            return false;
        }
        return config.isDebugEnabled();
    }

    /**
     * 禁用系统对隐藏 API 调用的警告。
     *
     * <p>Android P (API 28+) 起系统会对调用隐藏 API 的应用给出警告，
     * 此处通过反射放开访问权限并关闭隐藏 API 警告。</p>
     *
     * <p>每一步都放在独立的 try-catch 中，某一步反射失败不影响后续初始化。</p>
     */
    public static void disableHiddenApiWarning() {
        // Android P 以下无此问题
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            // Nothing to do below API 28, so both reflective steps are skipped.
            return;
        }
        // 步骤一：放开 PackageParser$Package 构造函数的访问权限
        try {
            Class<?> packageParser = Class.forName("android.content.pm.PackageParser$Package");
            Constructor<?> constructor = packageParser.getDeclaredConstructor(String.class);
            // Only makes the constructor accessible; no instance is created.
            constructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 步骤二：将 ActivityThread 中"隐藏 API 警告已显示"标记置为 true
        try {
            Class<?> clazz = Class.forName("android.app.ActivityThread");
            java.lang.reflect.Method currentActivityThread = clazz.getDeclaredMethod("currentActivityThread");
            currentActivityThread.setAccessible(true);
            // `currentActivityThread` is static, so it is invoked with a null target to obtain the
            // process's `ActivityThread` instance.
            Object activityThread = currentActivityThread.invoke(null);
            Field mHiddenApiWarningShown = clazz.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            // Setting the flag on the live instance marks the warning as already shown for this
            // process.
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 检查应用是否可用
     *
     * <p>未初始化时只打印提示，检查仍会继续执行。</p>
     *
     * @param activity       上下文
     * @param unusableHandle 不可用状态处理器
     */
    public static void checkAppUsable(Activity activity, UnusableHandle unusableHandle) {
        // The check accepts either the lite or the full init state; unlike `track`, it only warns
        // and still proceeds.
        if (!isPendingInit() && !isInitialized()) {
            AdLog.warn(null, "请先初始化再调用 checkAppUnusable");
        }
        // The usable state is reset to 0 before each check, so a result from an earlier check does
        // not carry over into this one.
        AppUsableState.set(0);
        CacheManager cacheManager = CacheManager.getInstance();
        cacheManager.checkAppUnusable(unusableHandle);
    }


    /**
     * 获取 aliUserId
     *
     * @return aliUserId，如果用户服务不可用或没有用户信息则返回 null
     */
    public static String getAliUserId2() {
        // Calls `getUserInfo()` twice, so a user cleared between the calls could still yield a
        // null dereference path in `UserInfo`; both calls must return the same object for the
        // result to be consistent.
        UserModuleApi userModule = ServiceLocator.getService(UserModuleApi.class);
        if (userModule != null && userModule.getUserInfo() != null) {
            return userModule.getUserInfo().getAliUserId();
        }
        return null;
    }

    /**
     * 事件埋点打点
     *
     * <p><b>注意：</b>使用前请确保已正确调用 {@link #init(Application, YGSdkParams)} 初始化 SDK。</p>
     *
     * @param key   事件名称
     * @param value 事件属性（JSONObject）
     */
    public static void track(String key, JSONObject value) {
        // Events are dropped, not queued, when neither lite nor full init has run.
        if (!isPendingInit() && !isInitialized()) {
            AdLog.warn(null, "请先初始化再调用 SceneAdSdk.track");
            return;
        }
        StatisticsDataApi.getInstance().track(key, value);
    }

    /**
     * 获取并缓存当前进程名称
     *
     * <p>首次调用时通过 {@link PackageUtils} 获取，之后返回缓存值。</p>
     *
     * @param context 上下文
     * @return 当前进程名称
     */
    public static String getCachedDeviceId(Context context) {
        // Only a non-empty result is cached. If the lookup returns empty or null, the next call
        // asks `PackageUtils` again.
        if (TextUtils.isEmpty(SceneAdSdk.cachedDeviceId)) {
            SceneAdSdk.cachedDeviceId = PackageUtils.getProcessName(context);
        }
        return SceneAdSdk.cachedDeviceId;
    }

    /**
     * SDK初始化（推荐在Application中调用）
     *
     * <p>应用启动时只需要调用一次{@code SceneAdSdk.init(this, ygSdkParams);}。</p>
     *
     * @param application Android Application 实例
     * @param config      SDK 配置参数
     */
    @MainThread
    public static void init(Application application, YGSdkParams config) {
        // This runs before the duplicate-init guard, so every call to `init` stores the
        // application and refreshes the privacy flags, even a repeated one.
        SceneAdSdk.setAppAndPrivacy(application, false);

        // 防止重复初始化
        if (SceneAdSdk.initialized) {
            return;
        }

        // `config` must be non-null here; a null config fails at this first dereference.
        if (config.isDebugEnabled()) {
            String userIdStr = config.forceNatureUser();
            if(!TextUtils.isEmpty(userIdStr)){
                // The parse result is discarded. In debug mode a non-empty `forceNatureUser` value
                // that is not an integer throws `NumberFormatException` and aborts init. For
                // example, "123" passes and "abc" throws.
                Integer.parseInt(userIdStr);
            }
        }
        // 注入Application实例
        Utils.init(application);
        // The application must be stored before `isNotFileDownloaderProcess`, because the
        // process-name lookup reads this field.
        SceneAdSdk.application = application;
        AdLog.setDebug(config.isDebugEnabled());


        // The config is assigned before the downloader-process exit, so even that process keeps
        // the config while `initialized` stays false.
        SceneAdSdk.config = config;
        PropertyUtils.init(application);
        SdkContext.init(application);
        SystemClock.currentThreadTimeMillis();
        // 文件下载进程中不执行完整初始化
        if (!isNotFileDownloaderProcess(application)) {
            // In the file-downloader process, init stops here and `initialized` is never set, so
            // `checkInit`-guarded calls in that process throw.
            return;
        }

        // 禁用Android P的隐藏API反射限制
        disableHiddenApiWarning();

        // Cached attribution state is restored before channel setup and component init, which run
        // later in this method.
        AttributionManager.getInstance().loadCachedState();

        ChannelProvider.init(SceneAdSdk.application);
        // 极简初始化已执行过核心组件初始化时跳过
        if (!pendingInit) {
            // `initSdkLite` sets `pendingInit` after running the same components, so this skip
            // avoids registering lifecycle callbacks and cache notifiers twice.
            initSdkComponents();
        }
        ModuleInitializer.getInstance().init(SceneAdSdk.application, config);
        SdkLogHelper.reportInitConfig(config);

        // Ad position configs are preloaded before the strategy manager starts, which refreshes if
        // stale and then flushes any refresh queued earlier.
        AdPositionConfigs.preload();


        AdStrategyManager.getInstance().init();
        AdStrategyManager.getInstance().refreshIfStale();
        AdStrategyManager.getInstance().flushPendingRefresh();

        DownloadHelper.init(application);

        // Ad sources receive the final config here; `setAdDebug` later goes through the same
        // `initialize` call.
        AdSourceManager.initialize(config);

        // The flag flips before `flushPendingUserId`. `setUserId` would otherwise park the id
        // again instead of applying it.
        SceneAdSdk.initialized = true;
        // Clearing `pendingInit` marks that the full path has replaced the lite one; lite-or-full
        // gates keep passing through `initialized`.
        SceneAdSdk.pendingInit = false;
        // 以下只在主进程执行
        if (isMainProcess(SceneAdSdk.application)) {
            AnalyticsReporter.getInstance(application).reportInitialize();
            ProcessLifecycleObserver.register();
            // 其余服务在后台线程初始化
            initAsync(application);
            BlackBoxManager.init(SceneAdSdk.application);
            AppUsageMonitor.getInstance().start(application);
        }
        // A negative value disables usage-time monitoring; zero or more starts it with that value.
        if (config.listenUsageTimeActivityFullName() >= 0) {
            UsageTimeMonitor.getInstance().start(config.listenUsageTimeActivityFullName());
        }
        // 回灌初始化完成前暂存的 userId
        flushPendingUserId();

        // The installed-app scan starts in every process that reaches this point, not only the
        // main one.
        AdInstallScanner.getInstance().startScan();

        if (isDebugMode()) {
            DebugTools.init(application);
            InstalledAppChecker.init(application);
        }

        // The startup task runs last, after every component above has been initialized.
        new StartupTask().run(application);

    }

    /**
     * 设置用户ID
     *
     * <p>如果 SDK 尚未完成初始化（{@code initialized == false}），userId 会暂存到
     * {@code pendingUserId} 中，初始化完成后由 {@link #flushPendingUserId()} 自动回灌。</p>
     *
     * @param userId 用户ID，为空时不做处理
     */
    public static void setUserId(String userId) {
        // 初始化未完成时暂存，初始化末尾统一回灌
        if (!initialized) {
            // Only the latest call before init is kept: two calls store A then B, and B alone is
            // replayed. An empty value is stored too, but `flushPendingUserId` ignores it.
            pendingUserId = userId;
            return;
        }
        checkInit();
        // 忽略空值
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        if (config != null) {
            // The user id is written into the config through `setChannel`, then uploaded through
            // `ShenceUploader`.
            config.setChannel(userId);
        }
        ShenceUploader.getInstance(application).uploadActivityChannel(userId);
    }

    /**
     * 获取用户ID
     *
     * @return 用户ID，如果用户服务不可用或没有用户信息则返回 null
     */
    public static String getUserId() {
        // Returns null both when the user module is missing and when no user has been created yet.
        UserModuleApi userModule = ServiceLocator.getService(UserModuleApi.class);
        if (userModule != null) {
            UserInfo userInfo = userModule.getUserInfo();
            if (userInfo != null) {
                return userInfo.getUserId();
            }
        }
        return null;
    }

    public static Application getApplication() {
        // Before any init call, this falls back to the application registered with `Utils`, which
        // may itself be unset.
        return application != null ? application : Utils.getApp();
    }

    /**
     * A strict gate: unlike the warning gates elsewhere in this class, it throws, and the lite
     * state does not satisfy it.
     */
    public static void checkInit() {
        if (!SceneAdSdk.initialized) {
            throw new RuntimeException("please call the init() method first!");
        }
    }

    public static String getConfigString() {
        checkInit();
        // Throws before init; after init it returns `config.splashSlogan()`.
        return config.splashSlogan();
    }

    public static int getConfigCode() {
        checkInit();
        return config.configCode();
    }

    /**
     * The check runs against the cached process name.
     */
    public static boolean isNotFileDownloaderProcess(Application application) {
        // 取进程名中冒号后的部分，判断是否为 filedownloader 进程
        boolean isBlack = false;
        try {
            String processName = getProcessName();
            if (processName != null) {
                // The regex keeps the text after the last colon. If the name has no colon, the
                // whole name is kept.
                String childName = processName.replaceAll(".*:(.*)", "$1");
                // This is a substring test against "filedownloader". "app:filedownloader" yields
                // "filedownloader" and matches; "app:file" also matches; "app" with no colon gives
                // "app", which does not match.
                isBlack = "filedownloader".contains(childName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If the process name lookup throws, the process is treated as a normal process and init
        // proceeds.
        return !isBlack;
    }

    /**
     * 构建带签名的请求参数
     *
     * <p>在公共参数的基础上添加时间戳和签名。</p>
     *
     * @param context 上下文
     * @return 带签名的参数字符串（JSON 格式）
     */
    public static String buildSignedParams(Context context) {
        // 获取包含所有公共属性的 JSON 对象
        JSONObject commonParams = JsonParams.buildCommonParams(context);
        JSONObject signatureParams;
        try {
            // `signatureParams` is the same object as `commonParams`, not a copy. The timestamp
            // stays on `commonParams` even if a later step fails.
            signatureParams = commonParams;
            signatureParams.put("timestamp", System.currentTimeMillis());
            // The signature is computed over the common params plus the timestamp, before the
            // signature field is added, so the signature never signs itself.
            String sign = Convert.sign(signatureParams);
            signatureParams.put("signature", sign);
            RequestDebugger.log(signatureParams);
        } catch (JSONException ignored) {
            // On failure the partially filled object is returned, possibly with a timestamp and no
            // signature.
            signatureParams = commonParams;
        }
        return signatureParams.toString();
    }

    /**
     * 离线检查应用是否不可用
     *
     * <p><b>注意：</b>使用前请确保已正确调用
     * {@link #init(Application, YGSdkParams)}
     * 初始化 SDK。</p>
     *
     * @return 检查结果，未初始化时返回 false
     */
    public static boolean isOfflineAppUsable() {
        // Returns false when uninitialized; callers cannot distinguish this from a real result.
        if (!isPendingInit() && !isInitialized()) {
            AdLog.warn(null, "请先初始化再调用 checkAppUnusableOffline");
            return false;
        }
        return CacheManager.getInstance().checkAppUnusableOffline();
    }

    /**
     * 获取账号登录服务
     *
     * @return AccountLoginApi 实例，如果未初始化则返回 null
     */
    @Nullable
    public static AccountLoginApi getLoginService() {
        // Only full init counts here; the lite state alone returns null.
        if (!isInitialized()) {
            return null;
        }
        AccountLoginApi loginService = ServiceLocator.getService(AccountLoginService.class);
        if (loginService == null) {
            return null;
        }
        return loginService;
    }

    /**
     * 获取 mustangUserNum
     *
     * @return mustangUserNum，如果用户服务不可用或没有用户信息则返回 0
     */
    public static int getMustangUserNum() {
        UserModuleApi userModule = ServiceLocator.getService(UserModuleApi.class);
        if (userModule != null) {
            UserInfo userInfo = userModule.getUserInfo();
            if (userInfo != null) {
                return userInfo.getMustangUserNum();
            }
        }
        return 0;
    }

    /**
     * 创建账号
     *
     * <p>结果通过 {@link #getLoginListener()} 返回的监听器回调，失败时回调 null。</p>
     */
    public static void createAccount() {
        // Nothing happens until privacy has been agreed, and no listener callback is sent in that
        // case.
        if (!SdkConfigProvider.getInstance().hasAgreed()) {
            return;
        }
        // Assumes `UserModuleApi` is registered; a missing service would fail here.
        ServiceLocator.getService(UserModuleApi.class).login(new com.android.volley.Response.Listener<UserInfo>() {
            @Override
            public void onResponse(UserInfo response) {
                AdLog.info("ygsdk_USER", "login result : " + response.toString());
                AdLog.info("ygsdk_USER", "账号创建成功 : " + response.toString());
                if (loginListener != null) {
                    // Success passes the created `UserInfo` to whichever listener is set when the
                    // response arrives.
                    loginListener.onLogin(response);
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AdLog.error("ygsdk_USER", "账号创建失败 : " + error.getMessage());
                if (loginListener != null) {
                    // Failure is reported as a null user, so listeners must handle null.
                    loginListener.onLogin(null);
                }
            }
        });
    }

    /**
     * 获取内部购买服务
     *
     * @return FunctionInnerBuy 实例，如果未初始化则返回 null
     */
    @Nullable
    public static FunctionInnerBuy getInnerBuyService() {
        // Like `getLoginService`, this requires full init and ignores the lite state.
        if (!isInitialized()) {
            return null;
        }
        FunctionInnerBuy service = ServiceLocator.getService(InnerBuyFunction.class);
        if (service == null) {
            return null;
        }
        return service;
    }

    /**
     * 检查用户是否已注销
     *
     * <p><b>注意：</b>使用前请确保已正确调用
     * {@link #init(Application, YGSdkParams)}
     * 初始化 SDK。</p>
     *
     * @return 未初始化时返回 false
     */
    @Deprecated
    public static boolean isUserLoggedOut() {
        // Warns and returns false when neither lite nor full init has run.
        if (!isPendingInit() && !isInitialized()) {
            AdLog.warn(null, "请先初始化再调用 checkUserLogout");
            return false;
        }
        return LogoutManager.getInstance(application).isLoggedOut();
    }

    /**
     * 检查用户注销状态
     *
     * <p><b>注意：</b>使用前请确保已正确调用
     * {@link #init(Application, YGSdkParams)}
     * 初始化 SDK。</p>
     *
     * @param activity          上下文
     */
    @Deprecated
    public static void checkUserLogout(Activity activity) {
        if (!isPendingInit() && !isInitialized()) {
            AdLog.warn(null, "请先初始化再调用 checkUserLogout");
            return;
        }
        // The logout check is delegated to `LogoutManager`, keyed by the activity context.
        LogoutManager.getInstance(activity).checkLogout(activity);
    }

    /**
     * SDK核心组件初始化
     *
     * <p>由 {@link #init(Application, YGSdkParams)} 或
     * {@link #initSdkLite(Application, YGSdkParams)} 触发。</p>
     */
    public static void initSdkComponents() {
        // Repeats the `Utils` registration so that this path also works when reached from
        // `initSdkLite`, where `init` has not run yet.
        Utils.init(application);

        // MMKV 初始化
        MMKV.initialize(application);
        if (isDebugMode()) {
            MMKV.setLogLevel(MMKVLogLevel.LevelDebug);
        }

        // Services fetched elsewhere through `ServiceLocator.getService` depend on this call
        // having run first.
        ServiceLocator.init(application);

        // 未配置日志配置时使用默认配置
        LogConfigE[] logPackages = config.supportGroupPackages();
        if (logPackages == null) {
            logPackages = DebugTools.getDefaultLogConfigs();
            LogConfigManager.getInstance().setConfigs(logPackages);
        } else {
            LogConfigManager.getInstance().setConfigs(logPackages);
        }

        // The process check is computed once and reused for the lifecycle and page-monitor
        // registrations below.
        boolean isMainProcess = isMainProcess(application);

        // Activity 生命周期跟踪器
        if (isMainProcess) {
            ActivityLifecycleTracker activityLifeCycle = new ActivityLifecycleTracker(config);
            // Lifecycle trackers are registered only in the main process, so `getTopActivity` has
            // data only there.
            application.registerActivityLifecycleCallbacks(activityLifeCycle);

            application.registerActivityLifecycleCallbacks(AdRiskController.getInstance());

            LinkHandler.getInstance().init(application);
        }

        // Pending analytics data is uploaded in every process that reaches this method.
        AnalyticsReporter.getInstance(application).uploadPendingData();

        // Page monitoring requires the main process plus the config's page-monitor flag.
        if (isMainProcess && config != null && config.isPageMonitorEnabled()) {
            PageDebugMonitor pageDebugMonitor = new PageDebugMonitor();
            application.registerActivityLifecycleCallbacks(pageDebugMonitor);
            PageMonitor.init();
            PageMonitor.start();
        }

        if (config != null) {
            DebugConfig.debug = config.isDebugEnabled();
        }

        ComponentLoader.init(application);

        new CacheNotifyController().register();

        // The strategy is seeded from the cache here. `init` later calls `init`, `refreshIfStale`
        // and `flushPendingRefresh` on the same manager.
        AdStrategyManager.getInstance().initFromCache();
        AdPositionConfigs.init();

        // Needs a non-null config, which the earlier dereference already requires.
        PrivacyExitConfig.setSupportExit(config.privacySupportExit());
    }

    /**
     * 在后台线程执行的初始化。
     *
     * <p>按配置初始化 OAID、IMEI，并创建账号。</p>
     */
    public static void initDeferredServices(Application application) {
        // Each step is guarded by its config flag, so the throwing `initOaid` and `initImei` are
        // never reached with the flag off.
        if (config != null && config.needInitOaid()) {
            initOaid();
        }
        if (config != null && config.needRequestIMEI()) {
            initImei();
        }

        if (config != null) {
            // Account creation still depends on privacy agreement inside `createAccount`.
            createAccount();
        }

        StartupReporter.report();

        // The channel resolves through `getChannel(application)`; the device id comes from the
        // event builder or `ChannelProvider`.
        Log.i("MTS", "channel = " + getChannelName() + " ; deviceId = " + getDeviceId(application));
    }

    /**
     * 初始化 OAID
     *
     * @throws IllegalStateException 如果未启用 needInitOaid 配置
     */
    public static void initOaid() {
        // Callers must enable the flag in the config first; otherwise this throws instead of
        // silently skipping.
        if (!config.needInitOaid()) {
            throw new IllegalStateException("请先设置 SceneAdParams.builder().needInitOaid(true)");
        }
        // The completion callback is empty, so this only triggers the OAID request.
        OaidHelper.getInstance(application).requestOaid(application, new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    /**
     * 查询广告配置信息
     *
     * <p>服务不可用时回调 success=false。</p>
     *
     * @param appKey     第一个查询参数
     * @param appVersion 第二个查询参数
     * @param callback   查询结果回调
     */
    public static void queryAdConfig(String appKey, String appVersion, AdConfigService.Callback callback) {
        // Returns through the callback in both cases; with no service, it reports code "-9999" and
        // an empty JSON object.
        AdConfigService manager = ServiceLocator.getService(AdConfigService.class);
        if (manager == null) {
            if (callback != null) {
                // A null callback makes this path a silent no-op.
                callback.onResult(false, "-9999", "初始化服务异常", new JSONObject());
            }
            return;
        }
        manager.query(appKey, appVersion, callback);
    }

    public static void initImei() {
        // Throws when the flag is off; `initDeferredServices` checks the flag first.
        if (!config.needRequestIMEI()) {
            throw new IllegalStateException("请先设置 SceneAdParams.builder().needRequestIMEI(true)");
        }
        StoragePermissionManager.getInstance().logPermissionEvent(application);
    }

    /**
     * Updates the shared `eventBuilder` and returns it for chaining.
     */
    public static EventBuilder setChannelProperty(String key) {
        eventBuilder.setChannelProperty(key);
        return eventBuilder;
    }

    /**
     * 将 Activity 分发给所有广告源
     *
     * <p><b>注意：</b>使用前请确保已正确调用
     * {@link #init(Application, YGSdkParams)}
     * 初始化 SDK，否则抛出异常。</p>
     *
     * @param activity Activity 实例
     */
    public static void dispatchActivity(Activity activity) {
        // Throws `RuntimeException` before full init, unlike the warning gates.
        checkInit();
        List<AdContext> adContextList = AdSourceManager.getInstance().getAllSources();
        // Each registered ad context receives the activity in list order.
        for (int i = 0; i < adContextList.size(); i++) {
            adContextList.get(i).onActivity(activity);
        }
    }

    /**
     * 获取渠道信息
     *
     * <p>优先级：
     * <ul>
     *   <li>1. 配置中的渠道信息（{@code forceNatureUser()}）</li>
     *   <li>2. 调试模式下的模拟渠道</li>
     *   <li>3. 从应用包中读取的渠道信息</li>
     *   <li>4. 默认值："0"</li>
     * </ul>
     * </p>
     *
     * @param context 上下文
     * @return 渠道信息，如果无法获取则返回"0"
     */
    public static String getChannel(Context context) {
        // The configured `forceNatureUser` value is the starting candidate.
        String channel = config != null ? config.forceNatureUser() : null;
        if (context != null) {
            // 调试模式下使用模拟渠道信息
            if (isDebugMode()) {
                String simChannel = DebugTools.getDebugChannel();
                if (simChannel != null) {
                    // In debug mode a non-null simulated channel replaces the configured value.
                    // For example, configured "12" with simulated "34" returns "34".
                    channel = simChannel;
                }
            }
            if (TextUtils.isEmpty(channel)) {
                // The channel is read from the package only when nothing has been chosen yet, so a
                // configured value prevents that read.
                channel = ChannelReaderUtil.getChannel(context);
            }
        }
        // 保底值：无法获取渠道时使用"0"
        return TextUtils.isEmpty(channel) ? "0" : channel;
    }

    /**
     * 创建账号（如果尚未创建）
     *
     * <p>用户服务可用且尚无用户信息时才创建账号。</p>
     */
    public static void createAccountIfAbsent() {
        UserModuleApi userModule = ServiceLocator.getService(UserModuleApi.class);
        if (userModule == null) {
            return;
        }
        // An existing user means no request is sent and no listener call is made.
        if (userModule.getUserInfo() != null) {
            // 用户已存在，无需重复创建
            return;
        }
        createAccount();
    }

    /**
     * 获取设备ID
     *
     * <p>优先从 eventBuilder 中获取，如果没有则通过 ChannelProvider 获取。</p>
     *
     * @param context 上下文
     * @return 设备ID
     */
    public static String getDeviceId(Context context) {
        // Returns whatever the event builder holds first; `ChannelProvider` is consulted only when
        // that is empty.
        String deviceId = getEventBuilder().getDeviceId();
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = ChannelProvider.getDeviceId(context);
        }
        return deviceId;
    }

    /**
     * 仅检查用户注销状态
     *
     * <p>需要注销时打开注销提示页面。</p>
     *
     * @param activity 上下文，用于启动注销提示页面
     */
    @Deprecated
    public static void onlyCheckUserLogout(Activity activity) {
        if (!isPendingInit() && !isInitialized()) {
            AdLog.warn(null, "请先初始化再调用 onlyCheckUserLogout");
            return;
        }
        LogoutManager logoutManager = LogoutManager.getInstance(activity);
        // The lambda passes the result to `showLogoutTip`, which opens the tip page only when the
        // result is true.
        logoutManager.checkLogoutState((result) -> showLogoutTip(activity, result));
    }

    /**
     * 打开SDK内置调试页面
     *
     * <p><b>注意：</b>使用前请确保已正确调用
     * {@link #init(Application, YGSdkParams)}
     * 初始化 SDK。</p>
     *
     * @param activity 用于打开页面的Activity上下文
     */
    public static void openDebugPage(Activity activity) {
        // Warns and does nothing when neither lite nor full init has run.
        if (!isPendingInit() && !isInitialized()) {
            AdLog.warn(null, "请先初始化再调用 SceneAdSdk.openDebugPage");
            return;
        }
        DebugTools.openDebugPage(activity);
    }

    /**
     * 设置应用级属性
     *
     * @param key   应用属性名称
     */
    public static EventBuilder setAppProperty(String key) {
        // Updates the shared `eventBuilder` and returns it for chaining.
        eventBuilder.setAppProperty(key);
        return eventBuilder;
    }

    /**
     * 打开注销页面
     *
     * <p>以 webview 方式打开注销协议页面。</p>
     *
     * <p><b>注意：</b>使用前请确保已正确调用
     * {@link #init(Application, YGSdkParams)}
     * 初始化 SDK。</p>
     *
     * @param activity 用于打开页面的 Activity 上下文
     */
    public static void openLogoutPage(Activity activity) {
        // Only full init is accepted here; the lite state just warns.
        if (!SceneAdSdk.isInitialized()) {
            AdLog.warn(null, "请先初始化再调用 openLogoutPage");
            return;
        }
        try {
            JSONObject routeJsonObject = new JSONObject();
            // The route has type "webview". Its "param" object carries the agreement page URL,
            // built from `JsonParams.getBaseUrl()` plus the app name, and `withHead` set to true.
            routeJsonObject.put("type", "webview");

            JSONObject webviewObject = new JSONObject();
            webviewObject.put("htmlUrl",
                    JsonParams.getBaseUrl() + "scenead-frontend/logout/agreement?appname=" + AppUtils.getAppName());
            webviewObject.put("withHead", true);
            routeJsonObject.put("param", webviewObject);

            PageLauncher.launch(activity, routeJsonObject.toString());
        } catch (Exception e) {
            // A JSON or launch failure is printed, and no page opens.
            e.printStackTrace();
        }
    }

    /**
     * Each preload method requires full init and only warns otherwise.
     */
    public static void preLoadAd() {
        if (!isInitialized()) {
            AdLog.warn(null, "请先初始化再调用 preLoadAd");
            return;
        }
        // Starts automatic preloading through `AdPreLoader`.
        AdPreLoader.getInstance().startPreLoadAuto();
    }

    /**
     * The flag is passed unchanged to `AdPreLoader.startPreLoad`.
     */
    public static void preLoadAd(boolean flag) {
        if (!isInitialized()) {
            AdLog.warn(null, "请先初始化再调用 preLoadAd");
            return;
        }
        AdPreLoader.getInstance().startPreLoad(flag);
    }

    /**
     * Triggers `AdPreLoader.startHighValueFill` after the same full-init check.
     */
    public static void preLoadHighEcpmPoolAd() {
        if (!isInitialized()) {
            AdLog.warn(null, "请先初始化再调用 preLoadHighEcpmPoolAd");
            return;
        }
        AdPreLoader.getInstance().startHighValueFill();
    }

    /**
     * 按路由参数打开页面
     *
     * @param context 上下文
     * @param url     路由参数
     */
    public static void openWebPage(Context context, String url) {
        // The string is handed directly to the router, the same launcher `openLogoutPage` feeds
        // with a route JSON.
        PageLauncher.launch(context, url);
    }

    /**
     * 判断是否为主进程
     *
     * <p>通过当前进程名与应用包名比较，判断是否为应用的主进程。</p>
     *
     * @param context 上下文
     * @return true 表示当前是主进程，false 表示非主进程
     */
    public static boolean isMainProcess(Context context) {
        // An exact match is required, so a secondary process such as "pkg:remote" is never the
        // main process.
        return TextUtils.equals(SceneAdSdk.getProcessName(), context.getPackageName());
    }

    /**
     * 获取长整型配置数据
     *
     * @return 长整型配置数据，如果服务不可用则返回 0
     */
    public static long getLongConfig() {
        // Returns 0 both when the service is missing and when the value is 0.
        AdConfigService manager = ServiceLocator.getService(AdConfigService.class);
        if (manager == null) {
            return 0;
        }
        return manager.getLongValue();
    }

    /**
     * 构建签名参数
     *
     * <p>包含以下字段：</p>
     * <ul>
     *   <li>prdid - 产品ID</li>
     *   <li>platform - 平台标识（android）</li>
     *   <li>signatureD - 设备ID的签名</li>
     *   <li>signatureWebD - 设备ID的 Web 签名</li>
     * </ul>
     *
     * @return 签名参数JSON对象
     */
    public static JSONObject buildSignatureParams() {
        JSONObject extraParams = new JSONObject();
        try {
            // Requires `application` and `config` to be set.
            String dt = ChannelProvider.getDeviceId(application);
            extraParams.put("prdid", config.privacyCategory());
            extraParams.put("platform", "android");
            // Signing failures are caught separately, so `prdid` and `platform` are still
            // returned. An empty device id yields empty strings for both signatures.
            try {
                extraParams.put("signatureD", (!TextUtils.isEmpty(dt) ? Convert.signRequestBody(dt) : ""));
                extraParams.put("signatureWebD",
                        (!TextUtils.isEmpty(dt) ? Convert.signWeb(dt) : ""));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return extraParams;
    }

    /**
     * 设置广告调试模式
     *
     * @param debug true表示开启调试模式，false表示关闭调试模式
     */
    public static void setAdDebug(boolean debug) {
        // Before any config exists this does nothing; afterwards every source gets the debug flag
        // through `AdSourceManager.initialize(config)`.
        if (config == null) {
            return;
        }
        AdSourceManager.initialize(config).setDebugAll(debug);
    }

    /**
     * 回灌初始化完成前暂存的 userId
     *
     * <p>在 {@link #init(Application, YGSdkParams)} 结尾调用。</p>
     */
    public static void flushPendingUserId() {
        // This must run after `initialized` is true, as in `init`, so `setUserId` applies the id
        // instead of storing it again.
        if (!TextUtils.isEmpty(pendingUserId)) {
            setUserId(pendingUserId);
            pendingUserId = null;
        }
    }

    /**
     * 获取当前进程名称
     *
     * @return 当前进程名称
     */
    public static String getProcessName() {
        // Returns the process name cached through `getCachedDeviceId`, so repeated calls do not
        // query the system again.
        return getCachedDeviceId(application);
    }

    /**
     * 设置用户属性
     *
     * @param properties 用户属性
     */
    public static void profileSet(JSONObject properties) {
        // Profile calls share the lite-or-full gate and are dropped with a warning before either.
        if (!isPendingInit() && !isInitialized()) {
            AdLog.warn(null, "请先初始化再调用 SceneAdSdk.profileSet");
            return;
        }
        StatisticsDataApi.getInstance().profileSet(properties);
    }

    /**
     * 设置仅首次生效的用户属性
     *
     * @param properties 用户属性
     */
    public static void profileSetOnce(JSONObject properties) {
        if (!isPendingInit() && !isInitialized()) {
            AdLog.warn(null, "请先初始化再调用 SceneAdSdk.profileSetOnce");
            return;
        }
        // Forwards the properties with two null extra arguments.
        StatisticsDataApi.getInstance().profileSetOnce(properties, null, null);
    }

    /**
     * 设置公共属性
     *
     * <p><b>使用方法：</b>
     * <pre>
     * try {
     *     JSONObject properties = new JSONObject();
     *     properties.put("KEY_SUCCESS", "XXXX");
     *     properties.put("VALUE_SUCCESS", "XXXX");
     *     properties.put("KEY_FAIL", "XXXX");
     *     properties.put("VALUE_FAIL", "XXXX");
     *     SceneAdSdk.registerSuperProperties(properties);
     * } catch (JSONException e) {
     *     e.printStackTrace();
     * }
     * </pre>
     * </p>
     *
     * <p><b>注意：</b>使用前请确保已正确调用
     * {@link #init(Application, YGSdkParams)}
     * 初始化 SDK。</p>
     *
     * @param properties 公共属性的JSON对象，包含键值对形式的属性
     */
    public static void registerSuperProperties(JSONObject properties) {
        // Forwards the properties to `StatisticsDataApi.updateProfile` after the same gate.
        if (!isPendingInit() && !isInitialized()) {
            AdLog.warn(null, "请先初始化再调用 SceneAdSdk.registerSuperProperties");
            return;
        }
        StatisticsDataApi.getInstance().updateProfile(properties);
    }

    /**
     * 检查广告是否开启
     *
     * @return 服务不可用时返回 false
     */
    public static boolean isAdEnabled() {
        // A missing service reads as ads disabled.
        AdConfigService manager = ServiceLocator.getService(AdConfigService.class);
        if (manager == null) {
            return false;
        }
        return manager.isAdEnabled();
    }

    /**
     * 获取广告配置中的字符串数据
     *
     * @return 字符串，如果服务不可用则返回 null
     */
    public static String getAdConfigString() {
        // Returns null when `AdConfigService` is not registered.
        AdConfigService manager = ServiceLocator.getService(AdConfigService.class);
        if (manager == null) {
            return null;
        }
        return manager.getConfigString();
    }

    /**
     * 按 id 发起请求，并通过回调通知结果。
     *
     * <p>服务不可用时回调 success=false。</p>
     *
     * @param eventId  请求 id
     * @param callback 结果回调
     */
    public static void requestAd(String eventId, AdConfigService.Callback callback) {
        // Mirrors `queryAdConfig`: with no service, a non-null callback gets false, "-9999" and an
        // empty JSON object.
        AdConfigService manager = ServiceLocator.getService(AdConfigService.class);
        if (manager == null) {
            if (callback != null) {
                callback.onResult(false, "-9999", "初始化服务异常", new JSONObject());
            }
            return;
        }
        manager.request(eventId, callback);
    }

    /**
     * 恢复已注销的账号
     *
     * <p><b>注意：</b>此方法必须在 init 初始化之后调用。</p>
     *
     * @param context 上下文
     */
    public static void restoreAccount(Context context) {
        // Requires full init; both arguments passed to `LogoutManager` are null.
        if (!isInitialized()) {
            AdLog.warn(null, "请先初始化再调用 restoreAccount");
            return;
        }
        LogoutManager.getInstance(context).restoreAccount(null, null);
    }

    /**
     * 设置 SDK 配置
     *
     * @param params 配置实例
     */
    public static void setConfig(YGSdkParams params) {
        // Replaces the shared config directly, without touching `initialized` or re-running any
        // setup.
        config = params;
    }

    /**
     * 设置 SDK 渠道
     *
     * @param channelName 渠道名称
     */
    public static void setSdkChannel(String channelName) {
        sdkChannel = channelName;
    }

    /**
     * 添加隐私监听器
     *
     * @param listener 监听器
     * @return 添加结果
     */
    public static boolean addPrivacyListener(LoadOptions listener) {
        // Returns the result of `SdkConfigProvider.addPrivacyListener` unchanged.
        return SdkConfigProvider.getInstance().addPrivacyListener(listener);
    }

    /**
     * 对请求体进行签名
     *
     * @param data 需要签名的字符串
     * @return 签名后的字符串
     */
    public static String signRequestBody(@NonNull String data) {
        // Delegates to the same signer that `buildSignatureParams` uses for `signatureD`.
        return Convert.signRequestBody(data);
    }

    /**
     * 上报广告位日志事件
     *
     * @param placement 广告位信息
     */
    public static void reportLogEvent(String placement, String parames, String errorCode, String errorMsg) {

        // All four values are passed through unchanged to `AdStatReporter.reportInfoImpression`.
        AdStatReporter.reportInfoImpression(placement, parames, errorCode, errorMsg);
    }

    /**
     * 显示隐私政策对话框
     *
     * @param activity 活动上下文
     * @param listener 隐私确认监听器
     */
    public static void showPrivacyDialog(Activity activity, DownloadStateListener listener) {
        // The dialog and listener are handled entirely by `SdkConfigProvider`.
        SdkConfigProvider.getInstance().showPrivacyDialog(activity, listener);
    }

    /**
     * 获取登录监听器
     *
     * @return 登录监听器，如果未设置则返回 null
     */
    public static LoginListener getLoginListener() {
        return loginListener;
    }


    /**
     * 获取配置
     *
     * @return SDK 配置，如果未设置则返回 null
     */
    public static YGSdkParams getConfig() {
        return config;
    }

    @Deprecated
    public static void stopAdService() {
        // Sends status 6 through `AttributionManager`.
        AttributionManager.getInstance().sendStatus(6);
    }

    /**
     * 获取收入汇总
     *
     * @return BigDecimal 类型的收入汇总
     */
    public static BigDecimal getTotalRevenue() {
        return RevenueTracker.getInstance().getTotalRevenue();
    }

    /**
     * 上报错误信息
     *
     * <p>部分错误码不上报。</p>
     *
     * @param stage 错误码
     * @param message 错误消息
     */
    public static void reportError(int stage, String message) {
        // These six codes return without reporting; every other code goes to
        // `AttributionManager.reportBehavior`.
        if (stage == 5 ||
            stage == 6 ||
            stage == 7 ||
            stage == 10 ||
            stage == 10029 ||
            stage == 10030) {
            return;
        }
        AttributionManager.getInstance().reportBehavior(stage, message);
    }

    /**
     * 添加广告缓存监听器
     *
     * @param listener 广告缓存监听器，不能为 null
     */
    public static void addAdCacheListener(@NonNull AdCacheListener listener) {
        // Adds the listener to `AdCacheMonitor`.
        AdCacheMonitor.addListener(listener);
    }

    public static void showLogoutTip(Activity activity, boolean needLogout) {
        // Only a true result opens the tip page; false does nothing.
        if (needLogout) {
            LogoutTipActivity.start(activity);
        }
    }

    public static boolean isOfflineMode() {
        // Any status other than normal counts as offline. With no config, the status is normal and
        // this returns false.
        return getSdkStatus() != STATUS_NORMAL;
    }

    public static Activity getTopActivity() {
        // Populated only in the main process, where `initSdkComponents` registers the tracker.
        return ActivityLifecycleTracker.getCurrentActivity();
    }

    public static void clearCache() {
        // Calls `AnalyticsReporter.reportAppStart` for the stored application.
        AnalyticsReporter.getInstance(application).reportAppStart();
    }

    public static void setAppAndPrivacy(Application app, boolean isDebug) {
        // Always passes enabled as true.
        setPrivacyFlags(app, isDebug, true);
    }

    public static void setPrivacyFlags(Application app, boolean isDebug, boolean enabled) {
        // The application is stored here, which is how `init` has it available even before its own
        // assignment.
        application = app;
        SdkConfigProvider.getInstance().setPrivacyFlags(isDebug, enabled);
    }

    public static EventBuilder getEventBuilder() {
        return eventBuilder;
    }

    public static boolean hasSession() {
        // An empty key counts as no session.
        return session != null && !TextUtils.isEmpty(session.getKey());
    }

    public static boolean isPrivacyAgreed() {
        return SdkConfigProvider.getInstance().hasAgreed();
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static DataCollector getDataCollector() {
        // Returns the `DataCollector` singleton.
        return DataCollector.getInstance();
    }

    public static void onPageStart(Activity activity) {
        SdkConfigProvider.getInstance().onPageStart(activity);
    }

    public static void onPageEnd(Activity activity) {
        SdkConfigProvider.getInstance().onPageEnd(activity);
    }

    /**
     * 极简初始化入口。
     *
     * <p>只初始化核心组件，完整初始化仍由 {@link #init(Application, YGSdkParams)} 完成。</p>
     */
    @MainThread
    public static void initSdkLite(Application application, YGSdkParams sdkConfig) {
        // The application is stored first because the downloader check reads the process name
        // through it.
        SceneAdSdk.application = application;
        if (!isNotFileDownloaderProcess(application)) {
            // In the downloader process, nothing is configured, not even `config`.
            return;
        }
        config = sdkConfig;
        AdLog.setDebug(sdkConfig.isDebugEnabled());

        PropertyUtils.init(application);
        AttributionManager.getInstance().loadCachedState();

        // Channel setup can be skipped by a feature switch; `init` always runs it later.
        if (!FeatureSwitch.Companion.isChannelInitSkipped()) {
            ChannelProvider.init(SceneAdSdk.application);
        }

        // If full init already ran, core components are not repeated. Otherwise `pendingInit` is
        // set so later `init` skips them and lite-or-full gates pass meanwhile.
        if (!initialized) {
            pendingInit = true;
            initSdkComponents();
        }

        SdkLogHelper.reportPreInit(SdkConfigProvider.getInstance().hasAgreed());

        if (isMainProcess(SceneAdSdk.application)) {
            // OAID runs only when the config flag is on and the skip switch is off, which also
            // keeps `initOaid` from throwing.
            if (sdkConfig.needInitOaid() && !FeatureSwitch.Companion.isOaidInitSkipped()) {
                initOaid();
            }
            // Account creation still waits for privacy agreement inside `createAccount`.
            createAccount();
        }
    }

    public static void initAsync(Application application) {
        // The work is posted to a background thread, so it runs concurrently with the rest of
        // `init`.
        ThreadUtil.runInBackground(() -> initDeferredServices(application));
    }

    public static void setAdLoadMode(int mode) {
        // The mode is forwarded to `AttributionManager.postActivate`.
        AttributionManager.getInstance().postActivate(mode);
    }

    public static boolean isImeiRequested() {
        return imeiRequested;
    }

    public static String getPrivacyMode() {
        // With no config, or in default mode, this returns "Default"; any other mode returns
        // "InfoClear".
        return config != null && !config.isDefaultMode() ? "InfoClear" : "Default";
    }

    public static String getSessionKey() {
        // Needs a non-null config; returns `config.wxAppIdOf()`.
        return config.wxAppIdOf();
    }

    public static void setAdCallback(int adType, ResultCallback callback) {
        // The type and callback go directly to `AttributionManager.requestAttributionResult`.
        AttributionManager.getInstance().requestAttributionResult(adType, callback);
    }

    public static String getSdkVersion() {
        return "3.1.6.1";
    }

    public static void showAd(Activity activity, boolean loop, AdShowCallback callback) {
        // Assumes `AdShowService` is registered in `ServiceLocator`.
        ServiceLocator.getService(AdShowService.class).show(activity, loop, callback);
    }

    public static void showAd(Activity activity, AdShowCallback callback) {
        // Same as the three-argument overload with loop set to true.
        ServiceLocator.getService(AdShowService.class).show(activity, true, callback);
    }

    public static boolean isPendingInit() {
        // True only between lite init and the end of full init.
        return pendingInit;
    }

    public static int getVersionCode() {
        return 30161;
    }

    public static long getCounterValue(String eventId) {
        // Reads back the time stored by `saveCounter` for the same id.
        return StoragePermissionManager.getInstance().getLastRequestTime(eventId);
    }

    public static String encryptString(String plainText) {
        // Delegates to `StringCipher.encrypt`.
        return StringCipher.encrypt(plainText);
    }

    public static int getSdkStatus() {
        // A null config counts as normal status.
        return config == null ? STATUS_NORMAL : config.sdkStatus();
    }

    public static void saveCounter(String eventId) {
        // Records the request time that `getCounterValue` returns for this id.
        StoragePermissionManager.getInstance().recordRequestTime(eventId);
    }

    public static void reportCustomEvent(String key, String channel) {
        // Posts an event of type 0 that wraps the key and channel.
        EventBusHolder.getInstance().post(new SdkEvent(0, new CustomEvent(key, channel)));
    }

    public static SessionInfo getSession() {
        return session;
    }

    public static void clearAdCache() {
        // Calls `AttributionManager.activateDevice`.
        AttributionManager.getInstance().activateDevice();
    }

    public static String getSdkChannel() {
        return sdkChannel;
    }

    public static void requestLogin(Context context, LoginListener listener) {
        // Passes type 1 with the listener.
        ServiceLocator.getService(WechatPayService.class).requestLogin(context, 1, listener);
    }

    public static void saveLongValue(String className, long totalDuration) {
        // Reports the page hide and its duration through `AnalyticsReporter`.
        AnalyticsReporter.getInstance(application).reportPageHide(className, totalDuration);
    }

    public static void removeValue(String className) {
        // Reports a page launch with pending state through `AnalyticsReporter`.
        AnalyticsReporter.getInstance(application).reportPageLaunchWithPending(className);
    }

    public static void setSession(String session, long expiresAt) {
        // Each call replaces the previous session object.
        SceneAdSdk.session = new SessionInfo(session, expiresAt);
    }

    public static void registerAdListener(ResultListener callback) {
        // Requests attribution with the second argument false.
        AttributionManager.getInstance().requestAttribution(callback, false);
    }

    public static void clearData() {
        // Increments the operation count in `LaunchCounter`.
        LaunchCounter.getInstance().incrementOperationCount();
    }

    public static void loadAdWithCallback(String key, AdSourceCallback callback) {
        // Source initialization is asynchronous; the result arrives through the callback.
        AdSourceManager.getInstance().initSourceAsync(key, callback);
    }

    public static void setAdCacheCallback(int eventType, AdCacheCallback callback) {
        // Registers the callback for that event type in `AdCacheMonitor`.
        AdCacheMonitor.setCallback(eventType, callback);
    }

    public static void setUserInfoCallback(UserInfoCallback callback) {
        // Assumes `UserModuleApi` is registered.
        ServiceLocator.getService(UserModuleApi.class).setUserInfoCallback(callback);
    }

    public static boolean isAppInstalled(String packageName) {
        // Checks against the stored application, so `application` must be set.
        return InstalledAppChecker.isInstalled(application, packageName);
    }

    public static String getChannelName() {
        // Equivalent to `getChannel` with the stored application; a null application gives the
        // configured channel or "0".
        return getChannel(application);
    }

    public static void bindAdCache(@Nullable LifecycleOwner owner, @NonNull AdCacheListener callback) {
        // The owner may be null; binding is handled by `AdCacheMonitor`.
        AdCacheMonitor.bind(owner, callback);
    }

    public static void setAdParams(String params, CompletionListener session) {
        // Forwards both values to `AttributionManager.reportBehaviorAsync`.
        AttributionManager.getInstance().reportBehaviorAsync(params, session);
    }

    /** 调用配置中的完成回调 */
    public static void notifyComplete() {
        // Throws before full init, and the config must supply a non-null complete callback.
        checkInit();
        config.completeCallback().onComplete();
    }

    /**
     * 完成回调
     */
    public interface CompleteCallback {
        /**
         * Invoked by `notifyComplete` through the config's callback.
         */
        void onComplete();
    }

    /** Set to make the next config and strategy reads skip their caches. */
    public static boolean forceRefresh = false;

    public static YGSdkParams getParams() {
        // Alias for `getConfig`.
        return getConfig();
    }

    public static boolean isDebug() {
        // Alias for `isDebugMode`, so it also returns false with no config.
        return isDebugMode();
    }

    public static boolean isForceRefresh() {
        // Returns the static `forceRefresh` field as currently set.
        return forceRefresh;
    }
}
