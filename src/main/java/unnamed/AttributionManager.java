/*
 * Tracks where the install came from (its channel, whether it counts as natural traffic, and
 * whether attribution succeeded) in a singleton whose state is restored from a key-value store and
 * written back after each result. Callers ask for the result through requestAttribution, which
 * either answers from cache, runs a prejudge request, or runs a first device-activate request. A
 * second activate flow, activateDevice, is gated by init, permission and readiness flags and is
 * limited to once per calendar day. Responses may pass through the config's SDK channel
 * dispatcher, then update shared state via updateSourceState and flush queued callbacks through
 * dispatchResult. Flags such as precheckRunning, firstRequesting and activating keep one request
 * of each kind in flight, and each kind retries once after an error.
 */
package unnamed;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.yao.guang.base.beans.UserInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class AttributionManager {

    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    public static volatile AttributionManager instance;

    /**
     * Store named "scenesdkother"; it holds the key_source_* fields, the
     * key_has_request_attribution flag and the cached bean JSON.
     */
    public KeyValueStore prefs;

    /** 请求频率控制 */
    public boolean requestLimited;
    /**
     * Set together with requestLimited by startRequestWindow; activateDevice and
     * scheduleDelayedActivate compare it by calendar day, not by elapsed hours.
     */
    public long lastRequestTime;

    /**
     * Guards firstAttribution against overlapping calls; cleared in applyNormalResult or after the
     * retry has also failed.
     */
    public boolean firstRequesting;
    /**
     * Guards activateDevice; cleared in its error handler and at the end of applyBeanResult.
     */
    public boolean activating;
    /**
     * Last bean from the second activation. requestAttributionResult returns it while the daily
     * limit is active, and reportBehavior reads its tags.
     */
    public PushMessage attributionBean;

    /** 预判缓存状态 */
    public boolean pendingAttribution;
    public boolean attributionSuccess;
    public String activityChannel;
    /**
     * Defaults to true when nothing is stored, so a fresh install counts as natural until a result
     * says otherwise.
     */
    public boolean natureChannel;
    public int attributionType;
    /**
     * Null means unknown. When non-null it overrides natureChannel in isNatureChannelResolved;
     * updateSourceState overwrites it on every call, including with null.
     */
    public Boolean logicNature;
    public boolean prefsLoaded = false;

    /** 隐私未同意时挂起的广告策略刷新 */
    public boolean pendingRefresh = false;

    /**
     * Set while a delayed activation is posted on mainHandler, so scheduleDelayedActivate posts at
     * most one at a time.
     */
    public boolean delayedActivatePending;
    /**
     * Set only when init fails. From then on requestAttribution (with the gate off) and
     * requestAttributionResult answer with status -2.
     */
    public boolean disabled;

    /**
     * One prejudge request at a time. The retry counter below is never reset here, so after the
     * first error retry, later errors go straight to status 500.
     */
    public boolean precheckRunning;
    public int precheckRetryCount = 0;

    /**
     * Listeners waiting for the next result; dispatchResult calls them in insertion order and then
     * empties the list.
     */
    public List<ResultListener> pendingCallbacks;

    /**
     * Single slot: a later requestAttributionResult replaces any listener still waiting here.
     */
    public ResultCallback pendingBeanListener;

    /**
     * Like the other retry counters, these are never reset, so the one retry is spent once per
     * instance.
     */
    public int firstRetryCount = 0;

    public int activateRetryCount = 0;

    /** 延迟激活偏移分钟 */
    public int delayMinute;

    /**
     * Bound to the main looper; used only to post the delayed activation.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public boolean sdkInitialized = false;
    /**
     * True from construction on Android Q and later or when READ_PHONE_STATE is granted; otherwise
     * set by postActivate actions 1 or 2.
     */
    public boolean permissionReady = false;

    /** 激活前置条件之一（action 3、4 时置位） */
    public boolean readyForActivate = false;

    /** 行为上报（懒加载） */
    public BehaviorReporter behaviorReporter;

    /**
     * Double-checked locking: the unsynchronized read handles the common case, and the second
     * check inside the lock stops two threads from both constructing.
     */
    public static AttributionManager getInstance() {
        if (instance == null) {
            synchronized (AttributionManager.class) {
                if (instance == null) {
                    instance = new AttributionManager();
                }
            }
        }
        return instance;
    }

    public AttributionManager() {

        // On Q and later the phone-state permission is not waited for, so that gate counts as open
        // at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            permissionReady = true;
        } else if (ContextCompat.checkSelfPermission(SceneAdSdk.getApplication(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            permissionReady = true;
        }

        prefs = new KeyValueStore(SceneAdSdk.getApplication(), "scenesdkother");
        pendingCallbacks = new CopyOnWriteArrayList<>();
        // Restores cached state right away, so requestAttribution can answer from cache on its
        // first call.
        loadCachedState();
    }

    /**
     * 加载缓存状态（只执行一次），并把渠道号写回 config
     */
    public void loadCachedState() {
        // Stored values are read only once; later calls only repeat the channel write-back into
        // the config.
        if (!prefsLoaded) {
            activityChannel = prefs.getString("key_source_activity_channel");
            natureChannel = prefs.getBoolean("key_source_is_nature_channel", true);
            attributionType = prefs.getInt("key_source_attributionType");
            attributionSuccess = prefs.getBoolean("key_source_isAttributionSuccess");
            // The key is checked first so that an absent value leaves logicNature null instead of
            // becoming false.
            if (prefs.contains("key_source_isLogicNature")) {
                logicNature = prefs.getBoolean("key_source_isLogicNature");
            }
            prefsLoaded = true;
        }
        // An empty cached channel never overrides whatever channel the config already has.
        if (!TextUtils.isEmpty(activityChannel) && SceneAdSdk.getConfig() != null) {
            SceneAdSdk.getConfig().setChannel(activityChannel);
        }
    }

    /**
     * 更新广告源状态（唯一修改 attributionSuccess 的地方）
     */
    public final void updateSourceState(String channel, boolean nature, int type, boolean success, boolean persist, Boolean logicNature) {
        this.activityChannel = channel;
        this.natureChannel = nature;
        this.attributionType = type;
        // The strategy refresh runs when success first turns true or when an earlier refresh was
        // deferred. Example: success goes from false to true before privacy consent, so
        // pendingRefresh becomes true; the next call with success true fetches even though
        // attributionSuccess is already true.
        if (success && (!this.attributionSuccess || pendingRefresh)) {
            // 自然量转广告量，刷新广告策略
            if (SceneAdSdk.isPrivacyAgreed()) {
                AdStrategyManager.getInstance().fetchStrategy();
                pendingRefresh = false;
            } else {
                pendingRefresh = true;
            }
        }

        this.attributionSuccess = success;
        this.logicNature = logicNature;
        if (!TextUtils.isEmpty(channel) && SceneAdSdk.getConfig() != null) {
            SceneAdSdk.getConfig().setChannel(channel);
        }
        // Callers pass persist = !nature for first and prejudge results, so natural results stay
        // in memory only. An empty channel is not written, which keeps the last stored one, and a
        // null logicNature leaves any stored value unchanged.
        if (persist) {
            if (!TextUtils.isEmpty(channel)) {
                prefs.putString("key_source_activity_channel", channel);
            }
            prefs.putBoolean("key_source_is_nature_channel", nature);
            prefs.putInt("key_source_attributionType", type);
            prefs.putBoolean("key_source_isAttributionSuccess", success);
            if (logicNature != null) {
                prefs.putBoolean("key_source_isLogicNature", logicNature);
            }
        }
    }

    /**
     * 获取自然量状态（逻辑自然量优先）
     */
    public boolean isNatureChannelResolved() {
        // A server-side or dispatcher decision (logicNature) takes priority over the raw
        // natureChannel flag.
        if (logicNature != null) {
            return logicNature;
        }
        return natureChannel;
    }

    /**
     * SDK 初始化完成回调
     */
    public void setInitialized(boolean success) {
        // On success, a first attribution deferred by requestAttribution runs only if
        // readyForActivate is also set; otherwise onActivateTrigger starts it later.
        // activateDevice then checks its remaining gates itself.
        if (success) {
            sdkInitialized = true;

            // init 完成后，重试挂起的首次归因请求
            if (pendingAttribution && readyForActivate) {
                firstAttribution();
            }

            activateDevice();
        } else {
            // On failure, every queued ResultListener and the waiting bean listener get status -2,
            // and later requests are refused through the disabled flag.
            disabled = true;
            LoadOptions precheck = new LoadOptions();
            precheck.status = -2;
            dispatchResult(precheck);
            PushMessage bean = new PushMessage();
            bean.status = -2;
            if (pendingBeanListener != null) {
                pendingBeanListener.onResult(bean);
                pendingBeanListener = null;
            }
        }
    }

    /**
     * 激活时机管理
     */
    public void postActivate(int action) {
        // The switch runs on ThreadUtil's executor, not on the caller's thread.
        ThreadUtil.execute(() -> onActivateTrigger(action));
    }

    /**
     * @param action 1、2 标记权限就绪；3、4 标记激活就绪
     */
    private void onActivateTrigger(int action) {
        // Each pair of actions has effect only once, because its flag never turns false again.
        switch (action) {
            case 1:
            case 2:
                if (!permissionReady) {
                    permissionReady = true;
                    activateDevice();
                }
                break;
            case 3:
            case 4:
                if (!readyForActivate) {
                    readyForActivate = true;

                    // 重试之前挂起的归因请求
                    if (pendingAttribution) {
                        // With the gate on, a pending request becomes a prejudge request. With it
                        // off, it runs a first attribution only if init is done; if not,
                        // setInitialized runs it later.
                        if (SdkConfigProvider.getInstance().isEnabled()) {
                            precheckAttribution();
                        } else if (sdkInitialized) {
                            firstAttribution();
                        }
                    }

                    activateDevice();
                }
                break;
        }
    }

    /**
     * 设备激活主流程
     */
    public void activateDevice() {
        AdLog.debug("ygsdk", "触发 deviceActivate 调用");
        // Gates are checked in order: in-flight, daily limit, init, permission, readiness. A call
        // that fails any gate returns without queuing, so a later trigger must call again.
        if (activating) {
            return;
        }
        if (requestLimited) {
            // Example: a success at 23:50 sets the limit; a call at 00:05 the next day formats to
            // a different date, so the flag is cleared and the request goes ahead.
            if (isSameDay(System.currentTimeMillis(), lastRequestTime)) {
                return;
            }
            requestLimited = false;
        }
        if (!sdkInitialized) {
            return;
        }
        if (!permissionReady) {
            return;
        }
        if (!readyForActivate) {
            return;
        }
        // Set before the request starts, so triggers that arrive meanwhile return early.
        activating = true;
        DeviceActivateRequester requester = new DeviceActivateRequester(
                SceneAdSdk.getApplication().getApplicationContext());
        requester.requestActivate(
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        AdLog.info("ygsdk_USER", "再次归因接口成功 " + response);
                        attributionBean = JsonBeanParser.parseDeviceActivateBean(response);
                        attributionBean.status = 200;
                        logAttributionRequest("再次归因",
                                attributionBean.activityChannel,
                                attributionBean.natureChannel,
                                attributionBean.attributionType,
                                attributionBean.attributionSuccess);
                        // 获取落地页重定向判定后再分发结果
                        ip.getInstance().requestTarget(
                                SceneAdSdk.getApplication().getApplicationContext(), info -> {
                                    // A non-empty info string forces the result to natural,
                                    // whatever the server said.
                                    if (!TextUtils.isEmpty(info)) {
                                        attributionBean.natureChannel = true;
                                    }
                                    // With a dispatcher, its boolean becomes logicNature in
                                    // applyBeanResult; without one, null is passed, which clears
                                    // any earlier logicNature.
                                    if (SceneAdSdk.getConfig().getSdkChannel() != null) {
                                        SceneAdSdk.getConfig().getSdkChannel().dispatchResult(attributionBean,
                                                new ResultDispatcher.BoolResultCallback() {
                                                    @Override
                                                    public void onResult(final boolean success) {
                                                        attributionBean.dispatchSuccess = success;
                                                        ThreadUtil.execute(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                applyBeanResult(attributionBean, success);
                                                            }
                                                        });
                                                    }
                                                });
                                    }else{
                                        applyBeanResult(attributionBean, null);
                                    }
                                    // Logged once the dispatch has been started, without waiting
                                    // for the dispatcher's answer.
                                    SdkLogHelper.logAttribution(attributionBean, info);
                                });
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        AdLog.debug("ygsdk_USER", "再次归因接口失败 " + volleyError.getMessage());
                        writeRequestError("再次归因", volleyError.getMessage());
                        // Cleared before the retry so that the recursive call is not stopped by
                        // its own in-flight guard.
                        activating = false;
                        if (activateRetryCount == 0) {
                            activateRetryCount++;
                            AdLog.debug("ygsdk_USER", "设备激活归因失败重试一次");
                            activateDevice();
                        } else {
                            // Once the one retry is spent, only the bean listener is told (status
                            // 500); ResultListeners queued for this flow get nothing from here.
                            if (pendingBeanListener != null) {
                                PushMessage bean = new PushMessage();
                                bean.status = 500;
                                pendingBeanListener.onResult(bean);
                                pendingBeanListener = null;
                            }
                        }
                    }
                });
    }

    /**
     * 请求归因结果（主要对外接口）
     */
    public void requestAttribution(ResultListener callback, boolean needRefresh) {
        // A non-empty cached channel answers at once unless needRefresh is set. The answer carries
        // the stored natureChannel, not the logicNature override.
        if (!needRefresh && !TextUtils.isEmpty(activityChannel)) {
            LoadOptions precheck = new LoadOptions();
            precheck.status = 200;
            precheck.activityChannel = activityChannel;
            precheck.natureChannel = natureChannel;
            precheck.attributionType = attributionType;
            precheck.attributionSuccess = attributionSuccess;
            callback.onResult(precheck);
            return;
        }
        // Offline calls get status -1 and are not queued, so they are not retried later.
        if (!ChannelProvider.isNetworkAvailable(SceneAdSdk.getApplication().getApplicationContext())) {
            LoadOptions precheck = new LoadOptions();
            precheck.status = -1;
            callback.onResult(precheck);
            return;
        }
        if (SdkConfigProvider.getInstance().isEnabled()) {
            addPendingCallback(callback);
            // When the config's clearCache() returns true, the callback stays queued but no
            // request is started from here.
            if (SceneAdSdk.getConfig().clearCache()) {
                return;
            }
            // Without readiness or the ad feature switch, the request is only marked pending;
            // onActivateTrigger action 3 or 4 sends it later.
            if (readyForActivate || FeatureSwitch.adFeature.isEnabled()) {
                precheckAttribution();
            } else {
                pendingAttribution = true;
            }
        } else {
            // A disabled SDK answers -2 right away, before queuing.
            if (disabled) {
                LoadOptions precheck = new LoadOptions();
                precheck.status = -2;
                callback.onResult(precheck);
                return;
            }
            addPendingCallback(callback);
            // Deferred until both init and readiness are set; setInitialized and onActivateTrigger
            // each check pendingAttribution.
            if (!sdkInitialized || !readyForActivate) {
                pendingAttribution = true;
                if (!sdkInitialized) {
                    // 未初始化时补拉一次用户信息
                    ServiceLocator.get(UserModuleApi.class).requestUserInfo(new Response.Listener<UserInfo>() {
                        @Override
                        public void onResponse(UserInfo userInfo) {
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                        }
                    });
                }
                return;
            }
            firstAttribution();
        }
    }

    /**
     * 请求归因结果（返回完整 PushMessage Bean，若 requestLimited 会回传缓存 attributionBean）
     */
    public void requestAttributionResult(int action, ResultCallback listener) {
        // While the daily limit is active, no request is made and the last bean from the second
        // activation is handed back.
        if (requestLimited) {
            listener.onResult(attributionBean);
            return;
        }
        if (!ChannelProvider.isNetworkAvailable(SceneAdSdk.getApplication().getApplicationContext())) {
            // Offline, the bean cached by saveBeanAsync is returned, or a new bean with status -1
            // if there is none or it fails to parse.
            PushMessage cached = loadCachedBean();
            if (cached == null) {
                cached = new PushMessage();
                cached.status = -1;
            }
            listener.onResult(cached);
            return;
        }
        if (disabled) {
            PushMessage bean = new PushMessage();
            bean.status = -2;
            listener.onResult(bean);
            return;
        }
        // The listener is answered later by applyBeanResult, by the activate error handler after
        // the retry, or by setInitialized(false).
        pendingBeanListener = listener;
        postActivate(action);
    }

    /**
     * 纯预判归因请求（门控开启时调用）
     */
    public final void precheckAttribution() {
        if (precheckRunning) {
            return;
        }
        precheckRunning = true;
        EventRequester requester = new EventRequester(SceneAdSdk.getApplication().getApplicationContext());
        requester.requestPrejudge(
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        AdLog.info("ygsdk_USER", "纯预判归因接口(oaid+ip+ua)成功 " + response);
                        LoadOptions precheck = JsonBeanParser.parsePrejudgeNatureBean(response);
                        precheck.status = 200;
                        logAttributionRequest("纯预判",
                                precheck.activityChannel,
                                precheck.natureChannel,
                                precheck.attributionType,
                                precheck.attributionSuccess);
                        // The fast path skips the requestTarget check, so natureChannel stays as
                        // the server sent it.
                        if (FeatureSwitch.adFeature.isFastPath()) {
                            handleAttributionResult(precheck);
                        }else{
                            ip.getInstance().requestTarget(
                                    SceneAdSdk.getApplication().getApplicationContext(), info -> {
                                        if (!TextUtils.isEmpty(info)) {
                                            precheck.natureChannel = true;
                                        }
                                        handleAttributionResult(precheck);
                                    });
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        AdLog.debug("ygsdk_USER", "纯预判归因接口(oaid+ip+ua)报错 " + volleyError.getMessage());
                        writeRequestError("纯预判", volleyError.getMessage());
                        if (precheckRetryCount == 0) {
                            precheckRetryCount++;
                            AdLog.debug("ygsdk_USER", "纯预判接口(oaid+ip+ua)报错重试一次");
                            // Cleared before retrying so that the recursive call can pass its own
                            // guard.
                            precheckRunning = false;
                            precheckAttribution();
                        } else {
                            // The final failure goes to queued callbacks as status 500 through
                            // dispatchResult, which also clears pendingAttribution.
                            LoadOptions precheck = new LoadOptions();
                            precheck.status = 500;
                            dispatchResult(precheck);
                            precheckRunning = false;
                        }
                    }
                });
    }

    /**
     * 首次归因 — 首次请求设备激活接口
     */
    public final void firstAttribution() {
        // Same shape as the prejudge flow, but its success path goes through applyNormalResult,
        // which also saves the bean and marks that attribution was requested.
        if (firstRequesting) {
            return;
        }
        firstRequesting = true;
        DeviceActivateRequester requester = new DeviceActivateRequester(
                SceneAdSdk.getApplication().getApplicationContext());
        requester.requestActivate(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                AdLog.info("ygsdk_USER", "首次归因接口成功 " + response);
                PushMessage bean = JsonBeanParser.parseDeviceActivateBean(response);
                bean.status = 200;
                logAttributionRequest("首次归因",
                        bean.activityChannel,
                        bean.natureChannel,
                        bean.attributionType,
                        bean.attributionSuccess);
                // 获取落地页重定向判定后再分发结果
                ip.getInstance().requestTarget(SceneAdSdk.getApplication().getApplicationContext(), info -> {
                    // A non-empty info string marks the bean natural before it is dispatched or
                    // stored.
                    if (!TextUtils.isEmpty(info)) {
                        bean.natureChannel = true;
                    }
                    if (SceneAdSdk.getConfig().getSdkChannel() != null) {
                        SceneAdSdk.getConfig().getSdkChannel().dispatchResult(bean, new ResultDispatcher.BoolResultCallback() {
                            @Override
                            public void onResult(final boolean success) {
                                bean.dispatchSuccess = success;
                                ThreadUtil.execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        applyNormalResult(bean, success);
                                    }
                                });
                            }
                        });
                    }else{
                        // A PushMessage is passed to dispatchResult, which takes LoadOptions, so
                        // PushMessage must be a subtype of LoadOptions.
                        applyNormalResult(bean, null);
                    }
                });
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                AdLog.debug("ygsdk_USER", "首次归因接口报错 " + volleyError.getMessage());
                writeRequestError("首次归因", volleyError.getMessage());
                // The log text says prejudge, but this branch retries the first attribution
                // request once.
                if (firstRetryCount == 0) {
                    firstRetryCount++;
                    AdLog.debug("ygsdk_USER", "预判归因接口报错重试一次");
                    firstRequesting = false;
                    firstAttribution();
                } else {
                    LoadOptions bean = new LoadOptions();
                    bean.status = 500;
                    dispatchResult(bean);
                    firstRequesting = false;
                }
            }
        });
    }

    /**
     * 处理纯预判归因结果
     */
    public final void handleAttributionResult(LoadOptions result) {
        // The dispatcher's boolean becomes logicNature for the stored state; with no dispatcher,
        // null is used.
        if (SceneAdSdk.getConfig().getSdkChannel() != null) {
            SceneAdSdk.getConfig().getSdkChannel().dispatchResult(result,
                    new ResultDispatcher.BoolResultCallback() {
                        @Override
                        public void onResult(final boolean success) {
                            result.dispatchSuccess = success;
                            ThreadUtil.execute(new Runnable() {
                                @Override
                                public void run() {
                                    finishAttribution(result, success);
                                }
                            });
                        }
                    });
        } else {
            finishAttribution(result, null);
        }
    }

    /**
     * 自然量分发 + 缓存（分发完成后执行）
     */
    public final void finishAttribution(LoadOptions result, Boolean logicBool) {
        String channel = result.activityChannel;
        boolean natural = result.natureChannel;
        // Natural results are applied in memory only (persist is false); non-natural ones are also
        // written to prefs.
        updateSourceState(channel, natural, result.attributionType, result.attributionSuccess,
                !natural, logicBool);
        BlackBoxManager.reportTimeout(result.timestamp);

        // Callbacks are flushed before precheckRunning is cleared, so a listener that starts a new
        // prejudge request returns early.
        dispatchResult(result);
        precheckRunning = false;
    }

    /**
     * 回调分发 + SDK 启停
     */
    public final void dispatchResult(LoadOptions precheck) {
        pendingAttribution = false;
        // The switch is updated only on a successful (status 200) result whose isEnabled() is
        // false, and only while the provider reports needsUpdate.
        if (SdkConfigProvider.getInstance().needsUpdate() && precheck.status == 200 && !precheck.isEnabled()) {
            SdkConfigProvider.getInstance().updateSwitch(false, true);
        }
        if (pendingCallbacks != null) {
            // Each queued listener is called in insertion order on the current thread; the list is
            // then cleared, so each listener is called once.
            for (ResultListener listener : pendingCallbacks) {
                listener.onResult(precheck);
            }
            pendingCallbacks.clear();
        }
    }

    /**
     * 首次归因成功处理
     */
    public final void applyNormalResult(PushMessage bean, Boolean logicBool) {
        // The bean is saved and the request is marked before state changes, so
        // hasRequestedAttribution is already true when listeners run.
        db.getInstance().saveBean(bean);
        markAttributionRequested();
        String channel = bean.activityChannel;
        boolean natural = bean.natureChannel;
        updateSourceState(channel, natural, bean.attributionType, bean.attributionSuccess, !natural, logicBool);
        UserModuleApi userModule = ServiceLocator.get(UserModuleApi.class);
        // The user-info switch is applied only if the module is registered and the bean carries
        // extra data.
        if (userModule != null && bean.beanExtra != null) {
            userModule.setUserInfoEnabled(bean.beanExtra.userInfoEnabled);
        }
        dispatchResult(bean);
        firstRequesting = false;
    }

    /**
     * 再次归因成功处理：开启当日请求限制、持久化并回调
     */
    public final void applyBeanResult(PushMessage bean, Boolean logicBool) {
        // The daily limit starts before anything else, so activateDevice calls made while this
        // runs return early.
        getInstance().startRequestWindow();
        db.getInstance().saveBean(bean);
        // Unlike first and prejudge results, this one is always persisted, natural or not.
        updateSourceState(bean.activityChannel, bean.natureChannel, bean.attributionType, bean.attributionSuccess,
                true, logicBool);
        markAttributionRequested();
        UserModuleApi userModule = ServiceLocator.get(UserModuleApi.class);
        if (userModule != null && bean.beanExtra != null) {
            userModule.setUserInfoEnabled(bean.beanExtra.userInfoEnabled);
        }
        // The waiting listener is told before activating is cleared, so an activation it starts is
        // stopped by the in-flight guard.
        if (pendingBeanListener != null) {
            pendingBeanListener.onResult(bean);
            pendingBeanListener = null;
        }
        activating = false;
        // Runs after updateSourceState, so the preload check uses the nature value just resolved.
        startEventReport();
        saveBeanAsync(bean);
    }

    /**
     * 缓存 PushMessage 到异步存储
     */
    public final void saveBeanAsync(final PushMessage bean) {
        ThreadUtil.executeAsync(new Runnable() {
            @Override
            public void run() {
                // Serialized with fastjson off the calling thread; loadCachedBean reads it back
                // when offline.
                prefs.putString("key_source_attribution_bean", JSON.toJSONString(bean));
            }
        });
    }

    /**
     * 从本地缓存读取 PushMessage（同步调用）
     */
    public final PushMessage loadCachedBean() {
        // Any parse error is swallowed and reported as null; the caller then substitutes a status
        // -1 bean.
        try {
            String json = prefs.getString("key_source_attribution_bean");
            if (!TextUtils.isEmpty(json)) {
                return JSON.parseObject(json, PushMessage.class);
            }
        } catch (Exception e) {
            // 解析异常，返回 null
        }
        return null;
    }

    public void startRequestWindow() {
        // Only the time is kept here; the limit itself lasts to the end of that local calendar
        // day.
        requestLimited = true;
        lastRequestTime = System.currentTimeMillis();
    }

    public final boolean isSameDay(long currentMillis, long targetMillis) {
        // A new formatter is built on each call. Dates are compared in the default time zone, so
        // 23:59 and 00:01 count as different days.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(currentMillis).equals(sdf.format(targetMillis));
    }

    /**
     * 标记已请求过归因
     */
    public final void markAttributionRequested() {
        // Persistent flag that is never cleared here; hasRequestedAttribution reads it with a
        // false default.
        prefs.putBoolean("key_has_request_attribution", true);
    }

    /**
     * 判断历史上是否请求过归因
     */
    public boolean hasRequestedAttribution() {
        return prefs.getBoolean("key_has_request_attribution", false);
    }

    /**
     * 延迟激活（0 点后 10 分钟内按渠道号散列延迟）
     */
    public void scheduleDelayedActivate() {
        // Outside 00:00–00:10 this activates at once. Inside that window, devices wait a
        // channel-derived 0–9 minutes, which spreads activations past midnight.
        if (requestLimited && isSameDay(System.currentTimeMillis(), lastRequestTime)) {
            return;
        }
        if (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) != 0) {
            activateDevice();
            return;
        }
        int minute = Calendar.getInstance().get(Calendar.MINUTE);
        if (minute > 10) {
            activateDevice();
            return;
        }
        if (delayedActivatePending) {
            AdLog.debug("ygsdk", "已经有延迟激活事件");
            return;
        }
        if (delayMinute == 0) {
            // Example: a hash remainder of -7 gives delayMinute 7; at 00:03 the delay is 4 × 60
            // 000 = 240 000 ms, at 00:08 it is 0. A result of 0 is recomputed on each call but
            // stays 0.
            delayMinute = Math.abs(ChannelProvider.getChannelId(SceneAdSdk.getApplication()).hashCode() % 10);
        }
        // Seconds are only logged; the delay counts whole minutes, so it can run up to 59 s past
        // the target minute.
        int second = Calendar.getInstance().get(Calendar.SECOND);
        long delay = delayMinute < minute ? 0 : (delayMinute - minute) * 60L * 1000L;
        if (delay < 0) {
            delay = 0;
        }
        AdLog.debug("ygsdk", "minute：" + minute + "，second：" + second);
        AdLog.debug("ygsdk", "开始延迟激活，延迟时间：" + delay);
        mainHandler.postDelayed(() -> onDelayedActivate(), delay);
        delayedActivatePending = true;
    }

    private void onDelayedActivate() {
        // Cleared before activating so that a later scheduleDelayedActivate can post again;
        // activateDevice still applies every gate.
        delayedActivatePending = false;
        activateDevice();
    }

    /**
     * 状态上报
     */
    public void sendStatus(int status) {
        // Does nothing while the SDK has no Application.
        Application application = SceneAdSdk.getApplication();
        if (application == null) {
            return;
        }
        EventRequester eventRequester = new EventRequester(application);
        eventRequester.reportStatus(status);
    }

    /**
     * 业务行为上报，使用 tags 校验
     */
    public void reportBehavior(int eventType, String sceneInfo) {
        Application application = SceneAdSdk.getApplication();
        if (application == null) {
            return;
        }
        // The filter applies only when the last activation bean has a non-empty tag list. Example:
        // tags ["3","7"] and eventType 5 skips the upload and records a skipped anchor; with no
        // bean or no tags, every event is sent.
        if (attributionBean != null && attributionBean.tags != null && !attributionBean.tags.isEmpty()) {
            if (!attributionBean.tags.contains(String.valueOf(eventType))) {
                AdLog.debug("ygsdk_BEHAVIOR", "业务类型code " + eventType + " 不匹配，不触发回传");
                SdkLogHelper.reportAnchor(eventType, sceneInfo, true, false);
                return;
            }
        }
        EventRequester eventRequester = new EventRequester(application);
        eventRequester.sendBehavior(eventType, sceneInfo);
    }

    /**
     * 复用缓存行为上报器
     */
    public void reportBehaviorAsync(String eventType, CompletionListener listener) {
        Application application = SceneAdSdk.getApplication();
        if (application == null) {
            return;
        }
        // Created on first use and reused for later reports.
        if (behaviorReporter == null) {
            behaviorReporter = new BehaviorReporter(application);
        }
        behaviorReporter.report(eventType, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                SdkLogHelper.reportUserDepthAnchor(eventType, true);
                // The listener is optional. Success reports an empty message; failure passes the
                // Volley error message, which may be null.
                if (listener != null) {
                    listener.onStatus(true, "");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(final VolleyError error) {
                SdkLogHelper.reportUserDepthAnchor(eventType, false);
                if (listener != null) {
                    listener.onStatus(false, error.getMessage());
                }
            }
        });
    }

    /**
     * Null callbacks are dropped. The ArrayList fallback only applies if the list was cleared to
     * null, since the constructor creates a CopyOnWriteArrayList.
     */
    public final void addPendingCallback(ResultListener callback) {
        if (callback == null) {
            return;
        }
        if (pendingCallbacks == null) {
            pendingCallbacks = new ArrayList<>();
        }
        pendingCallbacks.add(callback);
    }

    /**
     * Shares the event name with logAttributionRequest; the message field tells errors apart, and
     * a null message is replaced by fixed text.
     */
    public final void writeRequestError(String title, String msg) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("attribution_request_interface", title);
            jsonObject.put("attribution_request_msg", msg == null ? "未知错误" : msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AdLog.verbose("ygsdk_USER", "attribution_request_process " + jsonObject.toString());
        AnalyticsReporter.getInstance(SceneAdSdk.getApplication()).track("attribution_request_process", jsonObject);
    }

    /**
     * 数据埋点 上报归因请求
     */
    public final void logAttributionRequest(String title, String channel, boolean nature, int type, boolean success) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("attribution_request_interface", title);
            jsonObject.put("attribution_request_msg", "接口正常");
            jsonObject.put("attribution_request_activityChannel", channel);
            jsonObject.put("attribution_request_isNatureChannel", nature);
            jsonObject.put("attribution_request_attributionType", type);
            jsonObject.put("attribution_request_isAttributionSuccess", success);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AdLog.verbose("ygsdk_USER", "attribution_request_process " + jsonObject.toString());
        AnalyticsReporter.getInstance(SceneAdSdk.getApplication()).track("attribution_request_process", jsonObject);
    }

    /**
     * 非自然量时初始化广告源预加载
     */
    public final void startEventReport() {
        // Preloading starts only for non-natural traffic as resolved (logicNature first) and only
        // when a config exists.
        if (isNatureChannelResolved()) {
            return;
        }
        if (SceneAdSdk.getConfig() == null) {
            return;
        }
        AdSourceManager.initialize(SceneAdSdk.getConfig()).initPreloadSources();
    }

    public PushMessage getAttributionResult() {
        return attributionBean;
    }

    public String getActivityChannel() {
        return activityChannel;
    }

    /**
     * The privacy dialog is shown to natural-channel users, as the attribution result decides when
     * the channel is not yet known (SdkConfigProvider.ensurePrivacyAgreed).
     */
    public boolean isPrivacyDialogEnabled() {
        return isNatureChannelResolved();
    }
}
