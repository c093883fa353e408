package unnamed;

import java.io.File;

/**
 * A disk cache implementation that does nothing.
 */
public class NoOpDiskCache implements DiskCache {

    /**
     * Factory to create {@link NoOpDiskCache}.
     */
    public static final class NoOpFactory implements Factory {

        @Override
        public DiskCache build() {
            return new NoOpDiskCache();
        }
    }

    @Override
    public File get(CacheKey key) {
        return null;
    }

    @Override
    public void delete(CacheKey key) {
        // Do nothing.
    }

    @Override
    public void put(CacheKey key, Writer writer) {
        // Do nothing.
    }

    @Override
    public void clear() {
        // Do nothing.
    }
}
