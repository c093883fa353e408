/*
 * Fixed build metadata for a file-downloader module, plus an invalid-id value of -1 and a shared
 * empty string; the deprecated package constant holds the same value as PACKAGE_NAME.
 */
package unnamed;

public final class FileDownloadConstants {
    public static final int INVALID_ID = -1;
    public static final String PACKAGE_NAME = "com.liulishuo.filedownloader";
    public static final String EMPTY = "";
    public static final String BUILD_TYPE = "release";
    @Deprecated
    public static final String LEGACY_PACKAGE_NAME = "com.liulishuo.filedownloader";
    public static final String VERSION = "1.0";
    public static final boolean DEBUG = false;
}
