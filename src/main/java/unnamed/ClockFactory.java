package unnamed;

import android.os.SystemClock;

import com.google.android.exoplayer2.WdJ;

public final class ClockFactory {

  static {
    WdJ.rgk zero = WdJ.rgk.CJA;
  }

  /**
   * The clock reads startTimeMs now and then advances at speed times real time; e.g. speed 2 reads
   * startTimeMs + 1000 after 500 ms.
   */
  public static WdJ.rgk createScaledClock(long startTimeMs, float speed) {
    // Elapsed realtime is scaled by the speed and added to the start time.
    long originRealtime = SystemClock.elapsedRealtime();
    return () -> startTimeMs + (long) ((SystemClock.elapsedRealtime() - originRealtime) * speed);
  }

  public static WdJ.rgk createFixedClock(long startTimeMs) {
    return () -> startTimeMs;
  }

}
