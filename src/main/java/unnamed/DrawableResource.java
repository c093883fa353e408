/*
 * Wraps an Android Drawable as a SimpleResource whose reported size is estimated from its
 * intrinsic dimensions; wrap turns a null Drawable into a null resource.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class DrawableResource extends SimpleResource<Drawable> {

    public DrawableResource(Drawable drawable) {
        super(drawable);
    }

    @Nullable
    public static Resource<Drawable> wrap(@Nullable Drawable drawable) {
        if (drawable != null) {
            return new DrawableResource(drawable);
        }
        return null;
    }

    @NonNull
    @Override
    public Class<Drawable> getResourceClass() {
        return (Class<Drawable>) drawable.getClass();
    }

    @Override
    public int getSize() {
        // Assumes 4 bytes per pixel, so 100 x 50 gives 20000. A -1 dimension can make the product
        // negative, as in -1 x 100 giving -400, which is clamped to 1.
        return Math.max(1, drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4);
    }

    @Override
    public void recycle() {

    }
}
