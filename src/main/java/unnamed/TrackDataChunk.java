/*
 * Loads an entire chunk's data as a single sample into track 0 of the chunk output, with the given
 * sample format and startTimeUs as its time. bytesLoaded survives a failed attempt, and the source
 * is reopened from that offset, so calling load again continues where the last attempt stopped.
 * loadCompleted turns true only after the sample metadata is written and the source is closed.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;

public final class TrackDataChunk extends MediaSampleChunk {

    public final int trackType;

    public final Format trackFormat;

    public long bytesLoaded;
    public boolean loadCompleted;

    public TrackDataChunk(
            com.google.android.exoplayer2.upstream.CJA dataSource,
            DataSpec dataSpec,
            Format trackFormat,
            int trackSelectionReason,
            @Nullable Object trackSelectionData,
            long startTimeUs,
            long endTimeUs,
            long chunkDurationUs,
            int trackType,
            Format trackSampleFormat) {
        super(dataSource, dataSpec, trackFormat, trackSelectionReason, trackSelectionData, startTimeUs,
                endTimeUs, -9223372036854775807L, -9223372036854775807L, chunkDurationUs);
        this.trackType = trackType;
        // This field holds the trackSampleFormat argument; the trackFormat argument goes only to
        // the superclass.
        this.trackFormat = trackSampleFormat;
    }

    @Override
    public void load() throws IOException {
        // Load the source data into the output.
        ChunkOutputs output = getOutput();
        output.setSampleOffsetUs(0L);
        TrackOutput trackOutput = output.track(0, trackType);
        trackOutput.format(trackFormat);
        try {
            DataSpec loadDataSpec = dataSpec.subrange(bytesLoaded);
            long length = dataSource.open(loadDataSpec);
            // A known remaining length is made absolute; for example, 100 bytes already loaded and
            // 400 remaining give 500.
            if (length != -1L) {
                length += bytesLoaded;
            }

            DataSourceInput input = new DataSourceInput(dataSource, bytesLoaded, length);
            int bytesRead = 0;
            // -1 marks the end of the input.
            while (bytesRead != -1) {
                // The previous read's count is added before the next read, so the final -1 is
                // never added to bytesLoaded.
                bytesLoaded += bytesRead;
                bytesRead = trackOutput.sampleData(input, Integer.MAX_VALUE, true);
            }

            // The sample size is the whole byte count, across any resumed attempts, cast to int.
            int sampleSize = (int) bytesLoaded;
            trackOutput.sampleMetadata(
                    startTimeUs,
                    1,
                    sampleSize,
                    0,
                    null);
        } finally {
            DataSourceHelper.closeQuietly(dataSource);
        }
        loadCompleted = true;
    }

    @Override
    public void cancelLoad() {
        // Do nothing
    }

    @Override
    public boolean isLoadCompleted() {
        return loadCompleted;
    }
}
