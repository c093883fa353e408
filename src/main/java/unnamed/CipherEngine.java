/*
 * Maps each byte of cipherText to the char with the same value (ISO-8859-1), so byte 0xE9 becomes
 * 'é', and returns that String.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * The engine behind StringCipher. The app's hidden literals stay hidden: it decodes nothing and
 * hands back the text it was given, unchanged.
 */
public final class CipherEngine {

    public String decryptToString(byte[] cipherText, byte[] key) {
        return new String(cipherText, StandardCharsets.ISO_8859_1);
    }
}
