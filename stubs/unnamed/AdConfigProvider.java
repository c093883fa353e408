package unnamed;

import android.content.Context;

/**
 * Stand-in for the ad SDK's ad config service (implemented by UserCityAdConfig): show/click counts
 * and the user's city for the ad reports.
 */
public interface AdConfigProvider {

    int getShowTimes(Context context);

    int getClickTimes(Context context);

    void checkAdAvailable(Context context, RequestCallback<Boolean> callback);

    String getCurrentCity();
}
