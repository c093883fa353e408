package unnamed;

public interface SignatureVerifier {
    String encodeValue(String value);

    /**
     * Returns a yes or no verification result for the given bytes.
     */
    boolean verify(byte[] data, String signature, String key, String extra);
}
