package unnamed;

/**
 * One ad network source (CSJ, GDT, Kuaishou, Baidu...). Its name is the platform key that the
 * position configs and show limits are keyed by.
 */
public abstract class AdContext {

    /**
     * Told once an asynchronous init of the source has finished, and whether it succeeded.
     */
    public interface InitCallback {
        void onInit(boolean result, String msg);
    }

    public abstract String getName();

    public String getSourceType() {
        return getName();
    }

    public String getSourceName() {
        return getName();
    }

    public String getPlatformName() {
        return getName();
    }
}
