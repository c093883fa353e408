package unnamed;

import android.app.Activity;

/*
 * Stand-in for the ad SDK's hook on a resumed page (com.yao.guang, not served): the SDK's own
 * pages (ad landing, debug) are not in this build, so there is nothing to do for one.
 */
public final class ResumedActivityHandler {
    private ResumedActivityHandler() {
    }

    public static void handle(Activity activity) {
    }
}
