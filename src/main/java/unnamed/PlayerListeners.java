/*
 * Static no-op counterparts of the player listener callbacks. Each method takes the listener as
 * its first argument, followed by that callback's own arguments, and has an empty body, so a call
 * returns at once with no effect. No state is held and no method calls another, so they may be
 * called in any order and any number of times, and the listener argument is never read.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.DOCGr;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.RiO;
import com.google.android.exoplayer2.SFK;
import com.google.android.exoplayer2.V34;
import com.google.android.exoplayer2.metadata.Metadata;

import java.util.List;

// No-op default implementations of the player listener callbacks.
public final class PlayerListeners {
    /**
     * Does nothing with the new media metadata; onPlaylistMetadataChanged receives playlist-level
     * metadata of the same type and likewise ignores it.
     */
    public static void onMediaMetadataChanged(final Player.U9J listener, final MediaMetadata mediaMetadata) {
    }

    /**
     * The error may be null per its annotation; because the body is empty, a null error and a
     * non-null error are handled the same way.
     */
    public static void onPlayerErrorChanged(final Player.U9J listener, @Nullable final PlaybackException error) {
    }

    public static void onAudioAttributesChanged(final Player.U9J listener, final com.google.android.exoplayer2.audio.CJA audioAttributes) {
    }

    /**
     * Deprecated variant that carries only the reason; onPositionDiscontinuity also takes the old
     * and new positions, and both are no-ops.
     */
    @Deprecated
    public static void onDiscontinuity(final Player.U9J listener, final int reason) {
    }

    public static void onPlayWhenReadyChanged(final Player.U9J listener, final boolean playWhenReady, final int reason) {
    }

    /**
     * Width and height are not checked, so zero or negative sizes pass through without effect.
     */
    public static void onSurfaceSizeChanged(final Player.U9J listener, final int width, final int height) {
    }

    public static void onPlaybackStateChanged(final Player.U9J listener, final int state) {
    }

    public static void onAvailableCommandsChanged(final Player.U9J listener, final Player.Y7Bw availableCommands) {
    }

    public static void onTimelineChanged(final Player.U9J listener, final SFK timeline, final int reason) {
    }

    public static void onIsPlayingChanged(final Player.U9J listener, final boolean isPlaying) {
    }

    public static void onVolumeChanged(final Player.U9J listener, final float volume) {
    }

    public static void onTracksChanged(final Player.U9J listener, final V34 tracks) {
    }

    public static void onPlaybackSuppressionReasonChanged(final Player.U9J listener, final int playbackSuppressionReason) {
    }

    public static void onRenderedFirstFrame(final Player.U9J listener) {
    }

    public static void onPlaybackParametersChanged(final Player.U9J listener, final RiO playbackParameters) {
    }

    /**
     * Deprecated form taking a raw list of cues; onCueGroup takes a TextCues group instead, and
     * neither reads its argument.
     */
    @Deprecated
    public static void onCues(final Player.U9J listener, final List cues) {
    }

    public static void onPlayerError(final Player.U9J listener, final PlaybackException error) {
    }

    public static void onDeviceVolumeChanged(final Player.U9J listener, final int volume, final boolean muted) {
    }

    public static void onSeekBackIncrementChanged(final Player.U9J listener, final long seekBackIncrementMs) {
    }

    public static void onCueGroup(final Player.U9J listener, final TextCues cueGroup) {
    }

    public static void onSeekForwardIncrementChanged(final Player.U9J listener, final long seekForwardIncrementMs) {
    }

    public static void onMaxSeekToPreviousPositionChanged(final Player.U9J listener, final long maxSeekToPreviousPositionMs) {
    }

    public static void onPlaylistMetadataChanged(final Player.U9J listener, final MediaMetadata playlistMetadata) {
    }

    /**
     * Deprecated form that combines play-when-ready and playback state in one call;
     * onPlayWhenReadyChanged and onPlaybackStateChanged receive them separately.
     */
    @Deprecated
    public static void onPlayerStateChanged(final Player.U9J listener, final boolean playWhenReady, final int playbackState) {
    }

    public static void onRepeatModeChanged(final Player.U9J listener, final int repeatMode) {
    }

    public static void onShuffleModeChanged(final Player.U9J listener, final boolean shuffleModeEnabled) {
    }

    /**
     * Receives the player together with the batch of events, yet neither is read.
     */
    public static void onEvents(final Player.U9J listener, final Player player, final Player.FKavd events) {
    }

    public static void onPositionDiscontinuity(final Player.U9J listener, final Player.R45dU oldPosition, final Player.R45dU newPosition, final int reason) {
    }

    public static void onAudioSessionId(final Player.U9J listener, final int audioSessionId) {
    }

    public static void onIsLoadingChanged(final Player.U9J listener, final boolean isLoading) {
    }

    /**
     * Deprecated callback with no payload beyond the listener.
     */
    @Deprecated
    public static void onSeekProcessed(final Player.U9J listener) {
    }

    /**
     * The media item may be null per its annotation; neither it nor the reason is read.
     */
    public static void onMediaItemTransition(final Player.U9J listener, @Nullable final DOCGr mediaItem, final int reason) {
    }

    public static void onTrackSelectionParametersChanged(final Player.U9J listener, final com.google.android.exoplayer2.trackselection.R45dU parameters) {
    }

    public static void onDeviceInfoChanged(final Player.U9J listener, final DeviceInfo deviceInfo) {
    }

    public static void onSkipSilenceEnabledChanged(final Player.U9J listener, final boolean skipSilenceEnabled) {
    }

    public static void onMetadata(final Player.U9J listener, final Metadata metadata) {
    }

    public static void onVideoSizeChanged(final Player.U9J listener, final VideoFrameSize videoSize) {
    }

    /**
     * Deprecated counterpart of onIsLoadingChanged, taking the same flag.
     */
    @Deprecated
    public static void onLoadingChanged(final Player.U9J listener, final boolean isLoading) {
    }
}
