package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.List;

/*
 * Stand-in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api), which no registry serves. It is an
 * ad service: it fills no ad. Loads report "no ad" through the listener the loader gave, and
 * nothing is shown.
 */
public interface NativeResponse {
    String getTitle();

    String getDesc();

    String getIconUrl();

    String getImageUrl();

    List<String> getMultiPicUrls();

    String getBrandName();

    String getBaiduLogoUrl();

    int getAdActionType();

    int getStyleType();

    String getECPMLevel();

    void recordImpression(View view);

    void registerViewForInteraction(View container, List<View> clickViews, List<View> creativeViews, AdInteractionListener listener);

    interface AdInteractionListener {
        void onADExposed();

        void onADExposureFailed(int reason);

        void onAdClick();

        void onAdUnionClick();

        void onADStatusChanged();
    }
}
