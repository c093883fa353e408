package unnamed;

/**
 * One ad network source (CSJ, GDT, Kuaishou, Baidu...). Its name is the platform key that the
 * position configs and show limits are keyed by.
 */
public abstract class AdContext {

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
