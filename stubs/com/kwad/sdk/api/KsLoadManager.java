/*
 * Every load method ignores its scene and sends no request; only onError ever runs, never the load
 * or result callbacks that the real SDK calls when it fills an ad.
 */
package com.kwad.sdk.api;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import java.util.List;

/*
 * Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api), which no registry serves. It is an ad
 * service: it fills no ad. Loads report "no ad" through the listener the loader gave, and nothing
 * is shown.
 */
public class KsLoadManager {
    /** The code Kuaishou gives when it has no ad for a request. */
    public static final int NO_AD = 40003;
    private static final String MESSAGE = "no ad";

    /** Runs the no-ad callback on the main thread, after the load call has returned. */
    private static void noFill(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    public void loadNativeAd(KsScene scene, NativeAdListener listener) {
        noFill(() -> listener.onError(NO_AD, MESSAGE));
    }

    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        noFill(() -> listener.onError(NO_AD, MESSAGE));
    }

    public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener listener) {
        noFill(() -> listener.onError(NO_AD, MESSAGE));
    }

    public void loadInterstitialAd(KsScene scene, InterstitialAdListener listener) {
        noFill(() -> listener.onError(NO_AD, MESSAGE));
    }

    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
        noFill(() -> listener.onError(NO_AD, MESSAGE));
    }

    public interface NativeAdListener {
        void onError(int code, String msg);

        void onNativeAdLoad(@Nullable List<KsNativeAd> list);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String msg);

        void onRewardVideoResult(@Nullable List<KsRewardVideoAd> list);

        void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> list);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String msg);

        void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> list);

        void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> list);
    }

    public interface InterstitialAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onInterstitialAdLoad(@Nullable List<KsInterstitialAd> list);
    }

    public interface SplashScreenAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onSplashScreenAdLoad(@Nullable KsSplashScreenAd ad);
    }
}
