package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.metadata.Metadata;

import java.nio.ByteBuffer;

public abstract class BaseMetadataDecoder implements MetadataDecoder {

    @Override
    public final @Nullable Metadata decode(MetadataInputBuffer inputBuffer) {
        // The input buffer must carry data.
        ByteBuffer buffer = Assertions.checkNotNull(inputBuffer.data);
        // Internal decode method should assume the entire buffer can be read.
        Assertions.checkArgument(buffer.position() == 0 && buffer.hasArray() && buffer.arrayOffset() == 0);
        // Decode-only buffers are never decoded and always yield null. Everything else is passed
        // whole to decodeMetadata.
        return inputBuffer.isDecodeOnly() ? null : decodeMetadata(inputBuffer, buffer);
    }

    /**
     * Decodes the contents of {@code buffer}.
     *
     * @param inputBuffer The input buffer to decode.
     * @param buffer The contents of {@code inputBuffer}.
     * @return The decoded metadata, or null.
     */

    public abstract @Nullable Metadata decodeMetadata(MetadataInputBuffer inputBuffer, ByteBuffer buffer);
}
