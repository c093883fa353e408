package unnamed;

import android.os.Looper;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.source.AN6;

import java.util.List;

/**
 * Collects analytics events and passes them on to the added analytics listeners.
 */
public interface AnalyticsCollector
        extends Player.U9J,
        AN6,
        EventSource.Listener,
        com.google.android.exoplayer2.drm.Y7Bw {

    /**
     * Sets the playing {@link Player}.
     *
     * @param player The {@link Player} to use.
     * @param looper The {@link Looper} to use.
     */
    void attachPlayer(Player player, Looper looper);

    void flush();

    /** Releases the collector. */
    void release();

    /** Adds a listener to receive events collected by the analytics collector. */
    void addAnalyticsListener(AnalyticsListener listener);

    /** Removes a listener for events collected by the analytics collector. */
    void removeAnalyticsListener(AnalyticsListener listener);

    /**
     * The offset is named in microseconds, while the decoder timing and underrun callbacks below
     * use millisecond values.
     */
    void onRendererTimeOffset(long audioTrackOffsetUs);

    void onVideoEnabled(DecoderStats stats);

    void onVideoError(Exception error);

    void onAudioEnabled(DecoderStats stats);

    /**
     * Both timing values are in milliseconds; the second is how long the decoder took to
     * initialize.
     */
    void onAudioDecoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs);

    void onVideoDecoderReleased(String decoderName);

    void onAudioUnderrun(int bufferSize, long bufferSizeMs);

    /**
     * The reuse evaluation may be null, so implementations must handle a format change without
     * one.
     */
    void onAudioInputFormatChanged(com.google.android.exoplayer2.zzK8 format,
            @Nullable DecoderReuseEvaluation decoderReuseEvaluation);

    void onVideoDecoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs);

    void onVideoInputFormatChanged(com.google.android.exoplayer2.zzK8 format,
            @Nullable DecoderReuseEvaluation decoderReuseEvaluation);

    void onAudioDecoderReleased(String decoderName);

    void onDroppedFrames(long elapsedMs, int droppedFrames);

    void onVideoDisabled(DecoderStats stats);

    void onAudioDisabled(DecoderStats stats);

    /**
     * Several periods may precede the change, but at most one follows it, and that one may be
     * null.
     */
    void onTrackSelectionChanged(
            List<com.google.android.exoplayer2.source.iwB.Y7Bw> mediaPeriodsSeenBefore,
            @Nullable com.google.android.exoplayer2.source.iwB.Y7Bw mediaPeriodSeenAfter);

    void onPlaybackPositionDrift(int count, long oldPositionMs, long newPositionMs);

    void onDrmSessionManagerError(Exception error);

    void onRenderedFirstFrame(Object surface, long renderTimeMs);
    void onPlayerError(Exception error);
}
