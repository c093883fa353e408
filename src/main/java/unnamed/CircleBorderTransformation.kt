/*
 * A Glide bitmap transformation that cuts the largest centred square out of the source, paints it
 * as a filled circle and, when the width is positive, strokes a ring over its edge. transform
 * builds the result in a pooled bitmap, and updateDiskCacheKey puts the width and colour into the
 * cache key so images with different rings are cached apart.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Crops the image to a circle and draws a ring of the given width (px) and colour around it.
 */
class CircleBorderTransformation(private val borderWidth: Float, private val borderColor: Int) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // The result is always square, sized by the shorter side of the source.
        val size = minOf(toTransform.width, toTransform.height)
        val result = pool.get(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        val radius = size / 2f
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        // The centred square: for a 300x200 source, size is 200 and the crop starts at x = 50, y =
        // 0.
        paint.shader = android.graphics.BitmapShader(
            Bitmap.createBitmap(toTransform, (toTransform.width - size) / 2, (toTransform.height - size) / 2, size, size),
            android.graphics.Shader.TileMode.CLAMP, android.graphics.Shader.TileMode.CLAMP
        )
        canvas.drawCircle(radius, radius, radius, paint)
        if (borderWidth > 0) {
            val border = Paint(Paint.ANTI_ALIAS_FLAG)
            border.style = Paint.Style.STROKE
            border.strokeWidth = borderWidth
            border.color = borderColor
            // A stroke is centred on its path, so taking half the width off the radius keeps the
            // ring inside the bitmap: size 200 and width 10 give a path radius of 95, painting 90
            // to 100.
            canvas.drawCircle(radius, radius, radius - borderWidth / 2, border)
        }
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("CircleBorderTransformation$borderWidth$borderColor".toByteArray())
    }
}
