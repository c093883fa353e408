package com.kwad.sdk.api;

import android.app.Activity;

import java.util.Map;

/*
 * Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api), which no registry serves. It is an ad
 * service: it fills no ad. Loads report "no ad" through the listener the loader gave, and nothing
 * is shown.
 */
public interface KsFullScreenVideoAd {
    boolean isAdEnable();

    int getECPM();

    Map<String, Object> getMediaExtraInfo();

    void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener);

    void showFullScreenVideoAd(Activity activity, KsVideoPlayConfig config);

    interface FullScreenVideoAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onSkippedVideo();
    }
}
