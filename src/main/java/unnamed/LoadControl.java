/*
 * The player reports preparation, track selection, stop and release to the implementation. It also
 * asks, given buffered duration and playback speed, whether to keep loading or start playback, and
 * how much back buffer to keep.
 */
package unnamed;

import com.google.android.exoplayer2.Renderer;

/**
 * Controls buffering of a media source.
 */
public interface LoadControl {
  void onPrepared();

  void onTracksSelected(Renderer[] renderers, TrackGroups trackGroups,
      com.google.android.exoplayer2.trackselection.FKavd[] selections);

  void onStopped();

  void onReleased();

  Allocator getAllocator();

  long getBackBufferDurationUs();

  boolean retainBackBufferFromKeyframe();

  boolean shouldContinueLoading(long playbackPositionUs, long bufferedDurationUs, float playbackSpeed);

  boolean shouldStartPlayback(long bufferedDurationUs, float playbackSpeed,
      boolean rebuffering, long targetLiveOffsetUs);
}
