package unnamed;

import android.app.Application;

/*
 * Stand-in for the ad SDK's app usage reporter (com.yao.guang, not served): usage is reported to
 * the SDK's server, which this build does not have. Plain: start does nothing.
 */
public final class AppUsageMonitor {
    private static final AppUsageMonitor INSTANCE = new AppUsageMonitor();

    private AppUsageMonitor() {
    }

    public static AppUsageMonitor getInstance() {
        return INSTANCE;
    }

    public void start(Application application) {
    }
}
