/*
 * Writes a GIF89a file frame by frame: setOutput opens the file, the first addFrame also writes
 * the header using that frame's size, each frame is quantized to a 256-colour local palette and
 * LZW-packed, and finish writes the trailer and closes the file. Each frame's bitmap goes back to
 * the pool once written.
 */
package unnamed

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.FileOutputStream
import java.io.OutputStream

/**
 * 把逐帧位图写成循环播放的 GIF89a：每帧用 [NeuQuant] 求 256 色局部调色板，LZW 压缩像素。
 * 写完的帧位图交还 Glide 的 [BitmapPool]。
 */
class GifEncoder(private val pool: BitmapPool) {
    /**
     * Null until setOutput and again after finish; addFrame does nothing while it is null.
     */
    private var out: OutputStream? = null
    private var started = false

    fun setOutput(path: String) {
        out = BufferedOutputStream(FileOutputStream(path))
    }

    fun addFrame(frame: GifDecoder.GifFrame) {
        val os = out ?: return
        val bitmap = frame.bitmap
        val width = bitmap.width
        val height = bitmap.height
        if (!started) {
            os.write("GIF89a".toByteArray())
            writeShort(os, width)
            writeShort(os, height)
            os.write(byteArrayOf(0, 0, 0))
            // NETSCAPE2.0: loop forever
            os.write(byteArrayOf(0x21, 0xff.toByte(), 11))
            os.write("NETSCAPE2.0".toByteArray())
            os.write(byteArrayOf(3, 1, 0, 0, 0))
            started = true
        }
        val argb = IntArray(width * height)
        bitmap.getPixels(argb, 0, width, 0, 0, width, height)
        val bgr = ByteArray(argb.size * 3)
        // Android ints are ARGB, so the low byte is blue: 0xFF336699 gives b 0x99, g 0x66, r 0x33,
        // and alpha is dropped.
        argb.forEachIndexed { i, p ->
            bgr[i * 3] = p.toByte()
            bgr[i * 3 + 1] = (p shr 8).toByte()
            bgr[i * 3 + 2] = (p shr 16).toByte()
        }
        val quant = NeuQuant(bgr, bgr.size, 10)
        val palette = quant.process()
        val indexed = ByteArray(argb.size) { i ->
            quant.indexOfNearest(bgr[i * 3].toInt() and 0xff, bgr[i * 3 + 1].toInt() and 0xff, bgr[i * 3 + 2].toInt() and 0xff).toByte()
        }
        // graphic control: no transparency, delay in 1/100 s
        os.write(byteArrayOf(0x21, 0xf9.toByte(), 4, 0))
        // The delay is in milliseconds and GIF uses hundredths: 100 ms is written as 10, and
        // anything under 10 ms becomes 0.
        writeShort(os, frame.delay / 10)
        os.write(byteArrayOf(0, 0))
        // image descriptor with a 256-entry local colour table (palette comes back BGR)
        os.write(0x2c)
        writeShort(os, 0)
        writeShort(os, 0)
        writeShort(os, width)
        writeShort(os, height)
        // 0x87 sets a local colour table, no interlace, and a table size of 2^(7+1) = 256 entries.
        os.write(0x87)
        for (i in palette.indices step 3) os.write(byteArrayOf(palette[i + 2], palette[i + 1], palette[i]))
        writeLzw(os, indexed)
        pool.put(bitmap)
    }

    fun finish() {
        out?.apply {
            write(0x3b)
            close()
        }
        out = null
    }

    private fun writeShort(os: OutputStream, value: Int) {
        os.write(value and 0xff)
        os.write((value shr 8) and 0xff)
    }

    /** GIF 变长码 LZW：8 位初始码长，表满 4096 时发清除码重来，按 255 字节分块写出 */
    private fun writeLzw(os: OutputStream, pixels: ByteArray) {
        val clear = 256
        val end = 257
        val packed = ByteArrayOutputStream()
        val table = HashMap<Int, Int>()
        // Codes 0-255 are pixel values, 256 is clear and 257 is end, so new strings start at 258
        // and codes begin 9 bits wide.
        var next = end + 1
        var codeSize = 9
        var bits = 0
        var bitCount = 0
        fun emit(code: Int) {
            bits = bits or (code shl bitCount)
            bitCount += codeSize
            while (bitCount >= 8) {
                packed.write(bits and 0xff)
                bits = bits ushr 8
                bitCount -= 8
            }
            // After each emit, once next passes the largest code the width can hold (511 for 9
            // bits), the width grows by one bit, up to 12.
            if (next > (1 shl codeSize) - 1 && codeSize < 12) codeSize++
        }
        emit(clear)
        var prefix = pixels[0].toInt() and 0xff
        for (i in 1 until pixels.size) {
            val c = pixels[i].toInt() and 0xff
            val key = (prefix shl 8) or c
            val code = table[key]
            if (code != null) {
                prefix = code
                continue
            }
            emit(prefix)
            if (next < 4096) {
                table[key] = next++
            } else {
                // With 4096 entries the table is full, so a clear code resets it and the width
                // goes back to 9 bits.
                emit(clear)
                table.clear()
                next = end + 1
                codeSize = 9
            }
            prefix = c
        }
        emit(prefix)
        emit(end)
        if (bitCount > 0) packed.write(bits and 0xff)
        os.write(8)
        val data = packed.toByteArray()
        var offset = 0
        while (offset < data.size) {
            // Data goes out in sub-blocks of at most 255 bytes, each led by its length: 600 bytes
            // become 255, 255 and 90.
            val n = minOf(255, data.size - offset)
            os.write(n)
            os.write(data, offset, n)
            offset += n
        }
        os.write(0)
    }
}
