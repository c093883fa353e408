/*
 * Compile-time build constants for the decoder package: release build, debugging off.
 */
package unnamed;

public final class DecoderConstants {
    public static final String BUILD_TYPE = "release";
    public static final String DECODER_PACKAGE = "com.google.android.exoplayer2.decoder";
    public static final boolean DEBUG_ENABLED = false;
}
