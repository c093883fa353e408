package com.yao.guang.adcore.core.managers;

/*
 * Stand-in for the ad SDK's app foreground/background observer (com.yao.guang, not served). It
 * fed the SDK's ad-service reporting, which this build does not have, so registering does nothing.
 */
public final class ProcessLifecycleObserver {
    private ProcessLifecycleObserver() {
    }

    public static void register() {
    }
}
