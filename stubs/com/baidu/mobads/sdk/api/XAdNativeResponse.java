package com.baidu.mobads.sdk.api;

/*
 * Stand-in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api), which no registry serves. It is an
 * ad service: it fills no ad. Loads report "no ad" through the listener the loader gave, and
 * nothing is shown.
 */
public interface XAdNativeResponse extends NativeResponse {
    void preloadVideoMaterial();
}
