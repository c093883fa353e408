/*
 * The contract the SDK reads its host values from. ServiceLocator creates the bound class once
 * and, because the interface extends ApplicationHolder, gives it the Application before returning
 * it. Implementers need not write the default methods: getSDKVersionName forwards to
 * getSdkVersionName, and shouldQueueEvents follows isAgreed.
 */
package unnamed;

import android.content.Context;

import java.util.List;

import org.json.JSONObject;

/**
 * The SDK's host service: what the SDK asks of the app it runs in (ids, channel, user, switches)
 * and the events it hands back. ServiceRegistry binds it to SdkConfigImpl.
 */
public interface SdkHostService extends ApplicationHolder {
    int getAppChannel();

    String getDeviceChannel();

    String getAppId();

    boolean isDebug();

    String getAppName();

    String getImei();

    String getOaid();

    String getUserId();

    String getUserToken();

    boolean isLoggedIn();

    void openLink(Context context, String linkUrl);

    String getExtra();

    boolean isPersonalized();

    boolean isAgreed();

    int getUserAge();

    void trackEvent(String eventName, JSONObject params);

    JSONObject getConfigJson();

    String getDeviceId();

    String getAdSource();

    int getSDKVersionCode();

    String getSdkVersionName();

    int getAppVersionCode();

    boolean isDebugSdk();

    String getUserSecret();

    String getProcessName();

    boolean isUserNull();

    String getAppKey();

    Class<? extends android.app.Activity> getMainActivityClass();

    boolean isCacheEnabled();

    List<String> getFilterEventList();

    void reportInterfaceError(JSONObject errorData);

    boolean isSpecifiedCrowdReportEnabled();

    /** A privacy policy page of the app's own; null: the SDK builds its default page URL. */
    default String getPrivacyPolicyUrl() {
        return null;
    }

    /** A user agreement page of the app's own; null: the SDK builds its default page URL. */
    default String getUserAgreementUrl() {
        return null;
    }

    /**
     * An upper-case alias; both names read the value from the one getSdkVersionName
     * implementation.
     */
    default String getSDKVersionName() {
        return getSdkVersionName();
    }

    /** Events wait in memory until the user has agreed to the privacy policy. */
    default boolean shouldQueueEvents() {
        // Example: before consent, isAgreed is false, so this returns true; once the user agrees,
        // it returns false.
        return !isAgreed();
    }

    /** Which server set the SDK's requests go to; 0 is the first. */
    default int getNetMode() {
        // Stays 0 unless an implementer overrides it.
        return 0;
    }
}
