/*
 * Converts a throwable into an Exception whose message suits the user.
 */
package unnamed

import java.io.IOException
import retrofit2.HttpException

/**
 * Turns a request failure into the exception whose message is shown to the user.
 */
object ErrorParser {
    /**
     * A 404 gives the server-error text with (404); any IOException gives the network text; others
     * keep their own message, or null without one.
     */
    fun parse(throwable: Throwable): Exception? {
        return when (throwable) {
            is HttpException -> Exception("服务器异常(" + throwable.code() + ")")
            is IOException -> Exception("网络异常，请检查网络设置")
            else -> throwable.message?.let { Exception(it) }
        }
    }
}
