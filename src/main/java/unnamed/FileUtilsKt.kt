/*
 * Extension functions on File for uploads: an MD5 checksum of its bytes, a media type guessed from
 * its extension, and an OkHttp request body that streams the file. toRequestBody falls back to
 * getMimeType when no type is passed, so an unknown extension gives a body with a null content
 * type.
 */
package unnamed

import android.webkit.MimeTypeMap
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.security.DigestInputStream
import java.security.MessageDigest
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink
import okio.ByteString.Companion.toByteString
import okio.source

/**
 * 获取文件的md5
 * @param base64 true 返回的是base64编码的值 false 返回的是16进制字符串
 */
fun File.computeMd5(base64: Boolean = false): String? {
    return try {
        // The digest stream feeds every byte it reads into the MD5 state, so reading to the end in
        // 256 KB chunks is all the hashing needed.
        val digestInputStream =
            DigestInputStream(FileInputStream(this), MessageDigest.getInstance("MD5"))
        digestInputStream.use { `in` ->
            val buffer = ByteArray(256 * 1024)
            @Suppress("ControlFlowWithEmptyBody")
            while (`in`.read(buffer) > 0);
        }

        // Read after use has closed the stream; digest() completes the hash and resets the
        // MessageDigest.
        val digest = digestInputStream.messageDigest.digest()
        if (base64) {
            return digest.toByteString().base64()
        } else {
            return digest.toByteString().hex()
        }
    } catch (e: IOException) {
        e.logError()
        null
    }
}

fun File.getMimeType(): MediaType? {
    // The extension comes from the absolute path parsed as a URL; with no known mapping the result
    // is null.
    val fileExtensionFromUrl = MimeTypeMap.getFileExtensionFromUrl(absolutePath)
    val mimeTypeFromExtension =
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtensionFromUrl)
    return mimeTypeFromExtension?.toMediaTypeOrNull()
}

fun File.toRequestBody(contentType: MediaType? = null): RequestBody {
    val mediaType = (contentType ?: this.getMimeType())
    return object : RequestBody() {
        override fun contentType(): MediaType? {
            return mediaType
        }

        @Throws(IOException::class)
        override fun writeTo(sink: BufferedSink) {
            // Each writeTo opens a new source, so the same body can be written more than once, for
            // example on a retry.
            this@toRequestBody.source().use {
                sink.writeAll(it)
            }
        }

        // Read from disk on each call; File.length() gives 0 for a missing file.
        override fun contentLength(): Long {
            return this@toRequestBody.length()
        }
    }
}
