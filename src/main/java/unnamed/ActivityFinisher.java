/*
 * Runnable that clears the host activity's static showing flag and then finishes the activity it
 * was given.
 */
package unnamed;

import com.github.common.HostActivity;

public class ActivityFinisher implements Runnable {
    public final HostActivity activity;

    public ActivityFinisher(HostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        HostActivity.setShowing(false);
        activity.finish();
    }
}
