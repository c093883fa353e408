/*
 * The composer calls start once, then calls isEnded as its repeated step, reads getPositionMs for
 * progress, and calls release last.
 */
package unnamed;

/**
 * One track being copied into the muxer, stepped by its composer: start, step until ended, then
 * release.
 */
public interface PlaybackController {
    void start();

    /** Moves one step; true while it wrote something. */
    boolean isEnded();

    boolean isPrepared();

    /** Presentation time of the last sample written. */
    long getPositionMs();

    void release();
}
