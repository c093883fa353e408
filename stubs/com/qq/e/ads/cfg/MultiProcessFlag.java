package com.qq.e.ads.cfg;

/*
 * Stand-in for the GDT (Tencent Ads, com.qq.e) SDK, which no registry serves. It is an ad service:
 * it fills no ad. Loads report "no ad" through the listener the loader gave, and nothing is shown.
 */
public final class MultiProcessFlag {
    private MultiProcessFlag() {
    }

    /**
     * Ignored here, unlike the SDK, which keeps the flag.
     */
    public static void setMultiProcess(boolean multiProcess) {
    }
}
