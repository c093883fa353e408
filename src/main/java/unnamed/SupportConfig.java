/*
 * Holds fixed package, build-type and version constants, with debugging switched off.
 */
package unnamed;

/**
 * support配置项
 *
 */
public final class SupportConfig {

    public static final String LIBRARY_PACKAGE = "com.yao.guang.support";
    public static final String BUILD_TYPE = "release";
    public static final String SDK_VERSION = "3.1.6.1";
    public static final int SDK_VERSION_CODE = 30161;
    public static final boolean DEBUG = false;
}
