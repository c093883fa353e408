package com.yao.guang.adcore.ad.cacheNoty;

import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdCacheCallback;
import unnamed.AdCacheListener;

/*
 * Stand-in for the ad SDK's notice of high-price cached ads left unshown (com.yao.guang, not
 * served). No ad network fills an ad in this build, so no cached ad ever exists: it keeps the
 * listeners it is given and never has anything to tell them.
 */
public class AdCacheMonitor {
    static final List<AdCacheListener> LISTENERS = new ArrayList<>();

    public static void addListener(AdCacheListener listener) {
        LISTENERS.add(listener);
    }

    public static void bind(LifecycleOwner owner, AdCacheListener listener) {
        LISTENERS.add(listener);
    }

    public static void setCallback(int eventType, AdCacheCallback callback) {
    }

    public void init() {
    }

    public void start() {
    }

    public void stop() {
    }

    public void release() {
    }
}
