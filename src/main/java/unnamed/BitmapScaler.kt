/*
 * Scales a bitmap by one uniform factor so it covers the whole target size. It centers the result
 * with a single Matrix and draws it onto a new ARGB_8888 bitmap, where the canvas bounds clip
 * whatever overflows.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint

object BitmapScaler {
    // Scales src to cover newWidth x newHeight and centers it, cropping what overflows.
    fun centerCrop(src: Bitmap, newWidth: Int, newHeight: Int): Bitmap? {
        val width: Int = src.width
        val height: Int = src.height
        val scaledWidth: Int
        val scaledHeight: Int
        val scaleRatio: Float = width / height.toFloat()
        val targetRatio: Float = newWidth.toFloat() / newHeight.toFloat()

        if (scaleRatio > targetRatio) {
            scaledWidth = (newHeight * scaleRatio).toInt();
            scaledHeight = newHeight;
        } else {
            scaledHeight = (newWidth / scaleRatio).toInt();
            scaledWidth = newWidth;
        }
        val out = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888)

        // Picking the larger per-axis factor makes both axes reach the target. Example: a 400x200
        // source into 100x100 has ratio 2 above 1, so scaledWidth is 200, scale is max(0.5, 0.5) =
        // 0.5, and the x offset is (100 - 200) / 2 = -50, which hides 50 pixels on each side.
        val scale: Float = Math.max(scaledWidth / width.toFloat(), scaledHeight / height.toFloat())
        val matrix = Matrix()
        matrix.setScale(scale, scale)
        matrix.postTranslate((newWidth - width * scale) / 2.toFloat(), (newHeight - height * scale) / 2.toFloat())

        val paint = Paint()
        paint.isAntiAlias = true
        paint.isFilterBitmap = true
        paint.isDither = true

        val canvas = Canvas(out)
        canvas.drawBitmap(src, matrix, paint)

        return out
    }
}
