/*
 * Looks up a file by key in a FileNameCache, then returns or deletes it, treating a file absent
 * from disk as missing.
 */
package unnamed;

import java.io.File;

public final class FileCacheUtils {

    public static File getCachedFile(String key, FileNameCache cache) {
        File file = cache.get(key);
        return file == null || !file.exists() ? null : file;
    }

    public static boolean deleteCachedFile(String key, FileNameCache cache) {
        File file = cache.get(key);
        // Returns false when the key has no entry, the file no longer exists, or the delete fails.
        return file != null && file.exists() && file.delete();
    }
}
