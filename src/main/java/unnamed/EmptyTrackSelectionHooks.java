package unnamed;

import java.util.List;

/** No-op default implementations for track selection callbacks. */
public final class EmptyTrackSelectionHooks {

  public static void onEnable(com.google.android.exoplayer2.trackselection.FKavd trackSelection) {
    // Do nothing.
  }

  public static void onDisable(com.google.android.exoplayer2.trackselection.FKavd trackSelection) {
    // Do nothing.
  }

  /**
   * Always returns false.
   */
  public static boolean shouldCancelChunkLoad(
      com.google.android.exoplayer2.trackselection.FKavd trackSelection,
      long playbackPositionUs,
      LoadableChunk loadingChunk,
      List queue) {
    return false;
  }

  public static void onPlayingChanged(
      com.google.android.exoplayer2.trackselection.FKavd trackSelection, boolean playWhenReady) {
    // Do nothing.
  }
}
