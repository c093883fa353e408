// Stand-in for Drake Net's requests: collects URL, query, headers and body, sends them with
// OkHttp, throws HttpResponseException for a non-2xx answer, and converts the body (String, File
// download with progress listeners and the Content-MD5 check, or the converter's type).
package com.drake.net.request

import android.util.Base64
import com.drake.net.NetConfig
import com.drake.net.component.Progress
import com.drake.net.convert.NetConverter
import com.drake.net.exception.HttpResponseException
import com.drake.net.interfaces.ProgressListener
import java.io.File
import java.lang.reflect.Type
import java.security.MessageDigest
import okhttp3.FormBody
import okhttp3.Headers
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody.Companion.toResponseBody

open class BaseRequest(val method: Method, path: String, val tag: Any?) {
    protected val urlBuilder: HttpUrl.Builder =
        (if (path.startsWith("http")) path.trim() else NetConfig.host + path).toHttpUrl().newBuilder()
    protected val headers = Headers.Builder()
    /**
     * NetConfig.converter is never read here; in Drake Net, requests start with
     * NetConfig.converter as their converter.
     */
    var converter: NetConverter = NetConverter.DEFAULT
    private var downloadDir: String? = null
    private var downloadFileName: String? = null
    private val downloadListeners = ArrayList<ProgressListener>()
    private var downloadMd5Verify = false

    fun setHeader(name: String, value: String) { headers.set(name, value) }
    fun addHeader(name: String, value: String) { headers.add(name, value) }
    fun header(name: String, value: String) = setHeader(name, value)

    fun addQuery(name: String, value: Any?) { urlBuilder.addQueryParameter(name, value?.toString()) }
    fun setQuery(name: String, value: Any?) { urlBuilder.setQueryParameter(name, value?.toString()) }
    fun setQueryParameterIfAbsent(name: String, value: Any?) {
        if (urlBuilder.build().queryParameter(name) == null) addQuery(name, value)
    }

    open fun param(name: String, value: Any?) = addQuery(name, value)
    fun addParam(name: String, value: Any?) = addQuery(name, value)
    fun addParams(params: Map<String, Any?>) = params.forEach { (k, v) -> param(k, v) }

    fun setDownloadDir(dir: String) { downloadDir = dir }
    fun setDownloadDir(dir: File) { downloadDir = dir.absolutePath }
    fun setDownloadFileName(name: String) { downloadFileName = name }
    /** Every request here already runs on Dispatchers.IO (see Get/Post), so there is nothing more to switch. */
    fun setBackground(enabled: Boolean) {}
    fun addDownloadListener(listener: ProgressListener) { downloadListeners.add(listener) }

    /** An existing file whose MD5 equals the answer's Content-MD5 header is handed back without downloading. */
    fun setDownloadMd5Verify(enabled: Boolean = true) { downloadMd5Verify = enabled }

    protected open fun buildBody(): RequestBody? = null

    fun <T> execute(type: Type): T {
        val request = Request.Builder().url(urlBuilder.build()).headers(headers.build())
            .method(method.name, buildBody()).tag(tag).build()
        val response = NetConfig.okHttpClient.newCall(request).execute()
        if (!response.isSuccessful) {
            val body = response.body
            val bytes = body?.bytes() ?: ByteArray(0)
            throw HttpResponseException(
                response.newBuilder().body(bytes.toResponseBody(body?.contentType())).build(),
                "${response.code} ${response.message}"
            )
        }
        @Suppress("UNCHECKED_CAST")
        val result: Any? = response.use {
            when (type) {
                String::class.java -> it.body!!.string()
                File::class.java -> download(it)
                else -> converter.onConvert<Any?>(type, it)
            }
        }
        return result as T
    }

    private fun download(response: okhttp3.Response): File {
        val name = downloadFileName ?: urlBuilder.build().pathSegments.lastOrNull()?.ifEmpty { null } ?: "download"
        // A name that already holds a path is used as it is; otherwise it goes into the download dir.
        val file = if (File(name).isAbsolute) File(name)
        else File(downloadDir ?: NetConfig.app.cacheDir.absolutePath, name)
        val contentMd5 = response.header("Content-MD5")
        if (downloadMd5Verify && contentMd5 != null && file.isFile && md5Base64(file) == contentMd5) return file
        file.parentFile?.mkdirs()
        val body = response.body!!
        val progress = Progress(totalByteCount = body.contentLength())
        var reported = -1
        file.outputStream().use { out ->
            val input = body.byteStream()
            val buffer = ByteArray(8192)
            while (true) {
                val read = input.read(buffer)
                if (read < 0) break
                out.write(buffer, 0, read)
                progress.currentByteCount += read
                // Listeners hear of each new percent, not of every buffer.
                if (downloadListeners.isNotEmpty() && progress.progress() != reported) {
                    reported = progress.progress()
                    downloadListeners.forEach { it.onProgress(progress) }
                }
            }
        }
        return file
    }

    private fun md5Base64(file: File): String {
        val digest = MessageDigest.getInstance("MD5")
        file.inputStream().use { input ->
            val buffer = ByteArray(8192)
            while (true) {
                val read = input.read(buffer)
                if (read < 0) break
                digest.update(buffer, 0, read)
            }
        }
        return Base64.encodeToString(digest.digest(), Base64.NO_WRAP)
    }
}

open class UrlRequest(method: Method, path: String, tag: Any?) : BaseRequest(method, path, tag)

open class BodyRequest(method: Method, path: String, tag: Any?) : BaseRequest(method, path, tag) {
    var body: RequestBody? = null
    var mediaType: MediaType? = null
    private val form = FormBody.Builder()
    private var hasForm = false

    fun body(requestBody: RequestBody) { body = requestBody }
    @JvmName("setBodyOf") fun setBody(requestBody: RequestBody) { body = requestBody }
    @JvmName("setMediaTypeOf") fun setMediaType(type: MediaType) { mediaType = type }
    fun contentType(type: MediaType) { mediaType = type }

    fun addBody(requestBody: RequestBody) { body = requestBody }
    fun addBody(name: String, value: String) { form.add(name, value); hasForm = true }

    /** Form fields go into the body of a POST, as a form would send them. */
    override fun param(name: String, value: Any?) = addBody(name, value?.toString() ?: "")

    override fun buildBody(): RequestBody =
        body ?: if (hasForm) form.build() else "".toRequestBody(mediaType)
}
