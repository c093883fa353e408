/*
 * Gives output timestamps for MPEG audio decoding by counting decoded samples from the start time
 * of the first buffer. Each getTimeUsForBuffer call reads the first four input bytes as a frame
 * header, returns the time for the samples counted so far, and then adds that frame's sample
 * count. After one invalid header it stops counting and returns the input buffer's own time. This
 * state carries across calls until reset().
 */
package unnamed;

import com.google.android.exoplayer2.decoder.DecoderInputBuffer;
import com.google.android.exoplayer2.util.Log;

import java.nio.ByteBuffer;

public final class Mp3TimestampTracker {
    public static final String TAG = "C2Mp3TimestampTracker";
    public static final long DECODER_DELAY_SAMPLES = 529;
    public long firstSampleTimeUs;
    public long sampleCount;
    public boolean foundInvalidHeader;

    /**
     * Example: (1681 - 529) * 1000000 / 44100 = 26122, which is added to the start time; counts
     * below 529 clamp to 0, and a zero rate throws ArithmeticException.
     */
    public final long samplesToUs(long sampleRate) {
        return firstSampleTimeUs
                + Math.max(0, ((sampleCount - DECODER_DELAY_SAMPLES) * 1000000) / sampleRate);
    }


    public void reset() {
        firstSampleTimeUs = 0;
        sampleCount = 0;
        foundInvalidHeader = false;
    }


    public long getTimeUsForBuffer(com.google.android.exoplayer2.zzK8 outputBuffer, DecoderInputBuffer inputBuffer) {
        if (sampleCount == 0) {
            firstSampleTimeUs = inputBuffer.f;
        }
        if (foundInvalidHeader) {
            return inputBuffer.f;
        } else {
            ByteBuffer data = StringUtil2.checkNotNull(inputBuffer.d);
            int header = 0;
            for (int i = 0; i < 4; i++) {
                header <<= 8;
                header |= data.get(i) & 0xFF;
            }
            int frameCount = MpegAudioUtil.getFrameSampleCount(header);
            if (frameCount == -1) {
                foundInvalidHeader = true;
                sampleCount = 0;
                firstSampleTimeUs = inputBuffer.f;
                Log.AN6(TAG, "MPEG audio header is invalid.");
                return inputBuffer.f;
            }

            long timeUs = samplesToUs(outputBuffer.z);
            sampleCount += frameCount;
            return timeUs;
        }
    }


    public long getCurrentTimeUs(com.google.android.exoplayer2.zzK8 outputBuffer) {
        return samplesToUs(outputBuffer.z);
    }
}
