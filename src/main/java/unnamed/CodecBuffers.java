/*
 * Wraps a MediaCodec and hands out its input and output buffers by index, asking the codec for
 * each buffer at call time rather than holding them.
 */
package unnamed;

import android.media.MediaCodec;

import androidx.annotation.RequiresApi;

import java.nio.ByteBuffer;

@RequiresApi(18)
public class CodecBuffers {
    public ByteBuffer[] inputBuffers = null;
    /**
     * Codec the buffers come from, fixed at construction.
     */
    public final MediaCodec mediaCodec;
    public final ByteBuffer[] outputBuffers = null;

    public CodecBuffers(MediaCodec codec) {
        this.mediaCodec = codec;
    }

    public ByteBuffer getInputBuffer(int i) {
        return this.mediaCodec.getInputBuffer(i);
    }

    public ByteBuffer getOutputBuffer(int i) {
        return this.mediaCodec.getOutputBuffer(i);
    }

    public void resetBuffers() {
    }
}
