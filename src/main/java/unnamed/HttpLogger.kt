/*
 * Sends every OkHttp log line to logcat at debug level, under the tag HttpLogger.
 */
package unnamed

import android.util.Log
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Writes OkHttp's request/response log lines to logcat.
 */
class HttpLogger : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        Log.d("HttpLogger", message)
    }
}
