/*
 * Loads images and video frames from file paths for display. Every method first checks that the
 * path exists, and all of them return null rather than throwing when the file is absent or can't
 * be decoded. cache only keeps a strong reference to a bitmap.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.media.MediaMetadataRetriever
import java.io.File

/** Decodes the photos the edit views show: sampled to the view's size, or turned upright by their EXIF orientation. */
object BitmapHelper {
    /** The bitmap a view last took from the caller, held so it stays alive while shown. */
    private var cached: Bitmap? = null

    fun cache(bitmap: Bitmap?) {
        cached = bitmap
    }

    /** Decoded with the largest power-of-two sample that keeps it at least reqWidth x reqHeight. */
    fun decodeBitmap(path: String?, reqWidth: Int, reqHeight: Int): Bitmap? {
        if (path == null || !File(path).exists()) return null
        val options = BitmapFactory.Options()
        // The first pass reads only the image dimensions into options, without allocating pixels.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, options)
        // A sample size of 4 keeps one pixel in four along each side, so a 4000x3000 file is
        // decoded as 1000x750.
        options.inSampleSize = ImageSizeUtils.calculateInSampleSize(options, reqWidth, reqHeight)
        options.inJustDecodeBounds = false
        return BitmapFactory.decodeFile(path, options)
    }

    fun loadBitmap(path: String?, adjustOrientation: Boolean): Bitmap? {
        if (path == null || !File(path).exists()) return null
        // decodeFile returns null for data it can't decode, and that null is passed straight back.
        val bitmap = BitmapFactory.decodeFile(path) ?: return null
        if (!adjustOrientation) return bitmap
        // Only the three pure rotations are handled. Mirrored orientations and unreadable EXIF
        // data both give 0, and the bitmap is returned as decoded.
        val degrees = try {
            when (ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90
                ExifInterface.ORIENTATION_ROTATE_180 -> 180
                ExifInterface.ORIENTATION_ROTATE_270 -> 270
                else -> 0
            }
        } catch (e: Exception) {
            0
        }
        if (degrees == 0) return bitmap
        val matrix = Matrix().apply { postRotate(degrees.toFloat()) }
        // This returns a new rotated bitmap. For 90 or 270 degrees the sides swap, so a 4000x3000
        // image becomes 3000x4000. Passing true turns on filtering for the rotation.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    /** The video's frame at timeMs (the nearest sync frame), or null when it can't be read. */
    fun extractBitmap(videoPath: String?, timeMs: Int): Bitmap? {
        if (videoPath == null || !File(videoPath).exists()) return null
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(videoPath)
            // getFrameAtTime takes microseconds, so the time is multiplied by 1000L, which also
            // keeps the product a Long: 5000 ms becomes 5,000,000 µs.
            retriever.getFrameAtTime(timeMs * 1000L, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
        } catch (e: RuntimeException) {
            null
        } finally {
            // The retriever is released on every path, including when setDataSource fails.
            retriever.release()
        }
    }
}
