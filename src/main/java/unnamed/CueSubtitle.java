/*
 * Presents a fixed list of cues as a subtitle with exactly one event, at time 0, so every query
 * time gets the same cues.
 */
package unnamed;

import com.google.android.exoplayer2.text.Cue;

import java.util.List;

/**
 * A {@link SubtitleSource} for a single cue.
 */
public final class CueSubtitle implements SubtitleSource {

    public final List<Cue> cues;

    public CueSubtitle(List<Cue> cues) {
        this.cues = cues;
    }

    @Override
    public int getNextEventTimeIndex(long timeUs) {
        // Returns -1 for every time, meaning no event comes after timeUs.
        return -1;
    }

    @Override
    public int getEventTimeCount() {
        return 1;
    }

    @Override
    public long getEventTime(int index) {
        return 0;
    }

    @Override
    public List<Cue> getCues(long timeUs) {
        return cues;
    }

}
