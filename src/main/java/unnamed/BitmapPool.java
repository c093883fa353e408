package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

/**
 * The interface for the bitmap pool.
 */
public interface BitmapPool {
    /**
     * Return the best cache key for the {@link Bitmap}.
     */
    String getKeyOf(Bitmap bitmap);

    /**
     * Returns the best cache key for the given dimensions and configuration.
     */
    String getKey(int srcWidth, int srcHeight, Bitmap.Config config);

    /**
     * Returns null when no pooled bitmap matches the width, height and config.
     */
    @Nullable
    Bitmap get(int width, int height, Bitmap.Config config);

    /**
     * Add the bitmap to the pool.
     */
    void put(Bitmap bitmap);

    /**
     * Returns null when the pool is empty.
     */
    @Nullable
    Bitmap removeLast();

    int getSizeInBytes(Bitmap bitmap);
}
