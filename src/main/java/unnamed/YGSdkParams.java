/*
 * Holds the ad SDK's start-up values as public mutable fields that the nested Builder fills and
 * the getters read back. builderNew makes a Builder that owns one instance; each chained call
 * writes a field of it, and build hands that instance out. Some fields have two getters that
 * return the same value, and several getters return fixed values that no field backs. Since every
 * field is public, code holding the instance can still change any value after build, besides the
 * two setters setChannel and setMTrackEnabled.
 */
package unnamed;

import android.app.Activity;

import com.yao.guang.base.log.LogConfigE;

/**
 * The ad SDK's start-up params: the app builds them once (AppInitializer.createConfig, through
 * builderNew()) and SceneAdSdk keeps them as its config. The builder and the getters are called by
 * different names; each getter reads the builder value whose type and value fit it (noted at the
 * getter). Values no builder call sets keep Java's defaults, except where noted.
 */
public class YGSdkParams {
    /**
     * Default of sdkStatus; no builder call writes that field.
     */
    public static final int STATUS_NORMAL = 1;

    /**
     * Written by appVersion and read by forceNatureUser; it is a separate field from
     * activityChannel, which setChannel and getChannel use.
     */
    public String channel;
    public boolean needInitOaid;
    public int environment;
    public boolean debug;
    public String appKey;
    public String userSecret;
    public String privacyDelayCallbackChannels;
    public String productId;
    public String baiduAppId;
    public int configCode;
    public String gdtAppId;
    /**
     * Null until umAppSecret is called; the class only stores the callback and never invokes it.
     */
    public CompleteCallback completeCallback;
    public String wxAppId;
    public boolean zhongJianEnabled;
    /**
     * Stored by reference, so changing the array after logConfigs(...) changes what
     * supportGroupPackages() returns.
     */
    public LogConfigE[] logConfigs;
    /**
     * Null unless enableInnerTrack is called; both getters then give null.
     */
    public Class<? extends Activity> mainActivityClass;
    public int tanxAppId;
    public boolean supportGroupPackages;
    public boolean kuaiShouEnabled;
    public boolean sigmobEnabled;
    public String activityChannel;
    public int sdkStatus = STATUS_NORMAL;
    /** Negative: usage time is not watched. */
    public int listenUsageTimeActivityFullName = -1;

    /**
     * Each call gives a fresh Builder and so a fresh params object; builds from different builders
     * share nothing.
     */
    public static Builder builderNew() {
        return new Builder();
    }

    /** The channel the app was packed with (appVersion). */
    public String forceNatureUser() {
        return channel;
    }

    public boolean needInitOaid() {
        return needInitOaid;
    }

    /**
     * Fixed false: no field or builder call can change it.
     */
    public boolean needRequestIMEI() {
        return false;
    }

    /** 1 is the production server, anything else the test server (enableLocationAttribution). */
    public int getEnvironment() {
        return environment;
    }

    /** Debug mode (appPackageName, which the app passes its debug flag to). */
    public boolean isDebugEnabled() {
        return debug;
    }

    /**
     * Reads the same field as isDebugEnabled, so the two always agree.
     */
    public boolean isDebugMode() {
        return debug;
    }

    /** The product id (companyName, which the app passes this build's product id to). */
    public String privacyCategory() {
        return productId;
    }

    /**
     * Same productId as privacyCategory.
     */
    public String getPrivacyCategory() {
        return productId;
    }

    /** The app key (appPversionCode). */
    public String appKey() {
        return appKey;
    }

    /**
     * Same field as appKey().
     */
    public String getAppKey() {
        return appKey;
    }

    /** The app secret (umAppKey). */
    public String getUserSecret() {
        return userSecret;
    }

    /**
     * Null unless privacyDelayCallbackChannels was called; the text is returned exactly as it was
     * given.
     */
    public String privacyDelayCallbackChannelsOf() {
        return privacyDelayCallbackChannels;
    }

    public String getBaiduAppId() {
        return baiduAppId;
    }

    /**
     * Same field as getBaiduAppId.
     */
    public String baiduAppIdOf() {
        return baiduAppId;
    }

    /** The number the app passes to prdid. */
    public int configCode() {
        return configCode;
    }

    /**
     * Fixed null; no field backs it.
     */
    public String splashSlogan() {
        return null;
    }

    /** The WeChat app id (privacyPolicyListener, which the app passes it to). */
    public String wxAppIdOf() {
        return wxAppId;
    }

    /** The log categories to print (logConfigs). */
    public LogConfigE[] supportGroupPackages() {
        return logConfigs;
    }

    /**
     * Same field as isGroupConfig, below.
     */
    public boolean getSupportGroupPackages() {
        return supportGroupPackages;
    }

    /** The app's first activity (enableInnerTrack). */
    public Class<? extends Activity> getMainActivityClass() {
        return mainActivityClass;
    }

    /** The class name of the app's first activity, or null. */
    public String mainActivityClass() {
        // Class.getName gives the binary name, so a nested activity class shows a $ between its
        // outer and inner names.
        return mainActivityClass == null ? null : mainActivityClass.getName();
    }

    /** What the SDK calls when it is done (umAppSecret, the one callback the app passes). */
    public CompleteCallback completeCallback() {
        return completeCallback;
    }

    /**
     * Returns STATUS_NORMAL unless the public field was written directly, since no builder call
     * sets it.
     */
    public int sdkStatus() {
        return sdkStatus;
    }

    /**
     * Stays -1 unless the public field is written directly; no builder call sets it.
     */
    public int listenUsageTimeActivityFullName() {
        return listenUsageTimeActivityFullName;
    }

    /**
     * This getter and the next two return fixed false, whatever the builder was given.
     */
    public boolean isPageMonitorEnabled() {
        return false;
    }

    public boolean privacySupportExit() {
        return false;
    }

    public boolean isDefaultMode() {
        return false;
    }

    /** The activity channel, which SceneAdSdk.setUserId writes here. */
    public void setChannel(String channel) {
        activityChannel = channel;
    }

    public String getChannel() {
        return activityChannel;
    }

    /**
     * Fixed value, the same for every instance; no field backs it.
     */
    public String getKeySuffix() {
        return "";
    }

    /**
     * This getter and the next three return fixed values that no field backs: no user id, age 0,
     * not logged in, and a null isAdEnabled.
     */
    public String getUserId() {
        return null;
    }

    public int getUserAge() {
        return 0;
    }

    public boolean isLoggedIn() {
        return false;
    }

    public String isAdEnabled() {
        return null;
    }

    public interface CompleteCallback {
        void onComplete();
    }

    public static class Builder {
        /**
         * The single instance that every chained call writes and build returns; it is created with
         * the Builder, so sdkStatus and listenUsageTimeActivityFullName already hold their initial
         * values.
         */
        private final YGSdkParams params = new YGSdkParams();

        /**
         * Each setter returns this so calls chain; calling one twice keeps the last value.
         */
        public Builder appVersion(String channel) {
            params.channel = channel;
            return this;
        }

        public Builder needInitOaidValue(boolean needInitOaid) {
            params.needInitOaid = needInitOaid;
            return this;
        }

        public Builder enableLocationAttribution(int environment) {
            params.environment = environment;
            return this;
        }

        public Builder appPackageName(boolean debug) {
            params.debug = debug;
            return this;
        }

        public Builder appPversionCode(String appKey) {
            params.appKey = appKey;
            return this;
        }

        public Builder umAppKey(String userSecret) {
            params.userSecret = userSecret;
            return this;
        }

        public Builder privacyDelayCallbackChannels(String channels) {
            params.privacyDelayCallbackChannels = channels;
            return this;
        }

        public Builder companyName(String productId) {
            params.productId = productId;
            return this;
        }

        public Builder baiduAppId(String baiduAppId) {
            params.baiduAppId = baiduAppId;
            return this;
        }

        public Builder prdid(int configCode) {
            params.configCode = configCode;
            return this;
        }

        public Builder gdtAppId(String gdtAppId) {
            params.gdtAppId = gdtAppId;
            return this;
        }

        public Builder umAppSecret(CompleteCallback callback) {
            params.completeCallback = callback;
            return this;
        }

        public Builder privacyPolicyListener(String wxAppId) {
            params.wxAppId = wxAppId;
            return this;
        }

        /**
         * Sets the switch zhongJianEnabled only; the String zhongJianAppId, read by
         * zhongJianAppIdOf, is another field and stays null.
         */
        public Builder zhongJianAppId(boolean enabled) {
            params.zhongJianEnabled = enabled;
            return this;
        }

        public Builder logConfigs(LogConfigE[] logConfigs) {
            params.logConfigs = logConfigs;
            return this;
        }

        public Builder enableInnerTrack(Class<? extends Activity> mainActivityClass) {
            params.mainActivityClass = mainActivityClass;
            return this;
        }

        /**
         * The int that tanxAppIdOf turns into text.
         */
        public Builder tanxAppId(int tanxAppId) {
            params.tanxAppId = tanxAppId;
            return this;
        }

        public Builder supportGroupPackages(boolean support) {
            params.supportGroupPackages = support;
            return this;
        }

        /**
         * Sets the switch kuaiShouEnabled only; kuaiShouAppIdOf reads the String field
         * kuaiShouAppId, which stays null.
         */
        public Builder kuaiShouAppKey(boolean enabled) {
            params.kuaiShouEnabled = enabled;
            return this;
        }

        /**
         * Sets the switch sigmobEnabled only; sigmobAppIdOf reads the String field sigmobAppId,
         * which stays null.
         */
        public Builder sigmobAppId(boolean enabled) {
            params.sigmobEnabled = enabled;
            return this;
        }

        /**
         * Returns the same object on every call, with no copy: builder calls made after build
         * still change it, and two builds give one instance.
         */
        public YGSdkParams build() {
            return params;
        }
    }

    // The ad-source ids and switches below: the app's builder sets none of them, so each keeps
    // Java's default (no id: the source is registered without one; switches off).
    public String csjAppId;
    public String csjMediationAppId;
    public String mobvistaAppId;
    public String mobvistaAppKey;
    public String kuaiShouAppId;
    public String sigmobAppId;
    public String sigmobAppKey;
    public String mustangAppId;
    public String bingomobiAppId;
    public String umAppKey;
    public String umAppSecret;
    public String oppoAppId;
    public String vivoAppId;
    public String beiziAppId;
    public String zhongJianAppId;
    public String tanxAppKey;
    public String iqiyiAppId;
    public String meteorAppId;
    /**
     * 0 when unset, like every int field that no builder call reaches.
     */
    public int csjGameMinimumAdId;
    public PrivacyRevokeListener privacyRevokeListener;
    public ResultDispatcher sdkChannel;
    public boolean mTrackEnabled;
    public boolean adInstallStatisticsEnabled;
    public boolean subPackage;
    public boolean strategyEnabled;
    public boolean strategyDeferred;
    public boolean androidIdDisabled;
    public boolean privacyDialogForced;

    /** The GDT app id (gdtAppId). */
    public String useLocalAndroid() {
        return gdtAppId;
    }

    public String useTTCustomImei() {
        return csjAppId;
    }

    public String csjMediationAppIdOf() {
        return csjMediationAppId;
    }

    public String enableAidRiskManagement() {
        return mobvistaAppId;
    }

    public String privacyMode() {
        return mobvistaAppKey;
    }

    public String kuaiShouAppIdOf() {
        return kuaiShouAppId;
    }

    public String sigmobAppIdOf() {
        return sigmobAppId;
    }

    public String sigmobAppKeyOf() {
        return sigmobAppKey;
    }

    public String mustangAppIdOf() {
        return mustangAppId;
    }

    public String bingomobiAppIdOf() {
        return bingomobiAppId;
    }

    public String umAppKeyOf() {
        return umAppKey;
    }

    public String umAppSecretOf() {
        return umAppSecret;
    }

    public String oppoAppIdOf() {
        return oppoAppId;
    }

    public String vivoAppIdOf() {
        return vivoAppId;
    }

    public String beiziAppIdOf() {
        return beiziAppId;
    }

    public String zhongJianAppIdOf() {
        return zhongJianAppId;
    }

    /** The tanx app id (tanxAppId), as text like the other ids. */
    public String tanxAppIdOf() {
        // Never null, unlike the other ids: unset it gives "0", and after tanxAppId(25) it gives
        // "25".
        return String.valueOf(tanxAppId);
    }

    public String tanxAppKeyOf() {
        return tanxAppKey;
    }

    public String iqiyiAppIdOf() {
        return iqiyiAppId;
    }

    public String meteorAppIdOf() {
        return meteorAppId;
    }

    public int csjGameMinimumAdIdOf() {
        return csjGameMinimumAdId;
    }

    public PrivacyRevokeListener privacyRevokeListenerOf() {
        return privacyRevokeListener;
    }

    /** Where attribution results are handed on before they are applied; null: applied directly. */
    public ResultDispatcher getSdkChannel() {
        return sdkChannel;
    }

    /** Whether attribution requests are held back; false: they are made. */
    public boolean clearCache() {
        return false;
    }

    /** Group packages fetch the group config (supportGroupPackages). */
    public boolean isGroupConfig() {
        return supportGroupPackages;
    }

    public boolean isSubPackage() {
        return subPackage;
    }

    /**
     * Same field as isSubPackage.
     */
    public boolean isSubPackageMode() {
        return subPackage;
    }

    public boolean isMTrackEnabled() {
        return mTrackEnabled;
    }

    /**
     * The one setter for a flag that no builder call reaches; the field is public too.
     */
    public void setMTrackEnabled(boolean mTrackEnabled) {
        this.mTrackEnabled = mTrackEnabled;
    }

    public boolean isAdInstallStatisticsEnabled() {
        return adInstallStatisticsEnabled;
    }

    public boolean isStrategyEnabled() {
        return strategyEnabled;
    }

    public boolean isStrategyDeferred() {
        return strategyDeferred;
    }

    public boolean isAndroidIdDisabled() {
        return androidIdDisabled;
    }

    public boolean isPrivacyDialogForced() {
        return privacyDialogForced;
    }

    public interface PrivacyRevokeListener {
        void onRevoke();
    }
}
