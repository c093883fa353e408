package unnamed;

import android.app.Activity;
import android.app.Application;

import com.yao.guang.base.log.LogConfigE;

/*
 * Stand-in for the ad SDK's debug tools (com.yao.guang, not served): the debug page is not in this
 * build. Plain: no simulated channel, no default log categories, nothing opens.
 */
public final class DebugTools {
    private DebugTools() {
    }

    public static void init(Application application) {
    }

    public static LogConfigE[] getDefaultLogConfigs() {
        return new LogConfigE[0];
    }

    public static String getDebugChannel() {
        return null;
    }

    public static void openDebugPage(Activity activity) {
    }
}
