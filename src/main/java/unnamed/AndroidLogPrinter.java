/*
 * Sends each log line to Android's Log at the given priority, checking the message first and using
 * DEFAULT_TAG when the tag is null.
 */
package unnamed;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AndroidLogPrinter implements Logger4 {

    public static final String DEFAULT_TAG = "NO_TAG";

    @Override
    public void log(int priority, @Nullable String tag, @NonNull String msg) {
        LogUtils.checkNotNull(msg);
        Log.println(priority, tag == null ? DEFAULT_TAG : tag, msg);
    }
}
