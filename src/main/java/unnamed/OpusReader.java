/*
 * Recognizes the two Opus header packets in a stream and turns them into the stream's format. The
 * first packet builds the format from its channel count and initialization data, and the second
 * merges comment metadata into that format. readHeader returns true while header packets are being
 * consumed, and false on the first other packet. The seenTags flag stops the comment packet from
 * being applied twice until a reset with true.
 */
package unnamed;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.common.collect.ImmutableList;

import java.util.Arrays;
import java.util.List;

import org.checkerframework.checker.nullness.qual.EnsuresNonNullIf;

/** Reads Opus identification and comment headers. */
public final class OpusReader extends StreamReader {

  public static final byte[] OPUS_HEAD_MAGIC = {79, 112, 117, 115, 72, 101, 97, 100};
  public static final byte[] OPUS_TAGS_MAGIC = {79, 112, 117, 115, 84, 97, 103, 115};

  public boolean seenTags;

  @Override
  public void reset(boolean reset) {
    super.reset(reset);
    // A reset with false keeps seenTags, so comments already merged are not merged again.
    if (reset) {
      seenTags = false;
    }
  }

  @Override
  @EnsuresNonNullIf(expression = "#3.format", result = false)
  public boolean readHeader(BoxReader packet, long position, StreamReader.SetupData setupData)
      throws ParserException {
    if (peekMatches(packet, OPUS_HEAD_MAGIC)) {
      // Copies only the bytes up to limit, not the whole backing array.
      byte[] headerData =
          Arrays.copyOf(packet.getData(), packet.limit());
      int channelCount = OpusUtil.getChannelCount(headerData);
      List<byte[]> initializationData = OpusUtil.buildInitializationData(headerData);
      // A format that is already set, such as one from an earlier head packet, is kept unchanged.
      if (setupData.format != null) {
        return true;
      }
      setupData.format =
          new com.google.android.exoplayer2.zzK8.Y7Bw()
              .JKD("audio/opus")
              .N70(channelCount)
              .JhC(48000)
              .O9O(initializationData)
              .Dgw();
      return true;
    } else if (peekMatches(packet, OPUS_TAGS_MAGIC)) {
      Assertions.checkStateNotNull(setupData.format); // Set when the Opus head packet is read.
      if (seenTags) {
        return true;
      }
      seenTags = true;

      // Skips the magic bytes so the comment parser starts at the header body.
      packet.skipBytes(OPUS_TAGS_MAGIC.length);
      Metadata metadata =
          VorbisUtil.parseMetadata(
              ImmutableList.copyOf(VorbisUtil.readCommentHeader(packet, false, false).comments));
      if (metadata != null) {
        setupData.format = setupData.format.Y7Bw().X74(metadata.Y7Bw(setupData.format.j)).Dgw();
      }
      return true;
    }
    // Any other packet ends the headers, and the format must exist by then or checkStateNotNull
    // throws.
    Assertions.checkStateNotNull(setupData.format);
    return false;
  }

  @Override
  public long readGranule(BoxReader packet) {
    return convertTimeToGranule(
        OpusUtil.getPacketDurationUs(packet.getData()));
  }

  public static boolean peekIsOpusHead(BoxReader reader) {
    return peekMatches(reader, OPUS_HEAD_MAGIC);
  }

  public static boolean peekMatches(BoxReader packet, byte[] expected) {
    // For example, 5 bytes left against an 8-byte pattern returns false without reading anything.
    if (packet.bytesLeft() < expected.length) {
      return false;
    }
    int packetPosition = packet.getPosition();
    byte[] header = new byte[expected.length];
    packet.readBytes(header, 0, header.length);
    // Restores the position so the match only peeks and the caller still reads the packet from its
    // start.
    packet.setPosition(packetPosition);
    return Arrays.equals(header, expected);
  }
}
