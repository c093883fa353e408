/*
 * Holds the SDK's build constants: version name and code, test and debug flags, default tag, build
 * type and package name. Being static final and set from constant expressions, they are inlined
 * into the classes that read them.
 */
package unnamed;

public final class McsSdkBuildConfig {

    /**
     * Sdk版本名
     */
    public static final String VERSION_NAME = "3.4.0";

    /**
     * Sdk版本号
     */
    public static final int VERSION_CODE = 3400;

    /**
     * 是否为测试发布版本
     */
    public static final boolean IS_TEST = false;

    /**
     * 是否调试版本
     */
    public static final boolean IS_DEBUG = false;

    /**
     * 默认的TAG
     */
    public static final String DEFAULT_TAG = "";

    /**
     * 构建变体
     */
    public static final String BUILD_TYPE = "release";

    /**
     * 包名
     */
    public static final String PACKAGE_NAME = "com.heytap.mcssdk";
}
