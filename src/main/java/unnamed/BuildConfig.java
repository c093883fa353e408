package unnamed;

public final class BuildConfig {
  public static final String libraryPackageName = "com.drake.brv";
  public static final String buildType = "release";
  public static final boolean debug = false;
}
