package com.qq.e.ads.nativ;

/*
 * Stand-in for the GDT (Tencent Ads, com.qq.e) SDK, which no registry serves. It is an ad service:
 * it fills no ad. Loads report "no ad" through the listener the loader gave, and nothing is shown.
 */
public interface NativeUnifiedADAppMiitInfo {
    String getAuthorName();

    String getVersionName();

    String getPrivacyAgreement();

    String getPermissionsUrl();
}
