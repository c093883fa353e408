/*
 * Compile-time constants marking a release, non-debug build and giving its application ID.
 */
package unnamed;

public final class EasyAdapterBuildConfig {
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String APPLICATION_ID = "com.lxj.easyadapter";
}
