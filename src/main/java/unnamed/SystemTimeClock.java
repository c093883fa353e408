/*
 * Serves time readings through the Clock interface by passing each call straight to System or
 * SystemClock, with one shared stateless instance returned by getInstance.
 */
package unnamed;

import android.os.SystemClock;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.annotation.KeepForSdk;

/** Implements the clock interface using the actual system clock. */
@KeepForSdk
public class SystemTimeClock implements com.google.android.gms.common.util.Clock {
  public static final SystemTimeClock instance = new SystemTimeClock();

  @RecentlyNonNull
  @KeepForSdk
  public static com.google.android.gms.common.util.Clock getInstance() {
    return instance;
  }

  @Override
  public final long currentTimeMillis() {
    return System.currentTimeMillis();
  }

  @Override
  public final long currentThreadTimeMillis() {
    return SystemClock.currentThreadTimeMillis();
  }

  @Override
  public final long elapsedRealtime() {
    // Counts from boot including deep sleep, and unlike currentTimeMillis it does not follow
    // changes to the wall clock.
    return SystemClock.elapsedRealtime();
  }

  @Override
  public final long nanoTime() {
    return System.nanoTime();
  }
}
