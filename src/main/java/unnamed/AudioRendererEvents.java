/*
 * Provides static audio event hooks whose bodies are all empty, so calling any of them has no
 * effect and returns at once. Each takes an event-time object first, followed by the details of
 * one event, such as an error, a decoder name, a format change, an underrun or a silence-skip
 * toggle. Nothing is stored between calls and no call order is required.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;

/** Empty default handlers for audio renderer events. */
public final class AudioRendererEvents {

    public static void onAudioSinkError(
            com.google.android.exoplayer2.audio.Y7Bw eventTime, Exception audioSinkError) {
    }

    public static void onAudioDecoderReleased(
            com.google.android.exoplayer2.audio.Y7Bw eventTime, String decoderName) {
    }

    public static void onAudioInputFormatChanged(com.google.android.exoplayer2.audio.Y7Bw eventTime, DecoderCounters counters) {
    }


    public static void onAudioDecoderReuseEvaluation(
            com.google.android.exoplayer2.audio.Y7Bw eventTime,
            com.google.android.exoplayer2.zzK8 decoderCounters,
            @Nullable DecoderReuseEvaluation reuseEvaluation) {
    }

    public static void onAudioDecoderInputFormat(com.google.android.exoplayer2.audio.Y7Bw eventTime, DecoderCounters counters) {
    }

    public static void onAudioDecoderInitialized(
            com.google.android.exoplayer2.audio.Y7Bw eventTime,
            String decoderName,
            long initializedTimestampMs,
            long initializationDurationMs) {
    }


    public static void onAudioDecoderError(
            com.google.android.exoplayer2.audio.Y7Bw eventTime, Exception decoderError) {
    }


    public static void onAudioPositionAdvancing(com.google.android.exoplayer2.audio.Y7Bw eventTime, long playoutStartSystemTimeMs) {
    }


    /**
     * Receives the buffer size, its length in milliseconds and the milliseconds since the last
     * feed, but reads none of them.
     */
    public static void onAudioUnderrun(
            com.google.android.exoplayer2.audio.Y7Bw eventTime, int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) {
    }

    /**
     * Marked deprecated yet still callable; like the other hooks it ignores both arguments.
     */
    @Deprecated
    public static void onAudioDecoderInitializedLegacy(
            com.google.android.exoplayer2.audio.Y7Bw eventTime, com.google.android.exoplayer2.zzK8 decoderCounters) {
    }


    public static void onAudioSkipSilenceChanged( com.google.android.exoplayer2.audio.Y7Bw eventTime, boolean skipSilenceEnabled) {
    }
}
