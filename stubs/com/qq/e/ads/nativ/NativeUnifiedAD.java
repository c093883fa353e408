package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.comm.util.NoFill;

/*
 * Stand-in for the GDT (Tencent Ads, com.qq.e) SDK, which no registry serves. It is an ad service:
 * it fills no ad. Loads report "no ad" through the listener the loader gave, and nothing is shown.
 */
public class NativeUnifiedAD {
    private final NativeADUnifiedListener listener;

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener) {
        this.listener = listener;
    }

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener, String token) {
        this.listener = listener;
    }

    public void loadData(int count) {
        NoFill.post(listener::onNoAD);
    }
}
