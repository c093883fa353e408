/*
 * Decodes PGS subtitle samples into bitmap cues. decode loads a sample into buffer and swaps in
 * inflated bytes when the sample starts with INFLATE_HEADER. It then walks sections made of a type
 * byte, a two-byte length and a body. Palette, bitmap-object and identifier sections fill the
 * shared PgsParserState, and an end section turns that state into one Cue and resets it, so one
 * sample can yield several cues. The state is also reset at the start of every decode, so nothing
 * carries over between samples.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.SubtitleDecoderException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.zip.Inflater;

/** A {@link SimpleSubtitleDecoder} for PGS subtitles. */
public final class PgsDecoder extends SimpleSubtitleDecoder {

  public static final int SECTION_TYPE_PALETTE = 0x14;
  public static final int SECTION_TYPE_BITMAP_PICTURE = 0x15;
  public static final int SECTION_TYPE_IDENTIFIER = 0x16;
  public static final int SECTION_TYPE_END = 0x80;

  public static final byte INFLATE_HEADER = 0x78;

  public final BoxReader buffer;
  public final BoxReader inflatedBuffer;
  public final PgsParserState parserState;

  /**
   * Created for the first compressed sample and reused for later ones.
   */
  @Nullable public Inflater inflater;

  public PgsDecoder() {
    super("PgsDecoder");
    buffer = new BoxReader();
    inflatedBuffer = new BoxReader();
    parserState = new PgsParserState();
  }

  @Override
  public Subtitle decode(byte[] data, int size, boolean reset) throws SubtitleDecoderException {
    buffer.setData(data, size);
    inflateIfNeeded(buffer);

    parserState.reset();
    List<Cue> cues = new ArrayList<>();
    // Three bytes is the smallest section header, so a shorter tail is dropped.
    while (buffer.bytesLeft() >= 3) {
      @Nullable
      Cue cue = decodeSection(buffer, parserState);
      if (cue != null) {
        cues.add(cue);
      }
    }
    return new CueSubtitle(Collections.unmodifiableList(cues));
  }

  public final void inflateIfNeeded(BoxReader buffer) {
    if (buffer.bytesLeft() > 0 && buffer.peekUnsignedByte() == INFLATE_HEADER) {
      if (inflater == null) {
        inflater = new Inflater();
      }
      // If inflation reports failure, the original bytes stay in buffer and are parsed as they
      // are.
      if (ByteUtil.inflate(buffer, inflatedBuffer, inflater)) {
        buffer.setData(inflatedBuffer.getData(), inflatedBuffer.limit());
      }
    }
  }

  @Nullable
  public static Cue decodeSection(BoxReader buffer, PgsParserState parserState) {
    int limit = buffer.limit();
    int sectionType = buffer.readUnsignedByte();
    int sectionLength = buffer.readUnsignedShort();

    // A section whose declared length runs past the data moves the reader to the end and yields no
    // cue, which also ends the decode loop.
    int nextSectionPosition = buffer.getPosition() + sectionLength;
    if (nextSectionPosition > limit) {
      buffer.setPosition(limit);
      return null;
    }
    Cue cue = null;
    switch (sectionType) {
      case SECTION_TYPE_PALETTE:
        parserState.parsePalette(buffer, sectionLength);
        break;
      case SECTION_TYPE_BITMAP_PICTURE:
        parserState.parseObjectData(buffer, sectionLength);
        break;
      case SECTION_TYPE_IDENTIFIER:
        parserState.parseDimensions(buffer, sectionLength);
        break;
      case SECTION_TYPE_END:
        cue = parserState.buildCue();
        parserState.reset();
        break;
      default:
        break;
    }
    // Jumping to the computed next position skips any unread bytes of known sections and the whole
    // body of unknown types.
    buffer.setPosition(nextSectionPosition);
    return cue;
  }

  /** Variables which store state for parsing a single PGS subtitle made up of multiple sections. */
  public static final class PgsParserState {

    public final BoxReader bitmapData;
    /**
     * Holds 256 ARGB entries indexed by the palette byte. Unset entries are 0, which is fully
     * transparent.
     */
    public final int[] colors;

    public boolean hasPalette;
    public int planeWidth;
    public int planeHeight;
    public int bitmapX;
    public int bitmapY;
    public int bitmapWidth;
    public int bitmapHeight;

    public PgsParserState() {
      bitmapData = new BoxReader();
      colors = new int[256];
      hasPalette = false;
      planeWidth = 0;
      planeHeight = 0;
      bitmapX = 0;
      bitmapY = 0;
      bitmapWidth = 0;
      bitmapHeight = 0;
    }

    /**
     * colors is not cleared here. parsePalette zeroes it when a new palette arrives, and buildCue
     * refuses to run until hasPalette is set again.
     */
    public void reset() {
      planeWidth = 0;
      planeHeight = 0;
      bitmapX = 0;
      bitmapY = 0;
      bitmapWidth = 0;
      bitmapHeight = 0;
      bitmapData.setLength(0);
      hasPalette = false;
    }

    public void parsePalette(BoxReader buffer, int sectionLength) {
      // The body is two header bytes plus five-byte entries. A length of 12 gives 2 entries with
      // remainder 2, while 13 is rejected.
      int entryCount = sectionLength / 5;
      if (sectionLength % 5 != 2) {
        // Section is invalid.
        return;
      }
      buffer.skipBytes(2);
      Arrays.fill(colors, 0);
      for (int i = 0; i < entryCount; i++) {
        int index = buffer.readUnsignedByte();
        int y = buffer.readUnsignedByte();
        int cr = buffer.readUnsignedByte();
        int cb = buffer.readUnsignedByte();
        int a = buffer.readUnsignedByte();
        // Converts YCbCr to RGB. With y 200 and cr 200, r is 200 + 1.402 * 72 ≈ 300, which the
        // clamp below cuts to 255.
        int r = (int) (y + (1.402 * (cr - 128)));
        int g = (int) (y - (0.34414 * (cb - 128)) - (0.71414 * (cr - 128)));
        int b = (int) (y + (1.772 * (cb - 128)));
        // Alpha is kept as read and shifted into the top byte.
        colors[index] =
            (a << 24)
                | (ByteUtil.clamp(r, 0, 255) << 16)
                | (ByteUtil.clamp(g, 0, 255) << 8)
                | ByteUtil.clamp(b, 0, 255);
      }
      hasPalette = true;
    }

    public void parseObjectData(BoxReader buffer, int sectionLength) {
      if (sectionLength < 4) {
        return;
      }
      buffer.skipBytes(3);
      // Bit 0x80 of the fourth byte marks the fragment that carries the size header.
      boolean isLastInSequence = (buffer.readUnsignedByte() & 0x80) != 0;
      sectionLength -= 4;
      if (isLastInSequence) {
        if (sectionLength < 7) {
          return;
        }
        int totalLength = buffer.readUnsignedInt24();
        if (totalLength < 4) {
          return;
        }
        bitmapWidth = buffer.readUnsignedShort();
        bitmapHeight = buffer.readUnsignedShort();
        // totalLength includes the four width and height bytes, so a totalLength of 12 sizes the
        // pixel store at 8 bytes.
        bitmapData.setLength(totalLength - 4);
        sectionLength -= 7;
      }
      int position = bitmapData.getPosition();
      int limit = bitmapData.limit();
      if (position < limit && sectionLength > 0) {
        // Copies never exceed the declared size. With 9 body bytes and 8 expected, only 8 are
        // taken, and later fragments append at the saved position.
        int bytesToRead = Math.min(sectionLength, limit - position);
        buffer.readBytes(bitmapData.getData(), position, bytesToRead);
        bitmapData.setPosition(position + bytesToRead);
      }
    }

    public void parseDimensions(BoxReader buffer, int sectionLength) {
      // The 19 bytes are the two plane shorts, 11 skipped bytes and the two bitmap position
      // shorts.
      if (sectionLength < 19) {
        return;
      }
      planeWidth = buffer.readUnsignedShort();
      planeHeight = buffer.readUnsignedShort();
      buffer.skipBytes(11);
      bitmapX = buffer.readUnsignedShort();
      bitmapY = buffer.readUnsignedShort();
    }

    @Nullable
    public Cue buildCue() {
      // A cue needs both sizes, a palette, and pixel data filled exactly to its declared length.
      if (planeWidth == 0
          || planeHeight == 0
          || bitmapWidth == 0
          || bitmapHeight == 0
          || bitmapData.limit() == 0
          || bitmapData.getPosition() != bitmapData.limit()
          || !hasPalette) {
        return null;
      }

      // Rewinds so the run-length data is read from its start.
      bitmapData.setPosition(0);
      int[] argbBitmapData = new int[bitmapWidth * bitmapHeight];
      int argbBitmapDataIndex = 0;
      while (argbBitmapDataIndex < argbBitmapData.length) {
        int colorIndex = bitmapData.readUnsignedByte();
        // A non-zero byte is one pixel of that palette colour. A zero byte starts an escape.
        if (colorIndex != 0) {
          argbBitmapData[argbBitmapDataIndex++] = colors[colorIndex];
        } else {
          int switchBits = bitmapData.readUnsignedByte();
          // A zero escape byte writes no pixels, and decoding moves on.
          if (switchBits != 0) {
            // Bit 0x40 selects a 14-bit length. For the bytes 0xC1 0x05, the length is (0x01 << 8)
            // | 0x05 = 261.
            int runLength =
                (switchBits & 0x40) == 0
                    ? (switchBits & 0x3F)
                    : (((switchBits & 0x3F) << 8) | bitmapData.readUnsignedByte());
            // Bit 0x80 means a palette index follows. Without it the run is transparent 0, so 0x03
            // paints three clear pixels.
            int color = (switchBits & 0x80) == 0 ? 0 : colors[bitmapData.readUnsignedByte()];
            Arrays.fill(
                argbBitmapData, argbBitmapDataIndex, argbBitmapDataIndex + runLength, color);
            argbBitmapDataIndex += runLength;
          }
        }
      }

      Bitmap bitmap =
          Bitmap.createBitmap(
              argbBitmapData, bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
      // Position and size are given as fractions of the plane. bitmapX 480 on a 1920-wide plane
      // gives 0.25.
      return new Cue.Builder()
              .setBitmap(bitmap)
              .WdJ((float) bitmapX / planeWidth)
              .D70Cz(0)
              .RiO((float) bitmapY / planeHeight, 0)
              .BrqX(0)
              .O8J((float) bitmapWidth / planeWidth)
              .FFxq((float) bitmapHeight / planeHeight)
              .build();
    }
  }
}
