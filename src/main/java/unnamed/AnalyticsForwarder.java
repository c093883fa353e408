/*
 * Declares static entry points for playback analytics events, covering media loading, decoder and
 * codec lifecycle, DRM sessions, audio and video output, and player state changes. Most take an
 * AnalyticsListener and an EventTime plus that event's payload, while forwardEventsWithPlayer
 * takes a Player and an Events set instead. Every method body is empty, so a call never reaches
 * the listener, stores nothing and returns at once. There is no shared state and no required call
 * order. Methods marked @Deprecated accept older payload shapes, such as a trackType int next to a
 * Format or decoder name, beside newer variants split into separate audio and video calls.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.DeviceInfo;
import unnamed.Format;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.RiO;
import com.google.android.exoplayer2.V34;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;

import java.io.IOException;
import java.util.List;

/**
 * Final, with no fields and only static methods, so callers use it through the class name and
 * never need an instance.
 */
public final class AnalyticsForwarder {

    public static void forwardPlayerEvents(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, Player.Commands commands) {

    }

    public static void forwardMediaMetadata(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, MediaMetadata metadata) {

    }

    /**
     * Legacy form that carries the track type as an int, where the newer calls have separate audio
     * and video methods such as forwardAudioInputFormatChanged and forwardVideoInputFormatChanged.
     */
    @Deprecated
    public static void forwardDecoderInputFormatLegacy(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, int trackType, Format format) {

    }

    public static void forwardAudioAttributesChanged(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, AudioAttributes attributes) {

    }

    public static void forwardAudioDecoderReleased(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, String decoderName) {

    }

    public static void forwardDownstreamFormatChanged(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, MediaLoadData loadData) {

    }

    public static void forwardCues(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, CueGroup cues) {

    }

    /**
     * The only method here that takes the Player and a batched Events set rather than a single
     * EventTime, so it has no timestamped event of its own.
     */
    public static void forwardEventsWithPlayer(AnalyticsListener listener, Player player, AnalyticsListener.Events events) {

    }

    @Deprecated
    public static void forwardDecoderEnabledLegacy(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, int trackType, DecoderCounters counters) {

    }

    @Deprecated
    public static void forwardAudioDecoderInitializedLegacy(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, String decoderName, long initializationDurationMs) {

    }

    public static void forwardDrmKeysLoaded(AnalyticsListener listener, AnalyticsListener.EventTime eventTime) {

    }

    public static void forwardMediaItemTransition(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, @Nullable MediaItem mediaItem, int reason) {

    }

    public static void forwardIsLoadingChanged(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, boolean isLoading) {

    }

    public static void forwardSeekBackIncrementChanged(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, long incrementMs) {

    }

    public static void forwardTrackSelectionParametersChanged(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, TrackSelectionParameters parameters) {

    }

    public static void forwardVideoSizeChanged(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, yb5 videoSize) {

    }

    public static void forwardAudioInputFormatChanged(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, Format format, @Nullable DecoderReuseEvaluation evaluation) {

    }

    public static void forwardSeekForwardIncrementChanged(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, long incrementMs) {

    }

    @Deprecated
    public static void forwardSeekStartedLegacy(AnalyticsListener listener, AnalyticsListener.EventTime eventTime) {

    }

    public static void forwardDrmKeysRemoved(AnalyticsListener listener, AnalyticsListener.EventTime eventTime) {

    }

    /**
     * Has the same LoadEventInfo and MediaLoadData pair as forwardLoadStarted,
     * forwardLoadCompleted and forwardLoadCanceled, plus the IOException and a wasCanceled flag.
     */
    public static void forwardLoadError(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData loadData, IOException error, boolean wasCanceled) {

    }

    public static void forwardLoadStarted(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData loadData) {

    }

    @Deprecated
    public static void forwardDecoderDisabledLegacy(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, int trackType, DecoderCounters counters) {

    }

    public static void forwardDrmKeysRestored(AnalyticsListener listener, AnalyticsListener.EventTime eventTime) {

    }

    public static void forwardRepeatModeChanged(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, int repeatMode) {

    }

    public static void forwardSurfaceSizeChanged(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, int width, int height) {

    }

    /**
     * Legacy form that takes a raw List of cues, next to forwardCues, which takes a CueGroup.
     */
    @Deprecated
    public static void forwardCuesLegacy(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, List cues) {

    }

    public static void forwardAudioEnabled(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, DecoderCounters counters) {

    }

    public static void forwardVolumeChanged(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, float volume) {

    }

    public static void forwardPlaybackStateChanged(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, int state) {

    }

    public static void forwardVideoDecoderReleased(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, String decoderName) {

    }

    @Deprecated
    public static void forwardDecoderInitializedLegacy(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, int trackType, String decoderName, long initializationDurationMs) {

    }

    /**
     * Unlike forwardAudioDecoderInitializedLegacy, this variant also takes initializedTimestampMs
     * as well as the initialization duration.
     */
    public static void forwardAudioDecoderInitialized(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, String decoderName, long initializedTimestampMs, long initializationDurationMs) {

    }

    public static void forwardAudioDisabled(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, DecoderCounters counters) {

    }

    @Deprecated
    public static void forwardSeekProcessedLegacy(AnalyticsListener listener, AnalyticsListener.EventTime eventTime) {

    }

    public static void forwardIsPlayingChanged(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, boolean isPlaying) {

    }

    public static void forwardPlaybackSuppressionReasonChanged(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, int reason) {

    }

    public static void forwardPlayerError(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, PlaybackException error) {

    }

    public static void forwardVideoDecoderInitialized(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, String decoderName, long initializedTimestampMs, long initializationDurationMs) {

    }

    @Deprecated
    public static void forwardDrmSessionAcquiredLegacy(AnalyticsListener listener, AnalyticsListener.EventTime eventTime) {

    }

    @Deprecated
    public static void forwardVideoDecoderInitializedLegacy(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, String decoderName, long initializationDurationMs) {

    }

    public static void forwardTimelineChanged(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, int reason) {

    }

    public static void forwardRenderedFirstFrame(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, Object output, long renderTimeMs) {

    }

    public static void forwardAudioSinkError(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, Exception error) {

    }

    @Deprecated
    public static void forwardAudioInputFormatLegacy(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, Format format) {

    }

    public static void forwardDeviceVolumeChanged(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, int volume, boolean muted) {

    }

    /**
     * Takes both the old and the new Player.PositionInfo together with an int reason code.
     */
    public static void forwardPositionDiscontinuityWithReason(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {

    }

    public static void forwardDeviceInfoChanged(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, DeviceInfo deviceInfo) {

    }

    @Deprecated
    public static void forwardPlayWhenReadyChangedLegacy(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, boolean playWhenReady, int state) {

    }

    public static void forwardAudioCodecError(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, Exception error) {

    }

    /**
     * Legacy form with width, height, rotation and pixel ratio as separate values, next to
     * forwardVideoSizeChanged, which takes a single object.
     */
    @Deprecated
    public static void forwardVideoSizeChangedLegacy(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, int width, int height, int rotationDegrees, float pixelRatio) {

    }

    public static void forwardVideoCodecError(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, Exception error) {

    }

    public static void forwardVideoInputFormatChanged(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, Format format, @Nullable DecoderReuseEvaluation evaluation) {

    }

    public static void forwardMetadata(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, Metadata metadata) {

    }

    @Deprecated
    public static void forwardVideoInputFormatLegacy(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, Format format) {

    }

    public static void forwardPlayWhenReadyChanged(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, boolean playWhenReady, int reason) {

    }

    @Deprecated
    public static void forwardLoadingChangedLegacy(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, boolean isLoading) {

    }

    public static void forwardDrmSessionReleased(AnalyticsListener listener, AnalyticsListener.EventTime eventTime) {

    }

    public static void forwardPlayerReleased(AnalyticsListener listener, AnalyticsListener.EventTime eventTime) {

    }

    public static void forwardPlaylistMetadata(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, MediaMetadata metadata) {

    }

    public static void forwardMaxSeekToPreviousPositionChanged(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, long positionMs) {

    }

    public static void forwardAudioPositionAdvancing(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, long playoutStartSystemTimeMs) {

    }

    public static void forwardDrmSessionManagerError(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, Exception error) {

    }

    public static void forwardVideoFrameProcessingOffset(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, long totalOffsetUs, int frameCount) {

    }

    public static void forwardBandwidthEstimate(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, int totalLoadTimeMs, long totalBytesLoaded, long bitrateEstimate) {

    }

    public static void forwardPlayerErrorChanged(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, @Nullable PlaybackException error) {

    }

    @Deprecated
    public static void forwardPlaybackStateChangedLegacy(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, int reason) {

    }

    public static void forwardUpstreamDiscarded(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, MediaLoadData loadData) {

    }

    public static void forwardShuffleModeChanged(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, boolean enabled) {

    }

    public static void forwardVideoEnabled(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, DecoderCounters counters) {

    }

    public static void forwardPlaybackParametersChanged(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, V34 parameters) {

    }

    public static void forwardDroppedVideoFrames(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, int droppedFrames, long elapsedMs) {

    }

    public static void forwardSkipSilenceEnabledChanged(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, boolean enabled) {

    }

    public static void forwardAudioUnderrun(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) {

    }

    public static void forwardLoadCompleted(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData loadData) {

    }

    public static void forwardLoadCanceled(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData loadData) {

    }

    public static void forwardVideoDisabled(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, DecoderCounters counters) {

    }

    public static void forwardTracksChanged(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, RiO tracks) {

    }

    public static void forwardAudioSessionIdChanged(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, int audioSessionId) {

    }

    public static void forwardDrmSessionAcquired(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, int state) {

    }

}
