package unnamed;

import android.app.Application;

/*
 * Stand-in for the ad SDK's optional component loader (com.yao.guang, not served): the SDK's
 * plug-in components are not in this build. Plain: nothing to load.
 */
public final class ComponentLoader {
    private ComponentLoader() {
    }

    public static void init(Application application) {
    }
}
