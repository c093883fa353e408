/*
 * Formats a single byte as lowercase hexadecimal text, using a lookup table of sixteen ASCII
 * digits plus optional leading zero padding.
 */
package unnamed;

import java.io.UnsupportedEncodingException;

public final class HexUtils {
    public static final byte[] hexChars = {
            '0', '1', '2', '3',
            '4', '5', '6', '7',
            '8', '9', 'a', 'b',
            'c', 'd', 'e', 'f'
    };

    /**
     * Converts a byte to two lowercase hex digits, left-padded with '0' up to the given length.
     */
    public static String byteToHex(byte b, int sl) {
        byte[] chars = new byte[2];
        // Masking turns the signed byte into 0 to 255, so -1 becomes 255 and yields "ff" rather
        // than a negative table index.
        int v = b & 0xff;
        chars[0] = hexChars[v >>> 4];
        chars[1] = hexChars[v & 0xf];
        try {
            String hex = new String(chars, "ASCII");
            StringBuilder sb = new StringBuilder();
            // The hex part is always two characters, so padding only applies when sl exceeds 2.
            // For example, b = 10 with sl = 4 gives "000a".
            if (hex.length() < sl) {
                for (int i = sl - hex.length(); i > 0; i--) {
                    sb.append('0');
                }
            }
            sb.append(hex);
            return sb.toString();
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
