package unnamed;

/**
 * The ad source put in place of a platform whose SDK is not present (AdSourceManager.createSource)
 * or not configured (AdSourceFactory); it only carries the platform's name.
 */
public class UnsupportedPlatform extends AdContext {
    public final String name;

    public UnsupportedPlatform(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }
}
