/*
 * Abstract drawable base holding one fill Paint for subclasses to draw with; color, alpha and
 * color filter changes all go to that paint.
 */
package unnamed;

import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public abstract class PlaceholderDrawable extends Drawable {
    public Paint paint;

    public PlaceholderDrawable() {
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        // Opaque gray is the default until setColor replaces it.
        paint.setColor(0xFFaaaaaa);
    }

    public void setColor(int color){
        paint.setColor(color);
    }

    @Override
    public int getOpacity() {
        // Reports translucent whatever the paint's current alpha is.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }
}
