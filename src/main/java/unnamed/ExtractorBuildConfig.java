/*
 * Compile-time constants for a release, non-debug build, together with the library's package name.
 */
package unnamed;

public final class ExtractorBuildConfig {
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String LIBRARY_PACKAGE_NAME = "com.google.android.exoplayer2.extractor";
}
