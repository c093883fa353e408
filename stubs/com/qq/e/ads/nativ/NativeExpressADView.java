package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

import com.qq.e.comm.pi.AdData;

import java.util.Collections;
import java.util.Map;

/*
 * Stand-in for the GDT (Tencent Ads, com.qq.e) SDK, which no registry serves. It is an ad service:
 * it fills no ad. Loads report "no ad" through the listener the loader gave, and nothing is shown.
 */
public class NativeExpressADView extends FrameLayout {
    public NativeExpressADView(Context context) {
        super(context);
    }

    /**
     * Always null here; the SDK returns the loaded ad's data.
     */
    public AdData getBoundData() {
        return null;
    }

    public Map<String, Object> getExtraInfo() {
        return Collections.emptyMap();
    }

    public void render() {
    }

    public void sendWinNotification(int price) {
    }

    public void sendLossNotification(int price, int reason, String adnId) {
    }

    public void destroy() {
    }
}
