/*
 * Logs through android.util.Log, but drops any message that is null or empty. Because
 * TextUtils.isEmpty is true for both cases, the `!!` after each check never meets null. The short
 * aliases and the Default and All variants reach the same Log calls, with either a fixed tag or
 * the caller's tag.
 */
package unnamed

import android.text.TextUtils
import android.util.Log

object LogUtil {
    /**
     * Fixed tag used by warnDefault, errorDefault and infoDefault.
     */
    const val TAG = "LogUtil"
    fun verbose(tag: String?, message: String?) {
        if (!TextUtils.isEmpty(message)) {
            Log.v(tag, message!!)
        }
    }

    fun debug(tag: String?, message: String?) {
        if (!TextUtils.isEmpty(message)) {
            Log.d(tag, message!!)
        }
    }

    fun info(tag: String?, message: String?) {
        if (!TextUtils.isEmpty(message)) {
            Log.i(tag, message!!)
        }
    }

    fun d(tag: String?, message: String?) = debug(tag, message)

    fun warn(tag: String?, message: String?) {
        if (!TextUtils.isEmpty(message)) {
            Log.w(tag, message!!)
        }
    }

    fun warnDefault(message: String?) {
        if (!TextUtils.isEmpty(message)) {
            Log.w(TAG, message!!)
        }
    }

    fun error(tag: String?, message: String?) {
        if (!TextUtils.isEmpty(message)) {
            Log.e(tag, message!!)
        }
    }

    fun e(tag: String?, message: String?) = error(tag, message)

    fun errorDefault(message: String?) {
        if (!TextUtils.isEmpty(message)) {
            Log.e(TAG, message!!)
        }
    }

    fun errorAll(message: String?) {
        if (!TextUtils.isEmpty(message)) {
            Log.e("all", message!!)
        }
    }

    fun infoDefault(message: String?) {
        if (!TextUtils.isEmpty(message)) {
            Log.i(TAG, message!!)
        }
    }

    /**
     * Passes through reportError to errorDefault, so the message is logged at error level under
     * TAG, and an empty message is dropped there.
     */
    fun logError(defaultReport: String?) {
        reportError(defaultReport)
    }

    fun reportError(msg: String?) {
        errorDefault(msg)
    }
}
