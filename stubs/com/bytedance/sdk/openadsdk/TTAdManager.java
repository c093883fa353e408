package com.bytedance.sdk.openadsdk;

import android.content.Context;

/*
 * Stand-in for the CSJ/Pangle SDK (com.bytedance.sdk.openadsdk), which no registry serves. It is an
 * ad service: it fills no ad. Loads report "no ad" through the listener the loader gave, and
 * nothing is shown.
 */
public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative();
    }

    /** No bidding token: there is no ad service to bid against. */
    public String getBiddingToken(AdSlot slot, boolean express, int adType) {
        return "";
    }

    public String getPluginVersion() {
        return "";
    }
}
