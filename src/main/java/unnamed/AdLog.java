package unnamed;

import android.util.Log;

/**
 * The SDK's logger. Messages go to logcat only while debug logging is on (setDebug); warnings
 * and errors always go. The short, long and log* names are the same levels.
 */
public class AdLog {

    public static final String DEFAULT_TAG = "ygsdk";

    public static boolean debug = false;

    public static void setDebug(boolean enabled) {
        debug = enabled;
    }

    public static boolean isDebug() {
        return debug;
    }

    public static boolean isEnabled() {
        return debug;
    }

    public static boolean isDebugEnabled() {
        return debug;
    }

    public static boolean isDebugMode() {
        return debug;
    }

    public static String tagOf(String tag) {
        return tag == null ? DEFAULT_TAG : tag;
    }

    public static void verbose(String tag, String msg) {
        if (debug) Log.v(tagOf(tag), String.valueOf(msg));
    }

    public static void debug(String tag, String msg) {
        if (debug) Log.d(tagOf(tag), String.valueOf(msg));
    }

    public static void debug(String tag, String msg, Throwable tr) {
        if (debug) Log.d(tagOf(tag), String.valueOf(msg), tr);
    }

    public static void info(String tag, String msg) {
        if (debug) Log.i(tagOf(tag), String.valueOf(msg));
    }

    public static void info(String tag, String msg, Throwable tr) {
        if (debug) Log.i(tagOf(tag), String.valueOf(msg), tr);
    }

    public static void warn(String tag, String msg) {
        Log.w(tagOf(tag), String.valueOf(msg));
    }

    public static void warn(String tag, String msg, Throwable tr) {
        Log.w(tagOf(tag), String.valueOf(msg), tr);
    }

    public static void error(String tag, String msg) {
        Log.e(tagOf(tag), String.valueOf(msg));
    }

    public static void error(String tag, String msg, Throwable tr) {
        Log.e(tagOf(tag), String.valueOf(msg), tr);
    }

    /** A trace line of a load flow, logged only when that flow asks for it. */
    public static void logTrace(String tag, String msg, boolean enabled) {
        if (enabled) debug(tag, msg);
    }

    public static void logException(String tag, Throwable tr) {
        error(tag, tr == null ? null : tr.getMessage(), tr);
    }

    public static void v(String tag, String msg) { verbose(tag, msg); }

    public static void logVerbose(String tag, String msg) { verbose(tag, msg); }

    public static void d(String tag, String msg) { debug(tag, msg); }

    public static void d(String tag, String msg, Throwable tr) { debug(tag, msg, tr); }

    public static void log(String tag, String msg) { debug(tag, msg); }

    public static void logDebug(String tag, String msg) { debug(tag, msg); }

    public static void i(String tag, String msg) { info(tag, msg); }

    public static void i(String tag, String msg, Throwable tr) { info(tag, msg, tr); }

    public static void logInfo(String tag, String msg) { info(tag, msg); }

    public static void w(String tag, String msg) { warn(tag, msg); }

    public static void w(String tag, String msg, Throwable tr) { warn(tag, msg, tr); }

    public static void logWarn(String tag, String msg) { warn(tag, msg); }

    public static void e(String tag, String msg) { error(tag, msg); }

    public static void e(String tag, String msg, Throwable tr) { error(tag, msg, tr); }

    public static void logError(String tag, String msg) { error(tag, msg); }

    public static void logError(String tag, String msg, Throwable tr) { error(tag, msg, tr); }

    /** A line of a load flow that is logged only when that flow asks for it (as logTrace). */
    public static void debug(String tag, String msg, boolean enabled) { logTrace(tag, msg, enabled); }

    public static void info(String tag, String msg, boolean enabled) { if (enabled) info(tag, msg); }

    public static void warn(String tag, String msg, boolean enabled) { if (enabled) warn(tag, msg); }

    public static void w(String tag, String msg, boolean enabled) { warn(tag, msg, enabled); }

    public static void error(String tag, String msg, boolean enabled) { if (enabled) error(tag, msg); }

    public static void logError(String tag, String msg, boolean enabled) { error(tag, msg, enabled); }
}
