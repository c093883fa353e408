/*
 * Holds compile-time constants for a release, non-debug build: its version name, numeric version
 * code and application ID.
 */
package unnamed;

public final class CsjSourceBuildConfig {
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "3.1.0.0";
  public static final int VERSION_CODE = 30100;
  public static final String APPLICATION_ID = "com.yao.guang.adsource.csjsource";
}
