package com.bytedance.sdk.openadsdk;

import java.util.List;

/*
 * Stand-in for the CSJ/Pangle SDK (com.bytedance.sdk.openadsdk), which no registry serves. It is an
 * ad service: it fills no ad. Loads report "no ad" through the listener the loader gave, and
 * nothing is shown.
 */
public class TTAdNative {

    /**
     * The slot is never read, so the code id and ad count asked for do not change the outcome of
     * any load here.
     */
    public void loadNativeAd(AdSlot slot, NativeAdListener listener) {
        NoFill.post(() -> listener.onError(NoFill.NO_AD, NoFill.MESSAGE));
    }

    public void loadFeedAd(AdSlot slot, FeedAdListener listener) {
        NoFill.post(() -> listener.onError(NoFill.NO_AD, NoFill.MESSAGE));
    }

    public void loadDrawFeedAd(AdSlot slot, DrawFeedAdListener listener) {
        NoFill.post(() -> listener.onError(NoFill.NO_AD, NoFill.MESSAGE));
    }

    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        NoFill.post(() -> listener.onError(NoFill.NO_AD, NoFill.MESSAGE));
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        NoFill.post(() -> listener.onError(NoFill.NO_AD, NoFill.MESSAGE));
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        NoFill.post(() -> listener.onError(NoFill.NO_AD, NoFill.MESSAGE));
    }

    public interface NativeAdListener {
        void onError(int code, String message);

        void onNativeAdLoad(List<TTNativeAd> ads);
    }

    public interface FeedAdListener {
        void onError(int code, String message);

        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    public interface DrawFeedAdListener {
        void onError(int code, String message);

        void onDrawFeedAdLoad(List<TTDrawFeedAd> ads);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }
}
