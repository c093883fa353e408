/*
 * Compile-time constants describing a release, non-debug build, version 1.0, together with the
 * library's package name.
 */
package unnamed;

public final class DsBridgeBuildConfig {
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "1.0";
  public static final int VERSION_CODE = 1;
  public static final String LIBRARY_PACKAGE_NAME = "wendu.dsbridge";
}
