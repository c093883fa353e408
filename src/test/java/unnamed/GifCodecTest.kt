/*
 * Round-trips two frames through GifEncoder and GifDecoder and compares every pixel and every
 * delay. Each 200 by 150 frame is filled with random picks from eight saturated colours, which
 * gives 30000 noisy pixels for the encoder to compress. Seeding Random makes the frames the same
 * on every run.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Color
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter
import java.io.File
import java.util.Random
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The emoji GIF step: frames written by GifEncoder (LZW past a full 4096-code table) decode back to their pixels and delays. */
@RunWith(RobolectricTestRunner::class)
class GifCodecTest {
    private val W = 200
    private val H = 150

    @Test
    fun encodedFramesDecodeBackToTheirPixelsAndDelays() {
        val palette = intArrayOf(Color.RED, Color.GREEN, Color.BLUE, Color.WHITE, Color.BLACK, Color.YELLOW, Color.CYAN, Color.MAGENTA)
        val random = Random(7)
        val frames = List(2) {
            Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888).apply {
                // Noise, rather than flat colour, keeps producing new LZW strings, and that is
                // what drives the table to its limit.
                setPixels(IntArray(W * H) { palette[random.nextInt(palette.size)] }, 0, W, 0, 0, W, H)
            }
        }
        val expected = frames.map { b -> IntArray(W * H).also { b.getPixels(it, 0, W, 0, 0, W, H) } }
        val file = File.createTempFile("emoji", ".gif")
        GifEncoder(BitmapPoolAdapter()).apply {
            setOutput(file.path)
            frames.forEach { addFrame(GifDecoder.GifFrame(it, 120)) }
            finish()
        }

        val decoder = GifDecoder(BitmapPoolAdapter())
        // The decoder's status must equal its successCode before the frames are read.
        assertEquals(decoder.successCode, decoder.decodeStream(file.inputStream()))
        val decoded = decoder.getFrames()!!
        assertEquals(2, decoded.size)
        decoded.forEachIndexed { i, frame ->
            assertEquals(120, frame.delay)
            val pixels = IntArray(W * H).also { frame.bitmap.getPixels(it, 0, W, 0, 0, W, H) }
            pixels.forEachIndexed { p, c ->
                val e = expected[i][p]
                // Each channel may differ by less than 16, which allows for palette quantisation
                // while still telling the eight colours apart.
                assertTrue("frame $i pixel $p", Math.abs(Color.red(c) - Color.red(e)) < 16 && Math.abs(Color.green(c) - Color.green(e)) < 16 && Math.abs(Color.blue(c) - Color.blue(e)) < 16)
            }
        }
    }
}
