/*
 * Reports one outcome as a Boolean: true for success, false otherwise.
 */
package unnamed

/**
 * As a fun interface, it can be passed as a lambda.
 */
fun interface DownloadResultListener {
    fun onResult(success: Boolean)
}
