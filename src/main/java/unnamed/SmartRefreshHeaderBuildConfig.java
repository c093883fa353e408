/*
 * Fixed values of a release library build; DEBUG is false, so any if (DEBUG) block in a caller is
 * dropped when that caller is compiled.
 */
package unnamed;

/**
 * Compile-time constants; callers inline them, so changes need recompiling callers.
 */
public final class SmartRefreshHeaderBuildConfig {
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 1;
  public static final String FLAVOR = "";
  public static final String LIBRARY_PACKAGE_NAME = "com.scwang.smartrefresh.header";
  public static final String VERSION_NAME = "1.0";
}
