/*
 * Builds OkHttp request bodies and file metadata from a content Uri, using DocumentFile and the
 * NetConfig app context. The media type comes from the file name's extension via MimeTypeMap.
 */
package unnamed

import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.documentfile.provider.DocumentFile
import com.drake.net.NetConfig
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source

/**
 * 将该uri文件转为RequestBody
 */
fun Uri.toRequestBody(): RequestBody {
    val uri = this
    val rawFile = DocumentFile.fromSingleUri(NetConfig.app, uri)
    val resolver = NetConfig.app.contentResolver
    // A missing file or a length of 0 gives -1, which OkHttp treats as an unknown length.
    val fileSize = rawFile?.length()?.takeIf { it > 0 } ?: -1
    val mediaType = uri.getMediaType()

    return object : RequestBody() {
        override fun contentType() = mediaType

        override fun contentLength() = fileSize

        override fun writeTo(sink: BufferedSink) {
            // Opens a fresh stream on each writeTo call and closes it afterwards. If the resolver
            // returns null, nothing is written.
            resolver.openInputStream(uri)?.use { source ->
                sink.writeAll(source.source())
            }
        }
    }
}


/**
 * 获取该uri文件的媒体类型
 */
fun Uri.getMediaType(): MediaType? {
    val uri = this
    val rawFile = DocumentFile.fromSingleUri(NetConfig.app, uri)
    // For example, photo.jpg yields jpg, which maps to image/jpeg. A missing name or an unknown
    // extension leaves the result null.
    return MimeTypeMap.getFileExtensionFromUrl(rawFile?.name)?.let { extension ->
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)?.let {
            it.toMediaTypeOrNull()
        }
    }
}

/**
 * 获取该uri文件的名称
 */
fun Uri.getFileName(): String? {
    val uri = this
    val rawFile = DocumentFile.fromSingleUri(NetConfig.app, uri)
    return rawFile?.name
}
