/*
 * Base download listener with failure, success and progress callbacks, plus a helper that streams
 * an OkHttp response body into a file. The helper creates the folder, presizes the file when the
 * length is known, copies in 2048-byte chunks, reports percent progress and returns the file, or
 * null if copying threw.
 */
package unnamed

import java.io.File
import java.io.InputStream
import java.io.RandomAccessFile
import okhttp3.ResponseBody

abstract class DownloadCallback<in T> {

    /**
     * 出错
     */
    abstract fun onFailure(throwable: Throwable)

    /**
     * 成功
     */
    abstract fun onSuccess(result: T)

    /**
     * 进度
     */
    abstract fun onProgress(p: Int, target: Long)

    /**
     * 保存文件
     *
     * @param destFileDir 存储目标目录
     * @param destFileName 文件名字
     */
    fun writeResponseBodyToFile(body: ResponseBody, destFileDir: String, destFileName: String): File? {

        val file: File?
        val randomAccessFile: RandomAccessFile?
        val inputStream: InputStream?
        var error = false
        file = File("$destFileDir/$destFileName")
        // The folder is made before the file is opened, which needs it to exist.
        val dir = File(destFileDir)
        if (!dir.exists()) {
            dir.mkdirs()
        }

        // The rwd mode writes content synchronously to storage. The file is opened outside the
        // try, so a failure to open propagates to the caller.
        randomAccessFile = RandomAccessFile(file, "rwd")
        inputStream = body.byteStream()

        try {
            val fileReader = ByteArray(2048)

            // An unknown length is -1, in which case the file is not presized.
            val fileSize = body.contentLength()
            var fileSizeDownloaded: Long = 0
            //设置本地文件
            if (fileSize >= 0) {
                randomAccessFile.setLength(fileSize)
            }
            randomAccessFile.seek(0)
            var readcount = -1
            var progress0 = 0
            var progress1 = 0
            while (if (inputStream.read(fileReader).also { readcount = it } > 0) {
                    true
                } else {
                    false
                }
            ) {
                randomAccessFile.write(fileReader, 0, readcount)
                fileSizeDownloaded += readcount
                // Percent is measured against the file's current length. With a known size of 1000
                // and 250 bytes written it is 25; on a new file without presizing, the length
                // tracks the writes, giving 100.
                progress1 = (100 * fileSizeDownloaded / randomAccessFile.length()).toInt()

                // Progress is sent only when the percent is nonzero and has changed, so chunks
                // within the same percent send nothing; the second argument is always 0.
                if ((progress1 > 0) && (progress1 != progress0)) {
                    onProgress(progress1, 0)
                }
                progress0 = progress1
            }
        } catch (e: Exception) {
            e.printStackTrace()
            error = true
        } finally {
            try {
                randomAccessFile.close()
                inputStream?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        return if (error) {
            null
        } else {
            file
        }
    }
}
