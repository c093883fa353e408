/*
 * No method has a default body, so implementers must override all three callbacks.
 */
package unnamed

/** Progress of one ranged download (RetrofitClient.downloadFile): whole percentages, then completion or an error message. */
interface DownloadProgressListener {
    fun onProgress(progress: Int)

    fun onCompleted()

    fun onError(message: String?)
}
