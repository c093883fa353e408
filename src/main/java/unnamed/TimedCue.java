package unnamed;

import com.google.android.exoplayer2.text.Cue;

/**
 * A text {@link Cue} together with its start and end times.
 */
public final class TimedCue {

  public final Cue cue;
  public final long startTimeUs;
  public final long endTimeUs;

  /**
   * Times are in microseconds. Nothing checks that endTimeUs is at or after startTimeUs.
   */
  public TimedCue(Cue cue, long startTimeUs, long endTimeUs) {
    this.cue = cue;
    this.startTimeUs = startTimeUs;
    this.endTimeUs = endTimeUs;
  }
}
