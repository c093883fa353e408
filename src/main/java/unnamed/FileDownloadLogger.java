/*
 * Routes every level method through logInternal, which prints to Android's Log under a tag built
 * from the caller's class. WARN and ERROR always print; VERBOSE, DEBUG and INFO print only while
 * debugEnabled is true. Only errorWithThrowable passes a Throwable, and its stack trace goes to
 * printStackTrace rather than through Log.
 */
package unnamed;

import com.liulishuo.filedownloader.util.FileDownloadUtils;

import android.util.Log;

/**
 * 日志输出
 */
public class FileDownloadLogger {
    public static final String TAG_PREFIX = "FileDownloader.";
    /**
     * Static and false by default, so messages below WARN are dropped until it is set.
     */
    public static boolean debugEnabled;

    public static void debug(Object instance, String format, Object... args) {
        log(Log.DEBUG, instance, format, args);
    }

    public static void verbose(Object instance, String format, Object... args) {
        log(Log.VERBOSE, instance, format, args);
    }

    public static void info(Object instance, String format, Object... args) {
        log(Log.INFO, instance, format, args);
    }

    public static void warn(Object instance, String format, Object... args) {
        log(Log.WARN, instance, format, args);
    }

    public static void error(Object instance, String format, Object... args) {
        log(Log.ERROR, instance, format, args);
    }


    public static void errorWithThrowable(Object instance, Throwable e, String format, Object... args) {
        logInternal(Log.ERROR, instance, e, format, args);
    }

    public static void log(int priority, Object objectOrClass, String format, Object... args) {
        logInternal(priority, objectOrClass, null, format, args);
    }

    public static void logInternal(int priority, Object objectOrClass, Throwable e, String format, Object... args) {
        // Priorities below WARN, such as INFO, return here before any tag or message is built
        // unless debugEnabled is set.
        boolean loggable = priority >= Log.WARN;
        if (!loggable && !debugEnabled) {
            return;
        }
        String tag = getTag(objectOrClass);
        String message = FileDownloadUtils.formatString(format, args);
        Log.println(priority, tag, message);
        if (e != null) {
            e.printStackTrace();
        }
    }


    public static String getTag(Object objectOrClass) {
        // A Class argument is used as is and anything else by its runtime class, so Foo.class and
        // new Foo() both yield "FileDownloader.Foo". The argument must be non-null, since getClass
        // is called on it otherwise.
        Class<?> clazz = (objectOrClass instanceof Class) ? (Class<?>) objectOrClass : objectOrClass.getClass();
        return (TAG_PREFIX + clazz.getSimpleName());
    }
}
