package com.bytedance.uroi.sdk.stats.sdk.ad.enums;

/*
 * Stand-in for ByteDance's UROI ad-revenue statistics SDK, which no registry serves: only the ad
 * network names that AnalyticsReporter maps ad sources to.
 */
public final class UROIAdEnum {
    private UROIAdEnum() {
    }

    public enum ADN {
        bytedance_pangle,
        gdt,
        baidu,
        other
    }
}
