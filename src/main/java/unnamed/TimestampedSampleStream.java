/*
 * Serves the samples of a TimedSampleChunk as a sample stream. readData first hands out the
 * format, then one encoded sample per call with its timestamp from timesUs, and readIndex tracks
 * the next sample. updateChunk swaps in a new chunk and restores the read position, either from a
 * pending seek or from the timestamp of the last sample read.
 */
package unnamed;

import com.google.android.exoplayer2.decoder.DecoderInputBuffer;
import com.google.android.exoplayer2.source.SampleStream;

import java.io.IOException;

public final class TimestampedSampleStream implements SampleStream {

  public final com.google.android.exoplayer2.zzK8 format;
  public final SampleEncoder sampleCodec;

  public TimedSampleChunk chunk;
  public long[] timesUs;
  public boolean hasReadFormat;

  public int readIndex;

  public long pendingSeekUs;
  public boolean allowEndOfStream;

  public TimestampedSampleStream(
      TimedSampleChunk chunk, com.google.android.exoplayer2.zzK8 format, boolean allowEndOfStream) {
    this.format = format;
    this.chunk = chunk;
    this.sampleCodec = new SampleEncoder();
    // -9223372036854775807 serves throughout as the no-value marker. Setting it before updateChunk
    // keeps that call from seeking, and with readIndex still 0 the position stays at the first
    // sample.
    pendingSeekUs = -9223372036854775807L;
    timesUs = chunk.timesUs;
    updateChunk(chunk, allowEndOfStream);
  }

  public void seekToUs(long positionUs) {
    readIndex = StringArrays.binarySearchCeil(timesUs, positionUs, true, false);
    // When end of stream is allowed and the seek lands at timesUs.length, past the last sample,
    // the position is kept so that the next updateChunk can seek inside the new chunk.
    boolean pendingSeekInChunk = allowEndOfStream && readIndex == timesUs.length;
    pendingSeekUs = pendingSeekInChunk ? positionUs : -9223372036854775807L;
  }

  @Override
  public boolean isReady() {
    return true;
  }

  @Override
  public void maybeThrowError() throws IOException {
    // Do nothing.
  }

  @Override
  public int skipData(long positionUs) {
    // Math.max keeps the position from moving backwards: from readIndex 2, a search result of 5
    // skips 3, while a result of 1 skips 0.
    int newReadIndex = Math.max(readIndex, StringArrays.binarySearchCeil(timesUs, positionUs, true, false));
    int skipped = newReadIndex - readIndex;
    readIndex = newReadIndex;
    return skipped;
  }

  public void updateChunk(TimedSampleChunk chunk, boolean allowEndOfStream) {
    int oldReadIndex = readIndex;
    // Captured before timesUs is replaced, since afterwards the index would point into the new
    // chunk's timestamps.
    long lastReadTimeUs = oldReadIndex == 0 ? -9223372036854775807L : timesUs[oldReadIndex - 1];
    this.allowEndOfStream = allowEndOfStream;
    this.chunk = chunk;
    timesUs = chunk.timesUs;
    if (pendingSeekUs != -9223372036854775807L) {
      seekToUs(pendingSeekUs);
    } else if (lastReadTimeUs != -9223372036854775807L) {
        readIndex = StringArrays.binarySearchCeil(timesUs, lastReadTimeUs, false, false);
    }
  }

  @Override
  public int readData(
      FormatHolder formatHolder, DecoderInputBuffer buffer, int flags) {
    boolean reachedEnd = readIndex == timesUs.length;
    if (reachedEnd && !allowEndOfStream) {
      // Mark end of stream.
      buffer.DOCGr(4);
      return -4;
    } else if ((flags & 2) != 0 || !hasReadFormat) {
      formatHolder.format = format;
      hasReadFormat = true;
      return -5;
    } else if (reachedEnd) {
      return -3;
    } else {
      int sampleIndex = readIndex;
      // Flag 1 peeks without advancing the read position.
      if ((flags & 1) == 0) {
        readIndex++;
      }
      // Flag 4 omits the sample data.
      if ((flags & 4) == 0) {
        byte[] sampleData = sampleCodec.encode(chunk.samples[sampleIndex]);
        buffer.O2X(sampleData.length);
        buffer.d.put(sampleData);
      }
      buffer.f = timesUs[sampleIndex];
      buffer.DOCGr(1);
      return -4;
    }
  }

  public String getTrackId() {
    return chunk.getId();
  }
}
