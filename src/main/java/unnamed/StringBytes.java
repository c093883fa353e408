/*
 * Uses ISO-8859-1, so a char above 255 becomes '?'; an offset beyond the length throws.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

/** One byte per char of the string, from the given offset on. */
public final class StringBytes {

    public static byte[] toBytes(String text, int offset) {
        return text.substring(offset).getBytes(StandardCharsets.ISO_8859_1);
    }
}
