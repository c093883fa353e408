/*
 * Glide bitmap transformation that centre-crops the source to the aspect ratio of the requested
 * output size. It draws the crop with rounded corners into an ARGB_8888 bitmap taken from the
 * pool, and can square off chosen corners. The corner radius is converted from output pixels into
 * cropped-source pixels. transform and updateDiskCacheKey both read the corner flags set by
 * setCorners, so different flags also give different cache keys.
 */
package unnamed;

import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.Transformation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public class RoundedCornersTransformation implements Transformation<Bitmap> {

    /**
     * Comes from Glide for the given context. It supplies the output bitmap and receives it back
     * through the returned resource.
     */
    public BitmapPool bitmapPool;
    public float radius;
    public boolean leftTop;
    public boolean rightTop;
    public boolean leftBottom;
    public boolean rightBottom;

    public RoundedCornersTransformation(Context context, float radius) {
        this.bitmapPool = com.bumptech.glide.Glide.get(context).getBitmapPool();
        this.radius = radius;
    }

    @NonNull
    @Override
    public Resource<Bitmap> transform(@NonNull Context context, @NonNull Resource<Bitmap> resource, int outWidth, int outHeight) {
        Bitmap source = resource.get();
        int finalWidth = 0;
        int finalHeight = 0;
        // For wide output, keep the source width and crop the height to match. For example, source
        // 1000x800 with output 400x200 gives height 1000*0.5 = 500, so the crop is 1000x500. With
        // a source of 1000x400, 500 exceeds 400, so the height stays 400 and the width becomes
        // 400*2 = 800.
        if (outWidth > outHeight) {
            finalHeight = (int) (((float)source.getWidth())*((float)outHeight/outWidth));
            if (finalHeight > source.getHeight()) {
                finalHeight = source.getHeight();
                finalWidth = (int) (((float)source.getHeight())*((float)outWidth/outHeight));
            } else {
                finalWidth = source.getWidth();
            }
        } else if (outWidth < outHeight) {
            // Mirror of the wide case for tall output: keep the source height and crop the width,
            // unless that would exceed the source width.
            finalWidth = (int) (((float)source.getHeight())*((float)outWidth/outHeight));
            if (finalWidth > source.getWidth()) {
                finalWidth = source.getWidth();
                finalHeight = (int) (((float)source.getWidth())*((float)outHeight/outWidth));
            } else {
                finalHeight = source.getHeight();
            }
        } else {
            // Square output takes the shorter source side for both sides.
            finalWidth = finalHeight = Math.min(source.getWidth(), source.getHeight());
        }
        // Scales the radius by crop height over output height. For example, radius 10 with
        // finalHeight 500 and outHeight 200 gives 25, so the curve looks the same size once Glide
        // scales the crop down.
        float radius = this.radius * ((float) finalHeight / outHeight);

        Bitmap output = bitmapPool.get(finalWidth, finalHeight, Bitmap.Config.ARGB_8888);
        // Falls back to a new bitmap when the pool returns null.
        if (output == null) {
            output = Bitmap.createBitmap(finalWidth, finalHeight, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        // Half the trimmed width and height. Shifting the shader by these amounts centres the crop
        // window on the source.
        int dx = (source.getWidth() - finalWidth) / 2;
        int dy = (source.getHeight() - finalHeight) / 2;
        if (dx != 0 || dy != 0) {
            Matrix matrix = new Matrix();
            matrix.setTranslate(-dx, -dy);
            shader.setLocalMatrix(matrix);
        }
        paint.setShader(shader);
        paint.setAntiAlias(true);

        // The rounded rectangle covers the whole output bitmap.
        RectF rectF = new RectF(0f, 0f, canvas.getWidth(), canvas.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);

        // Each true flag paints a radius-by-radius square over that corner. This covers the curve,
        // so the corner is drawn square. The shader is the same, so the square shows the same
        // image pixels.
        if (leftTop) {
            canvas.drawRect(0f, 0f, radius, radius, paint);
        }
        if (rightTop) {
            canvas.drawRect(canvas.getWidth() - radius, 0f, canvas.getWidth(), radius, paint);
        }
        if (leftBottom) {
            canvas.drawRect(0f, canvas.getHeight() - radius, radius, canvas.getHeight(), paint);
        }
        if (rightBottom) {
            canvas.drawRect(canvas.getWidth() - radius, canvas.getHeight() - radius, canvas.getWidth(), canvas.getHeight(), paint);
        }

        // Wraps the output with the pool, so Glide can return the bitmap to the pool when the
        // resource is released.
        return BitmapResource.obtain(output, bitmapPool);
    }

    public void setCorners(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        this.leftTop = leftTop;
        this.rightTop = rightTop;
        this.leftBottom = leftBottom;
        this.rightBottom = rightBottom;
    }

    public String getId() {
        return getClass().getName();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // For example, radius 10 with only leftTop set hashes
        // "unnamed.RoundedCornersTransformation10.0truefalsefalsefalse" as UTF-8. Any change to
        // the radius or a flag therefore gives a different disk cache key.
        messageDigest.update((getId() + radius + leftTop + rightTop + leftBottom + rightBottom).getBytes(Charset.forName("UTF-8")));
    }
}
