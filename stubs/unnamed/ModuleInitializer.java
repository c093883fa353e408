package unnamed;

import android.app.Application;

/*
 * Stand-in for the ad SDK's ad-source module starter (com.yao.guang, not served): the ad
 * networks' SDKs are not in this build, so there is no module to start.
 */
public final class ModuleInitializer {
    private static final ModuleInitializer INSTANCE = new ModuleInitializer();

    private ModuleInitializer() {
    }

    public static ModuleInitializer getInstance() {
        return INSTANCE;
    }

    public void init(Application application, YGSdkParams config) {
    }
}
