package unnamed;

import android.app.Application;

/*
 * Stand-in for the ad SDK's build-property reader (com.yao.guang, not served): the SDK's property
 * file is not in this build. Plain: nothing to read.
 */
public final class PropertyUtils {
    private PropertyUtils() {
    }

    public static void init(Application application) {
    }
}
