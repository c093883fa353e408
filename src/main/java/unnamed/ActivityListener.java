/*
 * Callback interface whose single method receives an Activity instance.
 */
package unnamed;

import android.app.Activity;

public interface ActivityListener {
    void onActivity(Activity activity);
}
