/*
 * Build constants for the smartrefresh layout library: release build with debug off, empty flavor,
 * version code 1, version name 1.0.
 */
package unnamed;

public final class SmartRefreshBuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.scwang.smartrefresh.layout";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
}
