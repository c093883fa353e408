/*
 * Fixed release build flags and package name for the database module.
 */
package unnamed;

/**
 * package db
 */
public final class DatabaseBuildConfig {

    public static final boolean debug = false;
    public static final String buildType = "release";
    public static final String databasePackage = "com.google.android.exoplayer2.database";
}
