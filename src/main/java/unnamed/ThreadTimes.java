package unnamed;

import android.os.SystemClock;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.annotation.KeepForSdk;

public abstract class ThreadTimes {
    /**
     * Wraps SystemClock.currentThreadTimeMillis; the argument is not used.
     */
    @KeepForSdk
    public static long getCurrentThreadTimeMillis(@RecentlyNonNull ThreadTimeSource source) {
        return SystemClock.currentThreadTimeMillis();
    }
}
