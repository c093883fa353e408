package com.qq.e.ads.nativ;

import java.util.Map;

/*
 * Stand-in for the GDT (Tencent Ads, com.qq.e) SDK, which no registry serves. It is an ad service:
 * it fills no ad. Loads report "no ad" through the listener the loader gave, and nothing is shown.
 */
public interface NativeUnifiedADData {
    int getECPM();

    String getECPMLevel();

    Map<String, Object> getExtraInfo();

    NativeUnifiedADAppMiitInfo getAppMiitInfo();

    void sendWinNotification(int price);

    void sendLossNotification(int price, int reason, String adnId);

    void resume();

    void destroy();
}
