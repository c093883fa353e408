/*
 * Glide Transformation that center-crops a bitmap to the requested aspect ratio and rounds the
 * corners chosen with setCorners. The crop keeps as much of the source as the output ratio allows,
 * and the radius is scaled from output size to crop size. It paints a full round rect through a
 * BitmapShader, then paints square patches over the corners that are not rounded. The cache key
 * includes the radius and the four corner flags.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader

import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation as GlideTransformation
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool

import java.security.MessageDigest

/**
 * This class provides code to transform a Bitmap taken via Glide into a Bitmap with rounded corners.
 * This class also allows the developer to select which corners should be rounded.
 */
class RoundedCornersTransformation2(context: Context, radius: Float) : GlideTransformation<Bitmap> {

    private var bitmapPool: BitmapPool
    private var radius: Float = radius
    /**
     * All four flags start false, which squares every corner until setCorners is called.
     */
    private var roundTopLeft: Boolean = false
    private var roundTopRight: Boolean = false
    private var roundBottomLeft:Boolean = false
    private var roundBottomRight: Boolean = false

    init {
        bitmapPool = Glide.get(context).bitmapPool
    }

    override fun transform(
        context: Context,
        resource: Resource<Bitmap>,
        outWidth: Int,
        outHeight: Int
    ): Resource<Bitmap> {
        val source = resource.get()
        var finalWidth: Int
        var finalHeight: Int
        // Wide output: uses the full source width first. Example: source 400x300 with output
        // 200x100 gives 400x200.
        if (outWidth > outHeight) {
            finalWidth = source.width
            finalHeight = (source.width * (outHeight.toFloat() / outWidth)).toInt()
            // If the height would be too tall, it fits the height instead. Example: source 400x150
            // with output 200x100 gives 150 tall and 300 wide.
            if (finalHeight > source.height) {
                finalHeight = source.height
                finalWidth = (finalHeight * (outWidth.toFloat() / outHeight)).toInt()
            }
        } else if (outWidth < outHeight) {
            finalHeight = source.height
            finalWidth = (finalHeight * (outWidth.toFloat() / outHeight)).toInt()
            if (finalWidth > source.width) {
                finalWidth = source.width
                finalHeight = (finalWidth * (outHeight.toFloat() / outWidth)).toInt()
            }
        } else {
            // A square output takes the shorter source side for both sides.
            finalHeight = minOf(source.width, source.height)
            finalWidth = finalHeight
        }

        // Crop pixels per output pixel, so the corner looks radius pixels wide after Glide scales
        // to the output. Example: crop 400x200 for output 200x100 gives scale 2, so a radius of 10
        // becomes 20.
        val scale = finalHeight.toFloat() / outHeight.toFloat()
        val radius = this.radius * scale

        // Gets a bitmap of the crop size from Glide's pool, reused when one is available.
        val outputBitmap = bitmapPool.get(finalWidth, finalHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(outputBitmap)
        val paint = Paint()
        val shader: BitmapShader?

        shader=BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        // Shifts the shader by half the excess on each axis, so the crop is taken from the source
        // centre.
        val dx = (source.width - finalWidth) / 2
        val dy = (source.height - finalHeight) / 2
        if (dx != 0 || dy != 0) {
            val matrix = Matrix()
            matrix.setTranslate((-dx).toFloat(), (-dy).toFloat())
            shader.setLocalMatrix(matrix)
        }
        paint.shader = shader
        paint.isAntiAlias = true
        val rectF = RectF(0F, 0F, canvas.width.toFloat(), canvas.height.toFloat())
        // This draws a round rect that goes to every corner of the bitmap
        canvas.drawRoundRect(rectF, radius, radius, paint)
        // We determined which corners should NOT be squared off, now this draws
        // the square corner that should be drawn.
        if (!roundTopLeft) {
            // Repaints the corner square of side radius with the same shader, which fills in the
            // rounded cut so this corner is square.
            canvas.drawRect(0F, 0F, radius, radius, paint)
        }
        if (!roundTopRight) {
            canvas.drawRect(canvas.width - radius, 0F, canvas.width.toFloat(), radius, paint)
        }
        if (!roundBottomLeft) {
            canvas.drawRect(0F, canvas.height - radius, radius, canvas.height.toFloat(), paint)
        }
        if (!roundBottomRight) {
            canvas.drawRect(
                canvas.width - radius, canvas.height - radius,
                canvas.width.toFloat(), canvas.height.toFloat(), paint
            )
        }
        // Wraps the output so that Glide returns it to the same pool when it is released.
        return BitmapResource.obtain(outputBitmap, bitmapPool)!!
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // Different radius or corner settings give different keys, so differently rounded results
        // are cached separately.
        messageDigest.update(
            "RoundedCornersTransformation2($radius,$roundTopLeft,$roundTopRight,$roundBottomLeft,$roundBottomRight)"
                .toByteArray(Charsets.UTF_8)
        )
    }

    /**
     * Changes the output and the cache key, so it should be called before the transformation is
     * used.
     */
    fun setCorners(leftTop: Boolean, rightTop: Boolean, leftBottom: Boolean, rightBottom: Boolean) {
        roundTopLeft = leftTop
        roundTopRight = rightTop
        roundBottomLeft = leftBottom
        roundBottomRight = rightBottom
    }
}
