/*
 * A Drawable that draws a single bitmap stretched to its bounds through one shared Paint, which
 * receives alpha, color filter and filtering. The bitmap's pixel size, cached by setBitmap, serves
 * as both the intrinsic and the minimum size.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * 持有位图的 Drawable
 */
public class BitmapHolderDrawable extends Drawable {

    public final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    public Bitmap bitmap;
    public int width, height;
    /**
     * Kept apart from the Paint so getAlpha returns the last value set, starting at 255 (opaque).
     */
    public int alpha = 255;

    public BitmapHolderDrawable(Bitmap bitmap) {
        setBitmap(bitmap);
    }

    /**
     * Width and height are cached here, so a null bitmap reports 0x0, and they change only when
     * setBitmap is called again.
     */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        if (bitmap != null) {
            this.width = bitmap.getWidth();
            this.height = bitmap.getHeight();
        } else {
            this.width = this.height = 0;
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // A null or recycled bitmap draws nothing. A null source rect draws the whole bitmap
        // scaled into the bounds.
        if (bitmap != null && !bitmap.isRecycled()) {
            canvas.drawBitmap(bitmap, null, getBounds(), paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        paint.setColorFilter(cf);
    }

    @Override
    public int getOpacity() {
        // Always reported as translucent, whatever the bitmap's own alpha.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setFilterBitmap(boolean filter) {
        paint.setFilterBitmap(filter);
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }

    @Override
    public int getIntrinsicWidth() {
        return width;
    }

    @Override
    public int getMinimumHeight() {
        return height;
    }

    @Override
    public int getMinimumWidth() {
        return width;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    @Override
    public int getAlpha() {
        return alpha;
    }
}
