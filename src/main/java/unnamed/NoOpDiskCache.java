package unnamed;

import java.io.File;

/**
 * A disk cache implementation that does nothing.
 */
public class NoOpDiskCache implements com.bumptech.glide.load.engine.cache.DiskCache {

    /**
     * Factory to create {@link NoOpDiskCache}.
     */
    public static final class NoOpFactory implements com.bumptech.glide.load.engine.cache.DiskCache.Factory {

        @Override
        public com.bumptech.glide.load.engine.cache.DiskCache build() {
            return new NoOpDiskCache();
        }
    }

    @Override
    public File get(com.bumptech.glide.load.Key key) {
        return null;
    }

    @Override
    public void delete(com.bumptech.glide.load.Key key) {
        // Do nothing.
    }

    @Override
    public void put(com.bumptech.glide.load.Key key, com.bumptech.glide.load.engine.cache.DiskCache.Writer writer) {
        // Do nothing.
    }

    @Override
    public void clear() {
        // Do nothing.
    }
}
