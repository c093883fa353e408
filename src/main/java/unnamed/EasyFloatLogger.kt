/*
 * Logging wrappers around android.util.Log that share one mutable tag and one global switch, so
 * nothing prints unless enabled is set.
 */
package unnamed

import android.util.Log

/**
 * 日志工具
 */
object EasyFloatLogger {
    /**
     * Off by default, so every call below does nothing until this is set to true.
     */
    var enabled = false

    var tag = "EasyFloat--->"

    /**
     * The level wrappers log msg.toString() under the shared tag. The print functions take an
     * explicit tag but still check enabled.
     */
    fun verbose(msg: Any) {
        printVerbose(tag, msg.toString())
    }

    fun debug(msg: Any) {
        printDebug(tag, msg.toString())
    }

    fun error(msg: Any) {
        printError(tag, msg.toString())
    }

    fun info(msg: Any) {
        printInfo(tag, msg.toString())
    }

    fun warn(msg: Any) {
        printWarn(tag, msg.toString())
    }

    fun printVerbose(tag: String, msg: String) {
        if (enabled) {
            Log.v(tag, msg)
        }
    }

    fun printDebug(tag: String, msg: String) {
        if (enabled) {
            Log.d(tag, msg)
        }
    }

    fun printError(tag: String, msg: String) {
        if (enabled) {
            Log.e(tag, msg)
        }
    }

    fun printInfo(tag: String, msg: String) {
        if (enabled) {
            Log.i(tag, msg)
        }
    }

    fun printWarn(tag: String, msg: String) {
        if (enabled) {
            Log.w(tag, msg)
        }
    }

}
