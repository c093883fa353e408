/*
 * Fixed constants: empty name and tag strings, a relinker package name, -1 for no id, and
 * release-build flags.
 */
package unnamed;

public final class LibraryConstants {
    public static final String EMPTY_NAME = "";
    public static final String RELINKER_PACKAGE = "com.getkeepsafe.relinker";
    public static final String EMPTY_TAG = "";
    public static final int NO_ID = -1;
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
}
