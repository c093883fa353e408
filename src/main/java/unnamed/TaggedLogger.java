/*
 * Wraps android.util.Log for one tag. Each message gets an optional bracketed prefix of extra
 * tags, and arguments are formatted with String.format in Locale.US. The constructor builds the
 * prefix, creates a TagNormalizer, and caches the lowest level that Log.isLoggable accepts for the
 * tag. Debug and verbose calls test that cached level, while info, warning, error and wtf calls
 * always log.
 */
package unnamed;

import android.util.Log;

import androidx.annotation.Nullable;
import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.annotation.KeepForSdk;

import java.util.Locale;

@KeepForSdk
public class TaggedLogger {

    public final String tag;

    public final String prefix;

    /**
     * Read only at construction, so later changes to the tag's log property are not seen. A value
     * of 8 means no level from 2 to 7 was loggable, which silences debug and verbose.
     */
    public final int logLevel;

    public final TagNormalizer tagNormalizer;

    @KeepForSdk
    public TaggedLogger(@RecentlyNonNull String tag, @RecentlyNonNull String... tags) {
        int size = tags.length;
        String prefix;
        if (size == 0) {
            prefix = "";
        } else {
            // Builds a "[a,b] " prefix from the extra tags
            StringBuilder builder = new StringBuilder();
            builder.append('[');
            for (String name : tags) {
                // The length check adds a comma before every name that follows the first.
                if (builder.length() > 1) {
                    builder.append(",");
                }
                builder.append(name);
            }
            prefix = builder.append("] ").toString();
        }
        this.prefix = prefix;
        this.tag = tag;
        this.tagNormalizer = new TagNormalizer(tag);
        // Lowest level from VERBOSE (2) to ASSERT (7) that is loggable for this tag
        int i = 2;
        while (i <= 7 && !Log.isLoggable(this.tag, i)) {
            i++;
        }
        this.logLevel = i;
    }

    @KeepForSdk
    public void logDebugWithThrowable(@RecentlyNonNull String format, @RecentlyNonNull Throwable throwable, @Nullable Object... args) {
        if (this.isLoggable(3)) {
            Log.d(this.tag, this.formatMessage(format, args), throwable);
        }
    }

    @RecentlyNonNull
    @KeepForSdk
    public String formatMessage(@RecentlyNonNull String format, @Nullable Object... args) {
        String message = format;
        // With no args the format text is used verbatim, so a '%' in it is not interpreted. With
        // args, a format that does not match them makes String.format throw an
        // IllegalFormatException. Locale.US keeps number formatting the same whatever the device
        // locale.
        if (args != null && args.length > 0) {
            message = String.format(Locale.US, format, args);
        }
        return this.prefix.concat(message);
    }

    @KeepForSdk
    public boolean isLoggable(int level) {
        boolean loggable;
        // True for any level at or above the cached threshold. For example, a threshold of 4
        // (INFO) makes isLoggable(3) false, so logDebug drops its message.
        if (this.logLevel <= level) {
            loggable = true;
        } else {
            loggable = false;
        }

        return loggable;
    }

    @KeepForSdk
    public void logDebug(@RecentlyNonNull String format, @Nullable Object... args) {
        if (this.isLoggable(3)) {
            Log.d(this.tag, this.formatMessage(format, args));
        }

    }

    @KeepForSdk
    public void logError(@RecentlyNonNull String format, @Nullable Object... args) {
        // No level check, so errors are always passed to Log.e.
        Log.e(this.tag, this.formatMessage(format, args));
    }

    @KeepForSdk
    public void logErrorWithThrowable(@RecentlyNonNull String format, @RecentlyNonNull Throwable throwable, @Nullable Object... args) {
        Log.e(this.tag, this.formatMessage(format, args), throwable);
    }

    @KeepForSdk
    public void logInfo(@RecentlyNonNull String format, @Nullable Object... args) {
        Log.i(this.tag, this.formatMessage(format, args));
    }

    @KeepForSdk
    public void logVerbose(@RecentlyNonNull String format, @Nullable Object... args) {
        if (this.isLoggable(2)) {
            Log.v(this.tag, this.formatMessage(format, args));
        }

    }

    @KeepForSdk
    public void logVerboseWithThrowable(@RecentlyNonNull String format, @RecentlyNonNull Throwable throwable, @Nullable Object... args) {
        if (this.isLoggable(2)) {
            Log.v(this.tag, this.formatMessage(format, args), throwable);
        }

    }

    @KeepForSdk
    public void logWarning(@RecentlyNonNull String format, @Nullable Object... args) {
        Log.w(this.tag, this.formatMessage(format, args));
    }

    @KeepForSdk
    public void logWtfWithThrowable(@RecentlyNonNull String format, @RecentlyNonNull Throwable throwable, @Nullable Object... args) {
        Log.wtf(this.tag, this.formatMessage(format, args), throwable);
    }

    @KeepForSdk
    public void logWtf(@RecentlyNonNull Throwable throwable) {
        // Passes only the throwable, with neither a prefix nor a message.
        Log.wtf(this.tag, throwable);
    }

    @RecentlyNonNull
    @KeepForSdk
    public String getTag() {
        return this.tag;
    }

}
