// Lets this file use the standard library's own InlineOnly and DeprecatedSinceKotlin markers.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATED_SINCE_KOTLIN_OUTSIDE_KOTLIN_SUBPACKAGE")

package unnamed

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStream
import java.io.OutputStreamWriter
import java.io.Reader
import java.io.Writer
import java.nio.charset.Charset
import java.util.NoSuchElementException
import kotlin.internal.InlineOnly

/**
 * Returns the same stream when it is already buffered, so repeated calls never stack buffers.
 */
@InlineOnly
public inline fun InputStream.buffered(bufferSize:Int = DEFAULT_BUFFER_SIZE):BufferedInputStream = if (this is BufferedInputStream) this else  BufferedInputStream(this, bufferSize)

@SinceKotlin("1.3")
public fun InputStream.readBytes2():ByteArray {
    // Starts with at least DEFAULT_BUFFER_SIZE of capacity and grows to available() when the
    // stream reports more. copyTo then reads to end of stream regardless of that estimate.
    val buffer = ByteArrayOutputStream(maxOf(DEFAULT_BUFFER_SIZE, available()))
    copyTo(buffer)
    return buffer.toByteArray()
}

@Deprecated(
    message = "Use readBytes() overload without estimatedSize parameter",
    replaceWith = ReplaceWith("readBytes()"),
)
@DeprecatedSinceKotlin(warningSince = "1.3", errorSince = "1.5")
public fun InputStream.readBytesEstimated(estimatedSize:Int = DEFAULT_BUFFER_SIZE):ByteArray {
    // estimatedSize only sizes the initial buffer. All bytes are read either way.
    val buffer = ByteArrayOutputStream(maxOf(estimatedSize, available()))
    copyTo(buffer)
    return buffer.toByteArray()
}

@InlineOnly
public inline fun OutputStream.buffered(bufferSize:Int = DEFAULT_BUFFER_SIZE):BufferedOutputStream = if (this is BufferedOutputStream) this else BufferedOutputStream(this, bufferSize)

/**
 * Reads chunks until read returns -1 and writes only the count actually filled, so a short final
 * read adds just its bytes. A read of 0 simply loops again. Returns the total copied and closes
 * neither stream.
 */
public fun InputStream.copyTo(out:OutputStream, bufferSize:Int = DEFAULT_BUFFER_SIZE):Long {
    var bytesCopied = 0L
    val buffer = ByteArray(bufferSize)
    var bytes = read(buffer)
    while (bytes >= 0) {
        out.write(buffer, 0, bytes)
        bytesCopied += bytes
        bytes = read(buffer)
    }
    return bytesCopied
}

@InlineOnly
public inline fun ByteArray.toByteArrayInputStream(offset:Int, length:Int):ByteArrayInputStream = ByteArrayInputStream(this, offset, length)

@InlineOnly
public inline fun OutputStream.toWriter(charset:Charset = Charsets.UTF_8):OutputStreamWriter = OutputStreamWriter(this, charset)
@InlineOnly
public inline fun InputStream.toReader(charset:Charset = Charsets.UTF_8):InputStreamReader = InputStreamReader(this, charset)

@InlineOnly
public inline fun InputStream.bufferedReader(charset:Charset = Charsets.UTF_8):BufferedReader = (toReader(charset) as Reader).let { if (it is BufferedReader) it else BufferedReader(it, DEFAULT_BUFFER_SIZE) }
@InlineOnly
public inline fun OutputStream.bufferedWriter(charset:Charset = Charsets.UTF_8):BufferedWriter = (toWriter(charset) as Writer).let { if (it is BufferedWriter) it else BufferedWriter(it, DEFAULT_BUFFER_SIZE) }

@InlineOnly
public inline fun ByteArray.toInputStream():ByteArrayInputStream = ByteArrayInputStream(this)

/**
 * Encodes the string with the charset, UTF-8 by default, and serves the bytes from memory.
 */
@InlineOnly
public inline fun String.toInputStream(charset:Charset = Charsets.UTF_8):ByteArrayInputStream = ByteArrayInputStream(this.toByteArray(charset))

/**
 * Reads one byte ahead. peek fetches nextValue at most once per element and remembers end of
 * stream, so repeated hasNext calls consume nothing extra and no read happens after -1.
 */
public fun BufferedInputStream.byteIterator() = object:ByteIterator() {
    var nextValue:Int = -1

    var hasPeeked = false

    var endOfStream = false

    fun peek() {
        if (!hasPeeked && !endOfStream) {
            nextValue = read()
            hasPeeked = true
            endOfStream = nextValue == -1
        }
    }

    override fun hasNext():Boolean {
        peek()
        return !endOfStream
    }

    override fun nextByte():Byte {
        peek()
        if (endOfStream)
            throw NoSuchElementException("Input stream is over.")

        // Clearing the flag makes the next peek fetch a fresh byte. The 0 to 255 value from read
        // becomes a signed Byte, for example 200 becomes -56.
        hasPeeked = false
        return nextValue.toByte()
    }
}
