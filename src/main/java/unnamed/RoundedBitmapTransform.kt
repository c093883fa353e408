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
import java.security.MessageDigest

class RoundedBitmapTransform(context: Context, private var radius: Float) : GlideTransformation<Bitmap> {

    constructor(context: Context, radius: Int) : this(context, radius.toFloat())

    private var roundTopLeft = false
    private var roundBottomLeft = false
    private var roundBottomRight = false
    private var roundTopRight = false
    private val bitmapPool = Glide.get(context).bitmapPool

    override fun transform(
        context: Context,
        resource: Resource<Bitmap>,
        outWidth: Int, outHeight: Int
    ): Resource<Bitmap> {
        val bitmap: Bitmap = resource.get()
        var width: Int
        var height: Int
        if (outWidth > outHeight) {
            width = bitmap.width
            height = (bitmap.width * (outHeight.toFloat() / outWidth)).toInt()
            if (height > bitmap.height) {
                height = bitmap.height
                width = (bitmap.height * (outWidth.toFloat() / outHeight)).toInt()
            }
        } else if (outWidth < outHeight) {
            width = (bitmap.height * (outWidth.toFloat() / outHeight)).toInt()
            height = bitmap.height
            if (width > bitmap.width) {
                width = bitmap.width
                height = (bitmap.width * (outHeight.toFloat() / outWidth)).toInt()
            }
        } else {
            height = minOf(bitmap.width, bitmap.height)
            width = height
        }

        val radius = this.radius * (height.toFloat() / outHeight)

        val newBitmap = bitmapPool.get(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(newBitmap)

        val paint = Paint()
        val shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)

        val dx = (bitmap.width - width) / 2
        val dy = (bitmap.height - height) / 2
        if (dx != 0 || dy != 0) {
            val matrix = Matrix()
            matrix.setTranslate((-dx).toFloat(), (-dy).toFloat())
            shader.setLocalMatrix(matrix)
        }
        paint.shader = shader
        paint.isAntiAlias = true

        canvas.drawRoundRect(
            RectF(
                0f, 0f, canvas.width.toFloat(),
                canvas.height.toFloat()
            ), radius, radius, paint
        )


        if (!roundTopLeft) {
            canvas.drawRect(0f, 0f, radius, radius, paint)
        }
        if (!roundTopRight) {
            canvas.drawRect(
                canvas.width - radius, 0f,
                canvas.width.toFloat(), radius, paint
            )
        }
        if (!roundBottomLeft) {
            canvas.drawRect(
                0f, canvas.height - radius,
                radius, canvas.height.toFloat(), paint
            )
        }
        if (!roundBottomRight) {
            canvas.drawRect(
                canvas.width - radius, canvas.height - radius,
                canvas.width.toFloat(), canvas.height.toFloat(), paint
            )
        }

        return BitmapResource.obtain(newBitmap, bitmapPool)!!
    }

    fun setCorners(
        roundTopLeft: Boolean, roundTopRight: Boolean,
        roundBottomLeft: Boolean, roundBottomRight: Boolean
    ) {
        this.roundTopLeft = roundTopLeft
        this.roundTopRight = roundTopRight
        this.roundBottomLeft = roundBottomLeft
        this.roundBottomRight = roundBottomRight
    }

    public override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(
            ("RoundedBitmapTransform" + radius + roundTopLeft + roundTopRight +
                    roundBottomLeft + roundBottomRight).toByteArray()
        )
    }

}
