package unnamed;

import android.app.Activity;

/**
 * Stand-in for the ad SDK's ad show service, looked up through ServiceLocator by SceneAdSdk.showAd.
 */
public interface AdShowService {

    void show(Activity activity, boolean loop, AdShowCallback callback);
}
