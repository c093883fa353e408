package unnamed;

import androidx.annotation.CheckResult;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.RiO;
import com.google.android.exoplayer2.SFK;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.common.collect.ImmutableList;

import java.util.List;

/**
 * Immutable snapshot apart from the three volatile position fields. Each copyWith method returns a
 * new instance with one group of fields replaced and all others carried over.
 */
public final class PlaybackInfo {

  /** Placeholder media period id used by the initial playback info. */
  public static final com.google.android.exoplayer2.source.iwB.Y7Bw dummyMediaPeriodId =
      new com.google.android.exoplayer2.source.iwB.Y7Bw(new Object());

  /** The current {@link SFK}. */
  public final SFK timeline;

  /** The id identifying the media period in {@link #timeline}. */
  public final com.google.android.exoplayer2.source.iwB.Y7Bw periodId;
  /** The start position in {@link #periodId}, in microseconds. */
  public final long startPositionUs;
  /** The content position, in microseconds. */
  public final long contentPositionUs;
  /** The playback state. */
  public final int playbackState;
  /** The current playback error, or null if there is none. */
  @Nullable public final ExoPlaybackException playbackError;
  /** Whether the player is currently loading. */
  public final boolean isLoading;
  /** The currently available track groups. */
  public final TrackGroups trackGroups;
  /** The result of the current track selection. */
  public final TrackSelectorResult trackSelectorResult;
  /** The current static metadata of the tracks. */
  public final List<Metadata> staticMetadata;
  /** The id identifying the loading media period in {@link #timeline}. */
  public final com.google.android.exoplayer2.source.iwB.Y7Bw loadingMediaPeriodId;
  /** Whether playback should proceed when ready. */
  public final boolean playWhenReady;
  /** Reason why playback is suppressed even though {@link #playWhenReady} is {@code true}. */
  public final int playbackSuppressionReason;
  /** The playback parameters. */
  public final RiO playbackParameters;
  /** Whether the main player loop is sleeping for offload. */
  public final boolean sleepingForOffload;

  /**
   * Unlike the final fields, these three can be written in place on an existing instance, and
   * volatile makes such writes visible to other threads. Copy methods read their current values at
   * copy time.
   */
  public volatile long positionUs;
  public volatile long bufferedPositionUs;
  public volatile long totalBufferedDurationUs;

  /**
   * Stores every argument as given. The staticMetadata list and other references are shared with
   * the caller, not copied.
   */
  public PlaybackInfo(
      SFK timeline,
      com.google.android.exoplayer2.source.iwB.Y7Bw periodId,
      long startPositionUs,
      long contentPositionUs,
      int playbackState,
      @Nullable ExoPlaybackException playbackError,
      boolean isLoading,
      TrackGroups trackGroups,
      TrackSelectorResult trackSelectorResult,
      List<Metadata> staticMetadata,
      com.google.android.exoplayer2.source.iwB.Y7Bw loadingMediaPeriodId,
      boolean playWhenReady,
      int playbackSuppressionReason,
      RiO playbackParameters,
      long positionUs,
      long bufferedPositionUs,
      long totalBufferedDurationUs,
      boolean sleepingForOffload) {
    this.timeline = timeline;
    this.periodId = periodId;
    this.startPositionUs = startPositionUs;
    this.contentPositionUs = contentPositionUs;
    this.playbackState = playbackState;
    this.playbackError = playbackError;
    this.isLoading = isLoading;
    this.trackGroups = trackGroups;
    this.trackSelectorResult = trackSelectorResult;
    this.staticMetadata = staticMetadata;
    this.loadingMediaPeriodId = loadingMediaPeriodId;
    this.playWhenReady = playWhenReady;
    this.playbackSuppressionReason = playbackSuppressionReason;
    this.playbackParameters = playbackParameters;
    this.positionUs = positionUs;
    this.bufferedPositionUs = bufferedPositionUs;
    this.totalBufferedDurationUs = totalBufferedDurationUs;
    this.sleepingForOffload = sleepingForOffload;
  }

  /** Returns the placeholder media period id. */
  public static com.google.android.exoplayer2.source.iwB.Y7Bw getDummyMediaPeriodId() {
    // Always the same instance. The initial info uses it for both periodId and
    // loadingMediaPeriodId, so identity comparisons against it hold.
    return dummyMediaPeriodId;
  }

  /** Creates the initial {@link PlaybackInfo} with the given track selector result. */
  public static PlaybackInfo createInitial(TrackSelectorResult emptyTrackSelectorResult) {
    // -9223372036854775807L is Long.MIN_VALUE + 1, which sets the start position apart from any
    // real position and from 0. Positions, buffered amounts and content position all start at 0,
    // with no tracks, no metadata and no error.
    return new PlaybackInfo(
        SFK.a,
        /* periodId= */ dummyMediaPeriodId,
        /* startPositionUs= */ -9223372036854775807L,
        /* contentPositionUs= */ 0,
        /* playbackState= */ 1,
        /* playbackError= */ null,
        /* isLoading= */ false,
        TrackGroups.EMPTY,
        emptyTrackSelectorResult,
        /* staticMetadata= */ ImmutableList.of(),
        /* loadingMediaPeriodId= */ dummyMediaPeriodId,
        /* playWhenReady= */ false,
        /* playbackSuppressionReason= */ 0,
        RiO.d,
        /* positionUs= */ 0,
        /* bufferedPositionUs= */ 0,
        /* totalBufferedDurationUs= */ 0,
        /* sleepingForOffload= */ false);
  }

  /**
   * Copies playback info with a new loading state.
   *
   * @param isLoading Whether the player is loading.
   */
  @CheckResult
  public PlaybackInfo copyWithIsLoading(boolean isLoading) {
    // As with every copy method, this instance is left unchanged and the result must be used
    // (@CheckResult).
    return new PlaybackInfo(
        timeline,
        periodId,
        startPositionUs,
        contentPositionUs,
        playbackState,
        playbackError,
        isLoading,
        trackGroups,
        trackSelectorResult,
        staticMetadata,
        loadingMediaPeriodId,
        playWhenReady,
        playbackSuppressionReason,
        playbackParameters,
        positionUs,
        bufferedPositionUs,
        totalBufferedDurationUs,
        sleepingForOffload);
  }

  /** Copies playback info with a new period id, new positions and new track state. */
  @CheckResult
  public PlaybackInfo copyWithNewPosition(
      com.google.android.exoplayer2.source.iwB.Y7Bw periodId,
      long totalBufferedDurationUs,
      long startPositionUs,
      long contentPositionUs,
      long bufferedPositionUs,
      TrackGroups trackGroups,
      TrackSelectorResult trackSelectorResult,
      List<Metadata> staticMetadata) {
    // The four long parameters come in this order, with totalBufferedDurationUs before
    // startPositionUs. Swapped arguments still compile. positionUs is not a parameter and keeps
    // its current value.
    return new PlaybackInfo(
        timeline,
        periodId,
        startPositionUs,
        contentPositionUs,
        playbackState,
        playbackError,
        isLoading,
        trackGroups,
        trackSelectorResult,
        staticMetadata,
        loadingMediaPeriodId,
        playWhenReady,
        playbackSuppressionReason,
        playbackParameters,
        positionUs,
        bufferedPositionUs,
        totalBufferedDurationUs,
        sleepingForOffload);
  }

  /**
   * Copies playback info with new playback error.
   *
   * @param playbackError New playback error. May be null.
   */
  @CheckResult
  public PlaybackInfo copyWithPlaybackError(@Nullable ExoPlaybackException playbackError) {
    // Passing null clears the error in the copy.
    return new PlaybackInfo(
        timeline,
        periodId,
        startPositionUs,
        contentPositionUs,
        playbackState,
        playbackError,
        isLoading,
        trackGroups,
        trackSelectorResult,
        staticMetadata,
        loadingMediaPeriodId,
        playWhenReady,
        playbackSuppressionReason,
        playbackParameters,
        positionUs,
        bufferedPositionUs,
        totalBufferedDurationUs,
        sleepingForOffload);
  }

  /** Copies playback info with new playback state. */
  @CheckResult
  public PlaybackInfo copyWithPlaybackState(int playbackState) {
    return new PlaybackInfo(
        timeline,
        periodId,
        startPositionUs,
        contentPositionUs,
        playbackState,
        playbackError,
        isLoading,
        trackGroups,
        trackSelectorResult,
        staticMetadata,
        loadingMediaPeriodId,
        playWhenReady,
        playbackSuppressionReason,
        playbackParameters,
        positionUs,
        bufferedPositionUs,
        totalBufferedDurationUs,
        sleepingForOffload);
  }

  /** Copies playback info with new playWhenReady and playbackSuppressionReason. */
  @CheckResult
  public PlaybackInfo copyWithPlayWhenReady(
      boolean playWhenReady, int playbackSuppressionReason) {
    // Both values are replaced together, so a caller changing one must pass the current other.
    return new PlaybackInfo(
        timeline,
        periodId,
        startPositionUs,
        contentPositionUs,
        playbackState,
        playbackError,
        isLoading,
        trackGroups,
        trackSelectorResult,
        staticMetadata,
        loadingMediaPeriodId,
        playWhenReady,
        playbackSuppressionReason,
        playbackParameters,
        positionUs,
        bufferedPositionUs,
        totalBufferedDurationUs,
        sleepingForOffload);
  }

  /**
   * Returns a copy of this instance with loading period id set.
   *
   * @param loadingMediaPeriodId New loading media period id.
   */
  @CheckResult
  public PlaybackInfo copyWithLoadingMediaPeriodId(
      com.google.android.exoplayer2.source.iwB.Y7Bw loadingMediaPeriodId) {
    return new PlaybackInfo(
        timeline,
        periodId,
        startPositionUs,
        contentPositionUs,
        playbackState,
        playbackError,
        isLoading,
        trackGroups,
        trackSelectorResult,
        staticMetadata,
        loadingMediaPeriodId,
        playWhenReady,
        playbackSuppressionReason,
        playbackParameters,
        positionUs,
        bufferedPositionUs,
        totalBufferedDurationUs,
        sleepingForOffload);
  }

  /** Copies playback info with a new {@link SFK}. */
  @CheckResult
  public PlaybackInfo copyWithTimeline(SFK timeline) {
    return new PlaybackInfo(
        timeline,
        periodId,
        startPositionUs,
        contentPositionUs,
        playbackState,
        playbackError,
        isLoading,
        trackGroups,
        trackSelectorResult,
        staticMetadata,
        loadingMediaPeriodId,
        playWhenReady,
        playbackSuppressionReason,
        playbackParameters,
        positionUs,
        bufferedPositionUs,
        totalBufferedDurationUs,
        sleepingForOffload);
  }

  /** Copies playback info with a new sleeping-for-offload state. */
  @CheckResult
  public PlaybackInfo copyWithSleepingForOffload(boolean sleepingForOffload) {
    return new PlaybackInfo(
        timeline,
        periodId,
        startPositionUs,
        contentPositionUs,
        playbackState,
        playbackError,
        isLoading,
        trackGroups,
        trackSelectorResult,
        staticMetadata,
        loadingMediaPeriodId,
        playWhenReady,
        playbackSuppressionReason,
        playbackParameters,
        positionUs,
        bufferedPositionUs,
        totalBufferedDurationUs,
        sleepingForOffload);
  }

  /**
   * Copies playback info with new playback parameters.
   *
   * @param playbackParameters The new playback parameters.
   */
  @CheckResult
  public PlaybackInfo copyWithPlaybackParameters(RiO playbackParameters) {
    return new PlaybackInfo(
        timeline,
        periodId,
        startPositionUs,
        contentPositionUs,
        playbackState,
        playbackError,
        isLoading,
        trackGroups,
        trackSelectorResult,
        staticMetadata,
        loadingMediaPeriodId,
        playWhenReady,
        playbackSuppressionReason,
        playbackParameters,
        positionUs,
        bufferedPositionUs,
        totalBufferedDurationUs,
        sleepingForOffload);
  }
}
