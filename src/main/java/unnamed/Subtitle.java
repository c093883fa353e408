/*
 * Looks up subtitle events by index and time, and the cues shown at a given time.
 */
package unnamed;

import com.google.android.exoplayer2.text.Cue;

import java.util.List;

public interface Subtitle {

  int getNextEventTimeIndex(long timeUs);

  long getEventTime(int index);

  int getEventCount();

  List<Cue> getCues(long timeUs);
}
