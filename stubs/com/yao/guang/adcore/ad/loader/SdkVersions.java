package com.yao.guang.adcore.ad.loader;

/*
 * Stand-in for the ad SDK's table of ad-platform SDK versions (com.yao.guang, not served): which
 * version of each ad platform's SDK is built in and which one the ad SDK needs. Plain: no ad
 * platform SDK is built in, so neither is known (null) and no version check fails.
 */
public class SdkVersions {

    public static VersionInfo getCurrentVersion(String sourceId) {
        return null;
    }

    public static VersionInfo getRequiredVersion(String sourceId) {
        return null;
    }

    public static class VersionInfo {
        public int versionCode;
        public String versionName;

        public int getVersionCode() {
            return versionCode;
        }

        public String getVersionName() {
            return versionName;
        }
    }
}
