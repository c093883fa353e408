package com.baidu.mobads.sdk.api;

import android.os.Handler;
import android.os.Looper;

/*
 * Stand-in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api), which no registry serves. It is an
 * ad service: it fills no ad. Loads report "no ad" through the listener the loader gave, and
 * nothing is shown.
 */
final class NoFill {
    /** The code Baidu gives when it has no ad for a request. */
    static final int NO_AD = 3040021;
    static final String MESSAGE = "no ad";

    private NoFill() {
    }

    /** Runs the no-ad callback on the main thread, after the load call has returned. */
    static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
