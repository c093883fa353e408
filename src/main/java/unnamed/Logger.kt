/*
 * Gates logging to android.util.Log on DebugConfig.isDebugEnabled(), read again on every call
 * rather than cached. The six level methods and log(priority, …) do that check themselves. The
 * remaining short names only forward to them, and use TAG when the caller gives no tag.
 */
package unnamed

import android.util.Log

object Logger {
    @JvmStatic fun verbose(tag: String, msg: String) {
        if (!isEnabled()) return
        Log.v(tag, msg)
    }

    @JvmStatic fun debug(tag: String, msg: String) {
        if (!isEnabled()) return
        Log.d(tag, msg)
    }

    @JvmStatic fun error(tag: String, msg: String) {
        if (!isEnabled()) return
        Log.e(tag, msg)
    }

    @JvmStatic fun errorWithThrowable(tag: String, msg: String, e: Throwable?) {
        if (!isEnabled()) return
        Log.e(tag, msg, e)
    }

    @JvmStatic fun warn(tag: String, msg: String) {
        if (!isEnabled()) return
        Log.w(tag, msg)
    }

    @JvmStatic fun info(tag: String, msg: String) {
        if (!isEnabled()) return
        Log.i(tag, msg)
    }

    // The Android-style names the callers use, on the methods above; a call without a tag logs
    // under TAG.
    private const val TAG = "Logger"

    @JvmStatic fun log(priority: Int, tag: String, msg: String, e: Throwable?) {
        if (!isEnabled()) return
        // Adds the stack trace after a newline only when e is non-null, so a call without a
        // throwable prints just msg. The priority value is passed straight to Log.println.
        Log.println(priority, tag, msg + if (e == null) "" else "\n" + Log.getStackTraceString(e))
    }

    @JvmStatic fun log(tag: String, msg: String) = debug(tag, msg)
    /**
     * Calling toString on a nullable String turns a null message into the text "null" instead of
     * throwing.
     */
    @JvmStatic fun log(msg: String?) = debug(TAG, msg.toString())
    @JvmStatic fun d(tag: String, msg: String) = debug(tag, msg)
    @JvmStatic fun d(msg: String) = debug(TAG, msg)
    @JvmStatic fun debug(msg: String) = debug(TAG, msg)
    @JvmStatic fun i(tag: String, msg: String) = info(tag, msg)
    @JvmStatic fun info(msg: String) = info(TAG, msg)
    @JvmStatic fun logInfo(tag: String, msg: String) = info(tag, msg)
    @JvmStatic fun w(tag: String, msg: String) = warn(tag, msg)
    @JvmStatic fun warning(tag: String, msg: String) = warn(tag, msg)
    @JvmStatic fun logWarn(tag: String, msg: String) = warn(tag, msg)
    @JvmStatic fun e(tag: String, msg: String) = error(tag, msg)
    @JvmStatic fun e(msg: String) = error(TAG, msg)
    @JvmStatic fun error(msg: String) = error(TAG, msg)
    @JvmStatic fun logError(msg: String) = error(TAG, msg)
    @JvmStatic fun logError(tag: String, msg: String, e: Throwable? = null) = errorWithThrowable(tag, msg, e)

    @JvmStatic fun isEnabled(): Boolean = DebugConfig.isDebugEnabled()
}
