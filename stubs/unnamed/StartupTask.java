package unnamed;

import android.app.Application;

/*
 * Stand-in for the ad SDK's last start-up step of SceneAdSdk.init (its own server calls): plain,
 * it does nothing.
 */
public class StartupTask {

    public void run(Application application) {
    }
}
