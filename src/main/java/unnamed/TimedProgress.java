/*
 * A progress value and its millisecond timestamp, each volatile for cross-thread visibility.
 */
package unnamed;

public class TimedProgress {
    public volatile float progress;
    public volatile long timestampMs;
}
