/*
 * Turns an encoded string back into text. ByteDecoder decodes it with mode 2,
 * StringCipher2.decrypt applies a fixed key, and the resulting bytes are read as UTF-8.
 */
package unnamed;

import java.io.UnsupportedEncodingException;

/**
 * Decrypt encrypted strings.
 */
public final class StringDecryptor {

    public static final StringCipher2 cipher;

    static {
        cipher = new StringCipher2();
    }

    public static String decrypt(final String encrypted) {
        String decrypted;
        try {
            decrypted = new String(StringCipher2.decrypt(ByteDecoder.decode(encrypted, 2),
                    "1480042477"), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // If UTF-8 is reported as unsupported, the same bytes are read with the platform
            // default charset.
            decrypted = new String(StringCipher2.decrypt(ByteDecoder.decode(encrypted, 2),
                    "1480042477"));
        }
        return decrypted;
    }
}
