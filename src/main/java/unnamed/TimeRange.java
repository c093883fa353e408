/*
 * Immutable span holding start, end and duration values plus the speeds at its start and end.
 * Duration is stored as given, not computed from start and end.
 */
package unnamed;

public final class TimeRange {
    public final long startUs;
    public final long endUs;
    public final long durationUs;

    public final float speedStart;
    public final float speedEnd;


    public TimeRange(long startUs, long endUs, long durationUs, float speedStart, float speedEnd) {
        this.startUs = startUs;
        this.endUs = endUs;
        this.durationUs = durationUs;
        this.speedStart = speedStart;
        this.speedEnd = speedEnd;
    }
}
