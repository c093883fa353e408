/*
 * Holds integer format type codes and four-character block identifiers, and maps between a type
 * code plus bit depth and an encoding value. mapFormat sends PCM and extensible codes through
 * ExoPlayer's Util.getPcmEncoding, gives 4 for float only at 32 bits, and returns 0 otherwise.
 * toMediaType maps a fixed set of encoding values back to a type code and throws for anything
 * else.
 */
package unnamed;

import com.google.android.exoplayer2.util.Util;

public final class ImageTypeCodes {
    // ------------- 格式类型码 ----------------

    public static final int FORMAT_EXTENSIBLE = 65534;

    public static final int FORMAT_PCM = 1;

    public static final int FORMAT_ALAW = 6;

    public static final int FORMAT_MULAW = 7;

    public static final int FORMAT_FLOAT = 3;

    public static final int FORMAT_IMA_ADPCM = 17;

    // ------------- 四字符块标识 ----------------

    public static final int FOURCC_RIFF = 1380533830;

    public static final int FOURCC_DATA = 1684108385;

    public static final int FOURCC_FMT = 1718449184;

    public static final int FOURCC_DS64 = 1685272116;

    public static final int FOURCC_WAVE = 1463899717;

    public static final int FOURCC_RF64 = 1380333108;

    // 由类型码与位深映射出编码值，无法识别时返回 0
    public static int mapFormat(int typeCode, int bpp) {
        switch (typeCode) {
            case FORMAT_PCM:
            case FORMAT_EXTENSIBLE:
                return Util.getPcmEncoding(bpp);
            case FORMAT_FLOAT:
                // Float at any other depth, for example 24 bits, breaks out and returns 0.
                if (bpp == 32) {
                    return 4;
                }
                break;
        }

        return 0;
    }

    // 由编码值映射回类型码
    public static int toMediaType(int orientation) {
        switch (orientation) {
            // Example round trip: mapFormat(FORMAT_FLOAT, 32) gives 4, and toMediaType(4) gives
            // FORMAT_FLOAT again.
            case 2:
            case 3:
            case 536870912:
            case 805306368:
                return FORMAT_PCM;
            case 4:
                return FORMAT_FLOAT;
            default:
                // This includes 0, the value mapFormat returns for an unrecognised input.
                throw new IllegalArgumentException();
        }
    }
}
