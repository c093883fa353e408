/*
 * Maps seek times to byte positions for constant-bitrate data read in fixed-size chunks. The
 * constructor treats durationUs as the end byte position and derives dataSize and the total time
 * from it. getSeekPoints snaps a time to a chunk start, converts that back to a time and may add
 * the next chunk as a second point. A durationUs of -1 marks unknown length, which blocks seeking
 * unless isLive is set.
 */
package unnamed;

public class ChunkedSeekMap implements SeekableMedia {

    public final long durationUs;
    public final long firstChunkPositionUs;
    public final int chunkSize;
    public final int bitrate;
    public final boolean isLive;
    public final long dataSize;
    public final long timeUsAtStart;

    public ChunkedSeekMap(long durationUs, long firstChunkPositionUs, int bitrate, int chunkSize) {
        this(durationUs, firstChunkPositionUs, bitrate, chunkSize, false);
    }

    public ChunkedSeekMap(
            long durationUs,
            long firstChunkPositionUs,
            int bitrate,
            int chunkSize,
            boolean isLive) {
        this.durationUs = durationUs;
        this.firstChunkPositionUs = firstChunkPositionUs;
        // A chunk size of -1 becomes 1, so the chunk arithmetic works byte by byte.
        this.chunkSize = chunkSize == -1 ? 1 : chunkSize;
        this.bitrate = bitrate;
        this.isLive = isLive;
        // -1 marks an unknown length
        if (durationUs == -1L) {
            this.dataSize = -1L;
            // Long.MIN_VALUE + 1, returned by getDurationUs when the length is unknown.
            this.timeUsAtStart = -9223372036854775807L;
        } else {
            dataSize = durationUs - firstChunkPositionUs;
            // Example: end 1,000,000, first position 0 and bitrate 800,000 give 1,000,000 × 8 ×
            // 1,000,000 / 800,000 = 10,000,000.
            timeUsAtStart = computeTimeUs(durationUs, firstChunkPositionUs, bitrate);
        }
    }

    @Override
    public long getDurationUs() {
        return timeUsAtStart;
    }

    @Override
    public boolean isSeekable() {
        return dataSize != -1L || isLive;
    }

    @Override
    public SeekResult getSeekPoints(long timeUs) {
        if (dataSize == -1L && !isLive) {
            return new SeekResult(new SeekPosition(0, firstChunkPositionUs));
        }
        long chunkPosition = getChunkStartPosition(timeUs);
        long chunkTimeUs = getTimeUsForPosition(chunkPosition);
        SeekPosition startChunkSeekPoint = new SeekPosition(chunkTimeUs, chunkPosition);
        // A second point is added only when the snapped chunk starts before the target and the
        // next chunk still ends before durationUs.
        if (dataSize != -1L && chunkTimeUs < timeUs && chunkPosition + chunkSize < durationUs) {
            chunkPosition += chunkSize;
            chunkTimeUs = getTimeUsForPosition(chunkPosition);
            SeekPosition endChunkSeekPoint = new SeekPosition(chunkTimeUs, chunkPosition);
            return new SeekResult(startChunkSeekPoint, endChunkSeekPoint);
        } else {
            return new SeekResult(startChunkSeekPoint);
        }
    }

    public long getTimeUsForPosition(long position) {
        return computeTimeUs(position, firstChunkPositionUs, bitrate);
    }

    public static long computeTimeUs(long position, long firstChunkPosition, int bitrate) {
        // Bytes past the first chunk become bits (× 8) and then time (× 1,000,000 / bitrate);
        // positions before the first chunk give 0.
        return Math.max(0, position - firstChunkPosition) * 8L * 1000000L
                / bitrate;
    }

    /**
     * Example: bitrate 800,000, chunkSize 1000 and timeUs 2,500,000 give 250,000 bytes. That is
     * floored to a multiple of 1000, capped at dataSize - chunkSize and then offset by
     * firstChunkPositionUs.
     */
    public final long getChunkStartPosition(long timeUs) {
        // Estimate chunk nearest to the specified timeUs by guessing the average chunk duration.
        long nonClampedPosition =
                (timeUs * bitrate / 8000000L / chunkSize) * chunkSize;
        // Avoid requesting a position outside of the media.
        long chunkPosition = dataSize != -1L ? Math.min(nonClampedPosition, dataSize - chunkSize) :
                nonClampedPosition;
        // The max with 0 covers a dataSize smaller than one chunk, where the cap would be
        // negative.
        return Math.max(chunkPosition, 0) + firstChunkPositionUs;
    }
}
