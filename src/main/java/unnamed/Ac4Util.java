package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.drm.DrmInitData;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * Utilities for handling AC-4 audio streams.
 */
public final class Ac4Util {

    public static final int SAMPLE_RATE_44100_STREAM = 44096;
    public static final int MAX_FRAME_BYTES = 336000;

    public static final int CHANNEL_COUNT_MAX = 7;

    public static final int SYNC_VERSION = 2;
    /** AC-4 syncword whose frames carry two extra bytes. */
    public static final int SYNC_WORD_EXTENDED = 0xAC41;
    /** Number of samples in a frame, indexed by the frame size index. */
    public static final int[] FRAME_SIZE_TABLE_INDEX0 = {
            2002, 2000, 1920,
            1601, 1600, 1001,
            1000, 960, 800,
            800, 480, 400, 400,
            2048
    };

    public static final int BIT_DEPTH_BITS = 16;

    /**
     * Parses the sample count from an AC-4 syncframe.
     *
     * @param buffer The ByteBuffer containing the AC-4 frame with {@link ByteBuffer#position()} at
     *     the start of the frame.
     * @return The sample count of the frame.
     */
    public static int parseSampleCount(ByteBuffer buffer) {
        // Sixteen bytes are copied, and then the original position is restored, so the caller's
        // buffer is left where it was. Fewer than 16 remaining bytes throws
        // BufferUnderflowException.
        int position = buffer.position();
        byte[] data = new byte[16];
        buffer.get(data);
        ((Buffer) buffer).position(position);
        BitReader ac4StreamData = new BitReader(data);
        Ac4Format ac4Format = parseAc4Format(ac4StreamData);
        return ac4Format.sampleCount;
    }

    /**
     * Returns the AC-4 syncframe size in bytes, or -1 if it could not be determined.
     *
     * @param data At least the first 7 bytes of an AC-4 syncframe.
     * @param syncword The syncword that was read at start of data.
     * @return The size of the frame, or -1 if it could not be determined.
     */
    public static int parseFrameSize(byte[] data, int syncword) {
        // Fewer than 7 bytes returns -1, even when the 16-bit size field alone would fit.
        if (data.length < 7) {
            return -1;
        }
        int frameSize = (data[2] & 0xFF) << 8 | (data[3] & 0xFF);
        int numOfByteFrameSize;
        if (frameSize == 0xFFFF) { // extended 24-bit frame size
            frameSize = (data[4] & 0xFF) << 16 | (data[5] & 0xFF) << 8 | (data[6] & 0xFF);
            numOfByteFrameSize = 3; // 24 bits
        } else {
            numOfByteFrameSize = 0; // 16 bits
        }

        // Bytes 0x01 0x00 give 256 + 4 = 260. The 0xFFFF escape followed by 0x00 0x10 0x00 gives
        // 4096 + 7 = 4103. The 0xAC41 syncword adds 2 to either.
        frameSize += 4 + numOfByteFrameSize;

        if (syncword == SYNC_WORD_EXTENDED) { // syncword 0xAC41 adds two bytes
            frameSize += 2;
        }

        return frameSize;
    }

    /**
     * Parses the AC-4 format from the AC-4 frame.
     *
     * @param data The AC-4 frame starting at syncword.
     * @return An {@link Ac4Format} containing the sample rate, channel counts and sample count.
     */
    public static Ac4Format parseAc4Format(BitReader data) {
        // Each read advances the reader, so these reads must stay in bitstream order. The size
        // arithmetic matches parseFrameSize.
        int wSyncword = data.readBits(16);
        int frameSize = data.readBits(16);
        int hdrSize = 4;
        int totalHeaderSize;
        if (frameSize == 0xFFFF) {
            frameSize = data.readBits(24);
            hdrSize += 3;
        }
        totalHeaderSize = frameSize + hdrSize;
        if (wSyncword == SYNC_WORD_EXTENDED) {
            totalHeaderSize += 2;
        }
        int ac4Version = data.readBits(2);
        // Version 3 is an escape; the real version continues in variable-length bits.
        if (ac4Version == 0x3)
            ac4Version += readVariableBits(data, 2);
        int frameRateIndex = data.readBits(10);
        if (data.readBoolean()) {
            if (data.readBits(3) > 0)
                data.skipBits(2);
        }
        // Despite the name, this holds the rate in Hz, not an index.
        int sampleRateIndex = (data.readBoolean()) ? 48000 : 44100;
        int frameSizeIndex = data.readBits(4);
        int numSamples = 0;
        // At 44100 Hz only index 13 yields a count (2048). Every other index leaves numSamples at
        // 0. At 48000 Hz indices 0 to 13 are looked up.
        if (sampleRateIndex == 44100 && frameSizeIndex == 0x0D) {
            numSamples = FRAME_SIZE_TABLE_INDEX0[frameSizeIndex];
        } else if (sampleRateIndex == 48000 && frameSizeIndex < FRAME_SIZE_TABLE_INDEX0.length) {
            numSamples = FRAME_SIZE_TABLE_INDEX0[frameSizeIndex];
            // Some frame rates add one sample. For example, frameRateIndex 4 with index 8 gives
            // 800 + 1 = 801.
            switch (frameRateIndex % 5) {
                case 1:
                    if (frameSizeIndex == 0x03 || frameSizeIndex == 0x08)
                        numSamples += 1;
                    break;
                case 2:
                    if (frameSizeIndex == 0x08 || frameSizeIndex == 0x0B)
                        numSamples += 1;
                    break;
                case 3:
                    if (frameSizeIndex == 0x03 || frameSizeIndex == 0x08)
                        numSamples += 1;
                    break;
                case 4:
                    if (frameSizeIndex == 0x03 || frameSizeIndex == 0x08 || frameSizeIndex == 0x0B)
                        numSamples += 1;
                    break;
                default:
                    break;
            }
        }
        // The argument order maps version to channelMode, SYNC_VERSION to channelCount, and the
        // full frame length to frameSize.
        return new Ac4Format(ac4Version, SYNC_VERSION, sampleRateIndex, totalHeaderSize,
                numSamples);
    }

    /**
     * Writes a 7-byte AC-4 sync header into {@code data}, with {@code ac4Format} as its
     * 24-bit frame size field.
     *
     * @param ac4Format The value written to the 24-bit frame size field.
     * @param data The buffer to write the header into.
     */
    public static void writeSyncHeader(int ac4Format, BoxReader data) {
        // This always writes syncword 0xAC40 plus the 0xFFFF escape, so the 24-bit field is used.
        // Only the low 24 bits of the value survive, and parseFrameSize reads this header back as
        // value + 7.
        data.reserve(7);

        byte[] dataBuffer = data.getData();
        dataBuffer[0] = (byte) 0xAC;
        dataBuffer[1] = 0x40;
        dataBuffer[2] = (byte) 0xFF;
        dataBuffer[3] = (byte) 0xFF;
        dataBuffer[4] = (byte) ((ac4Format >> 16) & 0xFF);
        dataBuffer[5] = (byte) ((ac4Format >> 8) & 0xFF);
        dataBuffer[6] = (byte) (ac4Format & 0xFF);
    }

    /**
     * Builds an AC-4 audio format from the {@code data}.
     *
     * @param data The AC-4 sample to extract data from. Its position must be the beginning of
     *     the sample.
     * @param trackId The track identifier to set on the format.
     * @param language The language to set on the format.
     * @param drmInitData {@link DrmInitData} to be included in the format. Or null.
     * @return The AC-4 format.
     */
    public static com.google.android.exoplayer2.zzK8 buildAudioFormat(
            BoxReader data, String trackId, String language, @Nullable DrmInitData drmInitData) {
        // One byte is skipped, and then bit 5 of the next byte selects 48000 Hz or 44100 Hz. The
        // channel count is always set to 2.
        data.skipBytes(1);
        int fscod = (data.readUnsignedByte() & 0x20) >> 5;
        int sampleRateHz = (fscod == 1) ? 48000 : 44100;
        return new com.google.android.exoplayer2.zzK8.Y7Bw()
                .SaOk(trackId)
                .JKD("audio/ac4")
                .N70(2)
                .JhC(sampleRateHz)
                .GDw(drmInitData)
                .kgF(language)
                .Dgw();
    }

    /**
     * With nbBits 2: read 1, flag set gives (1 + 1) << 2 = 8; then read 3, flag clear gives 11.
     */
    public static int readVariableBits(BitReader data, int nbBits) {
        int value = 0;
        boolean addBits;
        do {
            value += data.readBits(nbBits);
            addBits = data.readBoolean();
            if (addBits) {
                value++;
                value <<= nbBits;
            }
        } while (addBits);
        return value;
    }

    /**
     * AC-4 format
     */
    public static final class Ac4Format {
        public final int channelMode;
        public final int channelCount;
        public final int sampleRate;
        public final int frameSize;
        public final int sampleCount;

        public Ac4Format(
                int channelMode, int channelCount, int sampleRate, int frameSize, int sampleCount) {
            this.channelMode = channelMode;
            this.channelCount = channelCount;
            this.sampleRate = sampleRate;
            this.frameSize = frameSize;
            this.sampleCount = sampleCount;
        }
    }
}
