/*
 * Compile-time build metadata for the material refresh-header library, fixed to a non-debug
 * release build with its package and version identifiers.
 */
package unnamed;

/**
 * package com.scwang.smart.refresh.header.material
 */
public final class RefreshHeaderBuildConfig {

    public static final boolean debug = false;
    public static final String buildType = "release";
    public static final int versionCode = 1;
    public static final String flavor = "";
    public static final String libraryPackage = "com.scwang.smart.refresh.header.material";
    public static final String versionName = "1.0";
}
