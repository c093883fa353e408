/*
 * Fixed non-debug release build values, empty flavor and version name for the GIF library package,
 * plus an unsetVersion of -1.
 */
package unnamed;

/**
 * package pl.droidsonroids.gif
 */
public final class GifLibraryBuildConfig {
    public static final int unsetVersion = -1;
    public static final boolean debug = false;
    public static final String buildType = "release";
    public static final String flavor = "";
    public static final String libraryPackage = "pl.droidsonroids.gif";
    public static final String versionName = "1.2.17";
}
