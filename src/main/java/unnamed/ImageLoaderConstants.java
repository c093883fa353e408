/*
 * Holds fixed build metadata strings and flags, plus a default limit of 40 tasks, all as
 * compile-time constants.
 */
package unnamed;

/**
 * 常量
 *
 */
public final class ImageLoaderConstants {
    public static final String LIBRARY_PACKAGE          = "com.nostra13.universalimageloader";
    public static final String BUILD_TYPE               = "release";
    public static final String LIBRARY_VERSION          = "1.9.5";
    public static final String NO_SUFFIX                = "";
    public static final boolean DEBUG                   = false;
    public static final int DEFAULT_MAX_TASKS           = 40;
}
