/*
 * Bitmap pool that files bitmaps by width, height and config. put and get each obtain a reusable
 * AttributeKey from keyPool and use it against groupedMap, where keys match by value. A bitmap
 * stored as 100x50 ARGB_8888 is therefore found by any later get with those same three values. The
 * string helpers format the same three values for display and logging.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.VisibleForTesting;

public class AttributeStrategy implements BitmapPool {
    public final AttributeKeyPool keyPool = new AttributeKeyPool();
    /**
     * Holds the bitmaps grouped under their AttributeKey; removeLast delegates straight to it.
     */
    public final GroupedLinkedMap<AttributeKey, Bitmap> groupedMap = new GroupedLinkedMap<>();

    @Override
    public void put(Bitmap bitmap) {
        final AttributeKey key = keyPool.obtain(
                bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
        groupedMap.put(key, bitmap);
    }

    @Override
    public Bitmap get(int width, int height, Bitmap.Config config) {
        final AttributeKey key = keyPool.obtain(width, height, config);
        return groupedMap.get(key);
    }

    @Override
    public Bitmap removeLast() {
        return groupedMap.removeLast();
    }

    @Override
    public String toString() {
        return "AttributeStrategy:\n  " + groupedMap;
    }

    @Override
    public String getKeyOf(Bitmap bitmap) {
        return buildKeyFromBitmap(bitmap);
    }

    @Override
    public int getSizeInBytes(Bitmap bitmap) {
        return Utils2.getBitmapByteSize(bitmap);
    }

    @Override
    public String getKey(int width, int height, Bitmap.Config config) {
        return buildKey(width, height, config);
    }

    public static String buildKey(int width, int height, Bitmap.Config config) {
        // Example: 100, 50 and ARGB_8888 give "[100x50], ARGB_8888"; a null config appears as
        // "null".
        return "[" + width + "x" + height + "], " + config;
    }

    public static String buildKeyFromBitmap(Bitmap bitmap) {
        return buildKey(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
    }

    @VisibleForTesting
    public static class AttributeKeyPool extends ObjectPool2<AttributeKey> {
        public AttributeKey obtain(int width, int height, Bitmap.Config config) {
            // init overwrites all three fields, so a key handed out by acquire carries only the
            // values passed here.
            final AttributeKey result = acquire();
            result.init(width, height, config);
            return result;
        }

        @Override
        public AttributeKey createInstance() {
            return new AttributeKey(this);
        }
    }

    @VisibleForTesting
    public static class AttributeKey implements Poolable {
        public final AttributeKeyPool pool;
        public int width;
        public int height;
        public Bitmap.Config config;

        @Override
        public void offer() {
            // Hands this key back to the pool that created it, so that pool can give it out again.
            pool.recycle(this);
        }

        public AttributeKey(AttributeKeyPool pool) {
            this.pool = pool;
        }

        public void init(int width, int height, Bitmap.Config config) {
            this.width = width;
            this.height = height;
            this.config = config;
        }

        @Override
        public boolean equals(Object o) {
            if (o instanceof AttributeKey) {
                AttributeKey other = (AttributeKey) o;
                // Config is compared by reference, which works for the enum constants of
                // Bitmap.Config; the owning pool takes no part in equality.
                return width == other.width
                        && height == other.height
                        && config == other.config;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Consistent with equals. Example: 100, 50 and a null config give 100*31+50 = 3150,
            // then 3150*31+0 = 97650.
            int result = width;
            result = 31 * result + height;
            result = 31 * result + (config != null ? config.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return buildKey(width, height, config);
        }
    }
}
