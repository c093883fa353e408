package unnamed;

import android.app.Application;

/*
 * Stand-in for the ad SDK's app-download manager (com.yao.guang, not served): no ad offers an app
 * download in this build. Plain: nothing to set up.
 */
public final class DownloadHelper {
    private DownloadHelper() {
    }

    public static void init(Application application) {
    }
}
