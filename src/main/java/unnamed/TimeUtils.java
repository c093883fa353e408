/*
 * elapsedMillis subtracts a stored nowNanos reading from a fresh one and scales the difference to
 * fractional milliseconds.
 */
package unnamed;

import android.annotation.TargetApi;
import android.os.SystemClock;

/**
 * Time util used to wrap nanoseconds and milliseconds.
 */
public final class TimeUtils {

    /**
     * Equal to 1e-6; multiplying 2,500,000 ns by it gives 2.5 ms.
     */
    public static final double NANOS_TO_MILLIS = 1.d / Math.pow(10, 6);

    /**
     * Requires API 17 or higher; the annotation only tells lint to accept the call.
     */
    @TargetApi(17)
    public static long nowNanos() {
        // Uses the elapsed-realtime clock, which keeps counting during deep sleep; wall-clock time
        // cannot be used here.
        return SystemClock.elapsedRealtimeNanos();
    }

    /**
     * startNanos must come from nowNanos, since both readings need the same clock.
     */
    public static double elapsedMillis(long startNanos) {
        long elapsedNanos = TimeUtils.nowNanos() - startNanos;
        // Example: a difference of 3,000,000 ns gives 3.0 ms.
        return elapsedNanos * TimeUtils.NANOS_TO_MILLIS;
    }
}
