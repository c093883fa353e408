/*
 * Base for a media chunk load that passes a fixed type of 1 to ChunkQueue, along with the data
 * source, spec, format and time range. It records the index of its chunk so that the next index
 * can be derived from it.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.upstream.DataSpec;

public abstract class BaseMediaChunkLoad extends ChunkQueue {
    public final long lastChunkIndex;

    public BaseMediaChunkLoad(com.google.android.exoplayer2.upstream.DataSource dataSource, DataSpec dataSpec, com.google.android.exoplayer2.Format trackFormat, int trackSelectionReason, @Nullable Object trackSelectionData, long startTimeUs, long endTimeUs, long lastChunkIndex) {
        super(dataSource, dataSpec, 1, trackFormat, trackSelectionReason, trackSelectionData, startTimeUs, endTimeUs);
        Assertions.checkNotNull(trackFormat);
        this.lastChunkIndex = lastChunkIndex;
    }

    /** Returns the index after this one, or -1 if the index is unset. */
    public long getNextChunkIndex() {
        long index = this.lastChunkIndex;
        // -1 marks an unset index and is returned unchanged rather than becoming 0; for example,
        // index 7 gives 8.
        if (index != -1) {
            return 1 + index;
        }
        return -1L;
    }

    public abstract boolean isLastChunk();
}
