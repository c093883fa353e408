/*
 * Presents a Resource<Bitmap> as a Resource<BitmapDrawable>: get wraps the held bitmap in a new
 * BitmapDrawable built with the stored Resources, while size, recycling and initialization pass
 * straight to the bitmap resource. The static factories return null when there is no bitmap
 * resource to wrap.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;

/**
 * A resource class that wraps an {@link BitmapDrawable}.
 */
public final class BitmapDrawableResource2 implements Resource<BitmapDrawable>, Initializable {
    public final Resources resources; //可用于获取适合当前设备配置的String, Drawable

    @SuppressWarnings("DeprecatedIsStillUsed")
    @Deprecated
    public static BitmapDrawableResource2 obtainWithPool(Resources resources, BitmapPool2 bitmapPool, Bitmap bitmap) {
        // create returns either null or a BitmapDrawableResource2, so the cast holds; the result
        // is null when BitmapResource.obtain returns null.
        return (BitmapDrawableResource2) create(resources, BitmapResource.obtain(bitmap, bitmapPool));
    }

    @Deprecated
    public static BitmapDrawableResource2 obtainFromBitmap(Context context, Bitmap bitmap) {
        // Same as obtainWithPool, using the given context's Resources and Glide's bitmap pool for
        // that context.
        return (BitmapDrawableResource2) create(context.getResources(), BitmapResource.obtain(bitmap, Glide.get(context).getBitmapPool()));
    }

    public BitmapDrawableResource2(@NonNull Resources resources, @NonNull Resource<Bitmap> bitmapResource) {
        this.resources = ResourceUtil.checkNotNull(resources);
        this.bitmapResource = ResourceUtil.checkNotNull(bitmapResource);
    }

    public final Resource<Bitmap> bitmapResource;


    /**
     * Returns {@code null} if the given resource is {@code null}, otherwise returns a non-null
     * {@link Resource}.
     *
     * @param resources      The resources to use to create the {@link android.graphics.drawable.BitmapDrawable}.
     * @param bitmapResource A resource of {@link Bitmap}s.
     */
    @Nullable
    public static Resource<BitmapDrawable> create(@NonNull Resources resources, @Nullable Resource<Bitmap> bitmapResource) {
        // A null bitmap resource gives null rather than an exception, so callers must null-check
        // the result.
        if (bitmapResource == null) {
            return null;
        }
        return new BitmapDrawableResource2(resources, bitmapResource);
    }

    @Override
    @NonNull
    public Class<BitmapDrawable> getResourceClass() {
        return BitmapDrawable.class;
    }

    @Override
    @NonNull
    public BitmapDrawable get() {
        // Every call builds a new drawable, so callers never share drawable state such as bounds.
        return new BitmapDrawable(resources, bitmapResource.get());
    }

    @Override
    public int getSize() {
        // Reports the bitmap resource's size; the drawable wrapper adds nothing to it.
        return bitmapResource.getSize();
    }

    @Override
    public void recycle() {
        // Recycling is delegated; this wrapper holds nothing else to release.
        bitmapResource.recycle();
    }

    @Override
    public void initialize() {
        // A bitmap resource that is not Initializable makes this a no-op.
        if (bitmapResource instanceof Initializable) {
            ((Initializable) bitmapResource).initialize();
        }
    }
}
