/*
 * Glide BitmapTransformation that rotates each bitmap by a fixed angle. The angle alone drives
 * equality, hashCode and the disk cache key, so two instances with the same degrees count as the
 * same transformation for caching.
 */
package unnamed;

import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import com.bumptech.glide.load.Key;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * An {@link BitmapTransformation} which rotates the bitmap by a given
 * number of degrees.
 */
public class RotateTransformation extends BitmapTransformation {
    public static final String ID = "com.bumptech.glide.load.resource.bitmap.Rotate";
    public static final byte[] ID_BYTES = ID.getBytes(Key.CHARSET);

    public final int degrees;

    public RotateTransformation(int degreesToRotate) {
        degrees = degreesToRotate;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // degrees is written as four big-endian bytes after the ID. For example 90 adds 00 00 00
        // 5A, and a different angle yields a different key.
        messageDigest.update(ByteBuffer.allocate(4).putInt(degrees).array());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RotateTransformation && degrees == ((RotateTransformation) o).degrees;
    }

    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.rotateImage(toTransform, degrees);
    }

    @Override
    public int hashCode() {
        return Utils2.hashInt(-950519196, Utils2.hashInt(degrees));
    }
}
