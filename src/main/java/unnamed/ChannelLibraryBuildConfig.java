/*
 * Fixed build constants: a release build with debugging off and this library id.
 */
package unnamed;

public final class ChannelLibraryBuildConfig {
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String APPLICATION_ID = "com.yao.guang.channel.library";
}
