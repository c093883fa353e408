/*
 * Fixed build metadata for an ad-source module: package name, release build type, version name and
 * code, and a false debug flag.
 */
package unnamed;

public final class BaiduAdSourceConfig {
    public static final String PACKAGE_NAME = "com.yao.guang.adsource.baidusource";
    public static final String BUILD_TYPE = "release";
    public static final String VERSION_NAME = "3.1.0.0";
    public static final int VERSION_CODE = 30100;
    public static final boolean DEBUG = false;
}
