package com.yao.guang.adcore.ad.loader;

/**
 * Stand-in for the ad SDK's registry of ad network loaders (com.yao.guang, not served): plain,
 * fills no ad. No network SDK registers a loader in this build, so every lookup answers null.
 */
public class AdLoaderRegistry {

    /** One registered network loader: its SDK version. */
    public static class LoaderInfo {
        public int version;
    }

    public static LoaderInfo getLoaderInfo(String platform) {
        return null;
    }
}
