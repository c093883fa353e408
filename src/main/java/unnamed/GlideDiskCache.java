/*
 * A disk cache contract: get finds the file for a key, put has a DiskCacheWriter fill a file, and
 * delete and clear remove entries. The nested factory builds an instance, possibly null, and
 * carries the default size and folder name.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;

public interface GlideDiskCache {
    public interface DiskCacheWriter {
        boolean write(@NonNull File file);
    }

    public interface DiskCacheFactory {
        /**
         * 262144000 bytes is 250 MiB (250 × 1024 × 1024).
         */
        public static final int DEFAULT_SIZE_BYTES = 262144000;
        public static final String DEFAULT_DIR_NAME = "image_manager_disk_cache";
        
        @Nullable
        GlideDiskCache build();
    }

    /**
     * May return null for the key.
     */
    @Nullable
    File get(GlideCacheKey key);

    void delete(GlideCacheKey key);

    void put(GlideCacheKey key, DiskCacheWriter writer);

    void clear();
}
