package unnamed;

import android.app.Application;

/*
 * Stand-in for the ad SDK's context holder (com.yao.guang, not served): the Application it was
 * started with and the start-up params SceneAdSdk keeps. Plain.
 */
public final class SdkContext {
    private static Application application;

    private SdkContext() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application != null ? application : SceneAdSdk.getApplication();
    }

    public static YGSdkParams getConfig() {
        return SceneAdSdk.getConfig();
    }
}
