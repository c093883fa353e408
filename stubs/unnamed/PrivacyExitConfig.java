package unnamed;

/*
 * Stand-in for the ad SDK's privacy-dialog exit option (com.yao.guang, not served): whether the
 * privacy dialog offers leaving the app. Plain: it holds what is set.
 */
public final class PrivacyExitConfig {
    private static volatile boolean supportExit;

    private PrivacyExitConfig() {
    }

    public static void setSupportExit(boolean value) {
        supportExit = value;
    }

    public static boolean isSupportExit() {
        return supportExit;
    }
}
