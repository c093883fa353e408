package com.qq.e.comm.util;

import android.os.Handler;
import android.os.Looper;

/*
 * Stand-in for the GDT (Tencent Ads, com.qq.e) SDK, which no registry serves. It is an ad service:
 * it fills no ad. Loads report "no ad" through the listener the loader gave, and nothing is shown.
 */
public final class NoFill {
    /** The code GDT gives when it has no ad for a request. */
    public static final int NO_AD = 5004;

    private NoFill() {
    }

    /** Runs the listener's no-ad callback on the main thread, after the load call has returned. */
    public static void post(Callback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onNoAD(new AdError(NO_AD, "no ad")));
    }

    public interface Callback {
        void onNoAD(AdError error);
    }
}
