/*
 * MP3 seeker that maps byte positions to times through ChunkedSeekMap, built from the synchronized
 * frame header's bitrate and frame size.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.mp3.Seeker;

public final class Mp3Seeker extends ChunkedSeekMap implements Seeker {

  public Mp3Seeker(long inputLength, long firstFramePosition, MpegAudioUtil.Header synchronizedHeader, boolean hasDataSize) {
    super(inputLength, firstFramePosition, synchronizedHeader.bitrate, synchronizedHeader.frameSize, hasDataSize);
  }

  @Override
  public long getTimeUs(long position) {
    return getTimeUsForPosition(position);
  }

  @Override
  public long getDataEndPosition() {
    // Always returns -1; no end-of-data position is computed.
    return -1L;
  }
}
