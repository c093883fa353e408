package unnamed;

/**
 * 字符串解密工具类.
 */
public final class StringCipher {

    public static final CipherEngine cipher = new CipherEngine();

    /**
     * Both strings are converted with StringBytes.toBytes at offset 0 before the engine decrypts.
     */
    public static String decrypt(String cipherText, String key) {
        return cipher.decryptToString(StringBytes.toBytes(cipherText, 0), StringBytes.toBytes(key, 0));
    }

    public static String decode(String cipherText, String key) {
        return decrypt(cipherText, key);
    }
    /**
     * Like decrypt in this build (CipherEngine encodes nothing), it hands back the text it was
     * given.
     */
    public static String encrypt(String plainText) {
        return plainText;
    }
}
