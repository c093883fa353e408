/*
 * Decodes a whole GIF through Glide's StandardGifDecoder into frames, each a mutable ARGB_8888
 * copy paired with its delay in milliseconds. getFrames returns the list from the last successful
 * decodeStream, or null before one.
 */
package unnamed

import android.graphics.Bitmap
import com.bumptech.glide.gifdecoder.StandardGifDecoder
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.gif.GifBitmapProvider
import java.io.InputStream
import com.bumptech.glide.gifdecoder.GifDecoder as GlideGifDecoder

/** 把 GIF 拆成逐帧位图（可改写的 ARGB_8888）与每帧时长，位图取自 Glide 的 [BitmapPool] */
class GifDecoder(pool: BitmapPool) {

    class GifFrame(var bitmap: Bitmap, val delay: Int)

    val successCode = GlideGifDecoder.STATUS_OK
    val notGifCode = GlideGifDecoder.STATUS_FORMAT_ERROR
    val readFailCode = GlideGifDecoder.STATUS_OPEN_ERROR

    private val decoder = StandardGifDecoder(GifBitmapProvider(pool))
    private var frames: ArrayList<GifFrame>? = null

    /** 读入整段 GIF 并解出所有帧，返回上面三种状态之一 */
    fun decodeStream(input: InputStream?): Int {
        // A null stream reports the open-error status without touching the decoder.
        if (input == null) return readFailCode
        val status = input.use { decoder.read(it, 0) }
        if (status != successCode) return status
        val list = ArrayList<GifFrame>()
        for (i in 0 until decoder.frameCount) {
            // advance must come first, because nextDelay and nextFrame describe the frame it moves
            // to.
            decoder.advance()
            val delay = decoder.nextDelay
            // A frame that fails to render stops the loop, keeping the frames decoded so far.
            val bitmap = decoder.nextFrame ?: break
            // Copying gives each frame its own mutable bitmap, apart from the one the decoder
            // returned.
            list.add(GifFrame(bitmap.copy(Bitmap.Config.ARGB_8888, true), delay))
        }
        frames = list
        return status
    }

    fun getFrames(): ArrayList<GifFrame>? = frames
}
