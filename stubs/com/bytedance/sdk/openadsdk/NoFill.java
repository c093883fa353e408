package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;

/*
 * Stand-in for the CSJ/Pangle SDK (com.bytedance.sdk.openadsdk), which no registry serves. It is an
 * ad service: it fills no ad. Loads report "no ad" through the listener the loader gave, and
 * nothing is shown.
 */
final class NoFill {
    /** The code CSJ gives when it has no ad for a request. */
    static final int NO_AD = 20001;
    static final String MESSAGE = "no ad";

    private NoFill() {
    }

    /** Runs the no-ad callback on the main thread, after the load call has returned. */
    static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
