package unnamed

import android.util.Log

/**
 * Unlike LogUtil, every call is gated on DebugConfig and logs nothing when it is off; empty
 * messages are still logged.
 */
object Logger {
    fun verbose(tag: String, msg: String) {
        if (!isEnabled()) return
        Log.v(tag, msg)
    }

    fun debug(tag: String, msg: String) {
        if (!isEnabled()) return
        Log.d(tag, msg)
    }

    fun error(tag: String, msg: String) {
        if (!isEnabled()) return
        Log.e(tag, msg)
    }

    fun errorWithThrowable(tag: String, msg: String, e: Throwable?) {
        if (!isEnabled()) return
        Log.e(tag, msg, e)
    }

    fun warn(tag: String, msg: String) {
        if (!isEnabled()) return
        Log.w(tag, msg)
    }

    fun info(tag: String, msg: String) {
        if (!isEnabled()) return
        Log.i(tag, msg)
    }

    /**
     * This is evaluated on every call, not cached here.
     */
    fun isEnabled(): Boolean = DebugConfig.isDebugEnabled()
}
