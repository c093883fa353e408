/*
 * Keeps the process-wide privacy-agreement state: a persisted agreed flag and policy version in
 * the "scenesdkother" store, plus an in-memory agreed gate. ensurePrivacyAgreed uses the
 * attribution channel and the SDK config to choose between showing a dialog, recording agreement
 * silently, or waiting for an attribution result first, and reports back through
 * DownloadStateListener. Agreeing persists the flag, while revoking clears the stored values,
 * shows a tip screen, finishes all activities and ends the process. fetchPolicyVersion asks for
 * the current policy version and stores the answer.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.yao.guang.pack.activity.LogoutTipActivity;
import com.yao.guang.pack.dialog.PrivacyPolicyDialog;
import com.yao.guang.pack.dialog.PrivacyPolicyVChangeDialog;
import com.yao.guang.pack.dialog.RevokePrivacyPolicyDialog;

import org.json.JSONObject;

public class SdkConfigProvider {

    /**
     * volatile, so a thread that sees non-null in getInstance's unlocked check also sees a fully
     * constructed object.
     */
    public static volatile SdkConfigProvider instance;
    public boolean hasAgreedPrivacy;
    public String virtualId;
    public String privacyVersion;
    public AttributionManager settings;
    public boolean agreed=false;
    public KeyValueStore prefs;

    /**
     * Persisted values are read only once here. saveAgreement keeps the field and the store in
     * step, while logoutAndExit writes only the store before the process exits.
     */
    public SdkConfigProvider() {
        settings = AttributionManager.getInstance();
        Application application = SdkContext.getApplication();
        prefs = new KeyValueStore(application, "scenesdkother");
        hasAgreedPrivacy = prefs.getBoolean("key_has_agree_privacy", false);
        privacyVersion=prefs.getString("key_privacy_agreement_version_v2");
    }

    public static SdkConfigProvider getInstance() {
        // Double-checked locking: the lock is taken only while instance is null, and the second
        // check stops two threads from both constructing it.
        if (instance == null) {
            synchronized (SdkConfigProvider.class) {
                if (instance == null) {
                    instance = new SdkConfigProvider();
                }
            }
        }
        return instance;
    }

    public boolean hasAgreed(){
        return hasAgreedPrivacy;
    }

    public boolean isAgreed(){
        return agreed;
    }

    public void updateAgreed(boolean agreed, boolean requestDeviceAttribution){
        // Side effects run only when the gate goes from true to false; any other change just
        // stores the new value.
        boolean lastState=this.agreed;
        this.agreed=agreed;
        if(lastState&&!agreed){
            StatisticsDataApi.getInstance().init(agreed);
            AnalyticsReporter.getInstance(SdkContext.getApplication()).flush2(agreed);
            // Attribution is requested only if the caller asked for it and hasRequestedAttribution
            // reports false; the result listener ignores the outcome.
            if(requestDeviceAttribution&&!AttributionManager.getInstance().hasRequestedAttribution()){
                AttributionManager.getInstance().requestAttribution(new ResultListener() {
                    @Override
                    public void onResult(LoadOptions loadOptions) {
                    }
                }, true);
            }
        }

    }

    // 渠道在延迟回调名单中，或配置了非 0 的值时，不需要弹出隐私协议
    public boolean needsPrivacyDialog() {
        // A missing config counts as needing the dialog. Example: with the channel list "a,b" and
        // channel "b" the answer is false; with channel "c" the second config check decides, and a
        // non-zero value there also gives false.
        YGSdkParams config = SdkContext.getConfig();
        if (config == null) {
            return true;
        }
        boolean exemptFromPrivacyDialog = false;
        if (config.privacyDelayCallbackChannelsOf() != null && !TextUtils.isEmpty(settings.getActivityChannel())) {
            // Matching is exact and case-sensitive, and entries are not trimmed, so "a, b" does
            // not match "b".
            for (String channel : config.privacyDelayCallbackChannelsOf().split(",")) {
                if (settings.getActivityChannel().equals(channel)) {
                    return false;
                }
            }
        }
        if (config.csjGameMinimumAdIdOf() != 0) {
            exemptFromPrivacyDialog = true;
        }
        return !exemptFromPrivacyDialog;
    }

    public String getDeviceVirtualId() {
        // Re-read from the store on each call. The first call that finds nothing generates an id
        // and persists it, so later calls return the same value.
        virtualId = prefs.getString("key_device_virtual_id");
        if (TextUtils.isEmpty(virtualId)) {
            virtualId = ChannelUtil.generateVirtualId();
            prefs.putString("key_device_virtual_id", virtualId);
        }
        return virtualId;
    }

    public final void saveAgreement() {
        hasAgreedPrivacy = true;
        prefs.putBoolean("key_has_agree_privacy", true);
    }

    public final void logoutAndExit(final Activity activity) {
        // The stored values are cleared first so that a relaunch starts without agreement; the
        // exit runs 100 ms after all activities are finished.
        prefs.putBoolean("key_has_agree_privacy", false);
        prefs.putString("key_privacy_agreement_version_v2", null);
        LogoutTipActivity.start(activity);
        CacheManager.getInstance().setActive(false);
        CacheManager.getInstance().setEnabled(false);
        ActivityUtils.finishAllActivities();
        ThreadUtil.runDelayed(() -> exitApp(), 100L);
    }

    public boolean isAllowedToProceed(LoadOptions loadOptions) {
        // Checks run in order: a stored agreement returns false at once, a channel exempt from the
        // dialog returns true, and otherwise the caller's LoadOptions decide.
        if (hasAgreed()) {
            return false;
        }
        if (!needsPrivacyDialog()) {
            return true;
        }
        return loadOptions.isEnabled();
    }

    /**
     * Always returns 0.
     */
    public int getDefaultPolicyType() {
        return 0;
    }

    public void fetchPolicyVersion(final Activity activity) {
        // The state is set before the request goes out. Success updates privacyVersion and the
        // store, while onPolicyError does nothing.
        PolicyRequestState.setState(1);
        PrivacyPolicyController.getInstance().requestPolicyVersion(privacyVersion,
                response -> applyPolicyResponse(activity, response),
                error -> onPolicyError(error));
    }

    private void applyPolicyResponse(Activity activity, JSONObject jSONObject) {
        // optBoolean returns false when notice is missing, so the change dialog appears only when
        // the reply asks for it; the version is stored whether or not it changed.
        boolean hasUpdate = jSONObject.optBoolean("notice", false);
        String newVersion = jSONObject.optString("version");
        String message = jSONObject.optString("message");
        privacyVersion=newVersion;
        if (hasUpdate)
            PrivacyPolicyVChangeDialog.show(activity, message);
        prefs.putString("key_privacy_agreement_version_v2", newVersion);
    }

    public static void onPolicyError(VolleyError error) {

    }

    /**
     * Cancelling the revoke dialog leaves all state unchanged.
     */
    public static void onRevokeCancel() {}

    public static void requestAgreement(SdkConfigProvider provider, Activity activity, DownloadStateListener listener) {
        provider.showPrivacyDialog(activity, listener);
    }

    public static void exitApp() {
        System.exit(0);
    }

    public static void logoutFrom(SdkConfigProvider provider, Activity activity) {
        provider.logoutAndExit(activity);
    }

    public static void persistAgreement(SdkConfigProvider provider) {
        provider.saveAgreement();
    }

    /**
     * Confirming revocation first notifies any listener set in the config, then logs out, which
     * ends the process.
     */
    public void showRevokeDialog(final Activity activity) {
        RevokePrivacyPolicyDialog.show(activity,
                () -> onRevokeCancel(),
                new Runnable() {
                    @Override
                    public void run() {
                        YGSdkParams config = SdkContext.getConfig();
                        if (config != null && config.privacyRevokeListenerOf() != null)
                            config.privacyRevokeListenerOf().onRevoke();
                        logoutFrom(SdkConfigProvider.this, activity);
                    }
                });
    }

    public void ensurePrivacyAgreed(final Activity activity, final DownloadStateListener listener) {
        // When CacheManager is active it handles the whole flow, and nothing below runs.
        if (CacheManager.getInstance().isActive()) {
            CacheManager.getInstance().showPrivacy(activity, listener);
            return;
        }
        // An agreement stored earlier completes at once without a dialog.
        if (hasAgreedPrivacy) {
            listener.onComplete();
            return;
        }
        // A forced dialog skips all channel checks, and BlackBoxManager.schedule(2000L) runs right
        // after the dialog is shown, without waiting for the user.
        if (SdkContext.getConfig() != null && SdkContext.getConfig().isPrivacyDialogForced()) {
            showPrivacyDialog(activity, listener);
            BlackBoxManager.schedule(2000L);
            return;
        }
        // With a known channel, if needsPrivacyDialog is true the settings flag chooses between
        // showing the dialog and recording agreement silently; if it is false, the dialog is shown
        // anyway.
        if (!TextUtils.isEmpty(this.settings.getActivityChannel())) {
            if (needsPrivacyDialog()) {
                if (this.settings.isPrivacyDialogEnabled()) {
                    showPrivacyDialog(activity, listener);
                } else {
                    saveAgreement();
                    listener.onComplete();
                }
            } else {
                showPrivacyDialog(activity, listener);
            }
        } else {
            // 渠道未知时先请求归因结果，再决定是否弹窗
            this.settings.requestAttribution(new ResultListener() {
                @Override
                public void onResult(LoadOptions loadOptions) {
                    // Same decision as the known-channel branch, with the attribution result's
                    // isEnabled in place of the settings flag; the static helpers only forward to
                    // this instance.
                    if (needsPrivacyDialog()) {
                        if (loadOptions.isEnabled()) {
                            SdkConfigProvider.requestAgreement(SdkConfigProvider.this, activity, listener);
                        } else {
                            SdkConfigProvider.persistAgreement(SdkConfigProvider.this);
                            listener.onComplete();
                        }
                    } else {
                        SdkConfigProvider.requestAgreement(SdkConfigProvider.this, activity, listener);
                    }
                }
            }, false);
        }
    }

    public final void showPrivacyDialog(final Activity activity, final DownloadStateListener listener) {
        // checkMode decides whether CacheManager shows its own privacy UI or this class shows
        // PrivacyPolicyDialog; onCancel does nothing, so the listener then gets no callback.
        CacheManager.getInstance().checkMode(new ModeCallback() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onResult(boolean isMIUI) {
                if (isMIUI) {
                    CacheManager.getInstance().showPrivacy(activity, listener);
                    return;
                }
                PrivacyPolicyDialog dialog = new PrivacyPolicyDialog(activity);
                // State codes sent to the listener are 0 before the dialog shows, 1 after
                // agreement is saved and 2 on decline; onComplete follows only agreement.
                listener.onStateChanged(0);
                dialog.show(new Runnable() {
                    @Override
                    public void run() {
                        SdkConfigProvider.persistAgreement(SdkConfigProvider.this);
                        // If the gate is already false this only stores false, because the
                        // reporting side effects need the gate to have been true.
                        updateAgreed(false, true);
                        listener.onStateChanged(1);
                        listener.onComplete();
                    }
                }, new Runnable() {
                    @Override
                    public void run() {
                        listener.onStateChanged(2);
                    }
                });
            }
        });
    }

    // The callers name the in-memory gate (agreed) and its change differently; these point at them.
    // While the gate is on, events wait (isInitDelayed) and only the pre-check attribution runs.

    public static YGSdkParams getConfig() {
        return SdkContext.getConfig();
    }

    public boolean isEnabled() {
        return isAgreed();
    }

    public boolean isInitDelayed() {
        return isAgreed();
    }

    public boolean needsUpdate() {
        return isAgreed();
    }

    public void updateSwitch(boolean agreed, boolean requestDeviceAttribution) {
        updateAgreed(agreed, requestDeviceAttribution);
    }

    /**
     * isDebug is ignored; only enabled reaches the gate, and no attribution request is made.
     */
    public void setPrivacyFlags(boolean isDebug, boolean enabled) {
        updateAgreed(enabled, false);
    }

    public boolean addPrivacyListener(LoadOptions loadOptions) {
        return isAllowedToProceed(loadOptions);
    }

    /**
     * Page callbacks from the host: the agreement state does not change per page.
     */
    public void onPageStart(Activity activity) {
    }

    public void onPageEnd(Activity activity) {
    }
}
