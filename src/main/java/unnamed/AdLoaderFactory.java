/*
 * Chooses and builds the ad loader for one ad request from the channel name in the AdContext and
 * the numeric ad type in the position config item. Every loader it builds gets the same six
 * arguments unchanged, and the factory keeps no state of its own. A null result means no loader
 * fits the channel and type pair, and callers must handle it.
 */
package unnamed;

import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory {

    /**
     * 创建adLoader
     */
    public static AdLoader createAdLoader(Context context, AdContext adContext, PositionConfigBean.PositionConfigItem configItem, AdListener adListener, NotificationParams adRequestParams, String preloadKey) {
        // A null AdContext gives the empty channel, which matches no case, so the method returns
        // null instead of failing.
        String channel = adContext != null ? adContext.getName() : "";
        // A null config item gives -1, which no branch tests, so it also ends in null.
        int adType = configItem != null ? configItem.getAdType() : -1;
        // Only the channel "GDT" has loaders, and the match is exact. Any other name, including
        // "gdt" in lower case, goes straight to default and returns null.
        switch (channel) {
            case "GDT":
                // Each branch maps one ad type code to one loader class. For example, a GDT
                // context with type 9 returns a GdtRewardVideoLoader. A new type needs a new
                // branch here, passing the arguments in the same order.
                if (adType == 6) {
                    return new GdtBannerLoader(context, adContext, configItem, adListener,
                            adRequestParams, preloadKey);
                } else if (adType == 7) {
                    return new GdtInterstitialLoader(context, adContext, configItem, adListener,
                            adRequestParams, preloadKey);
                } else if (adType == 8) {
                    return new GdtNativeLoader(context, adContext, configItem, adListener,
                            adRequestParams, preloadKey);
                } else if (adType == 9) {
                    return new GdtRewardVideoLoader(context, adContext, configItem, adListener,
                            adRequestParams, preloadKey);
                } else if (adType == 10) {
                    return new GdtDrawVideoLoader(context, adContext, configItem, adListener,
                            adRequestParams, preloadKey);
                } else if (adType == 11) {
                    return new SplashAdLoader(context, adContext, configItem, adListener,
                            adRequestParams, preloadKey);
                } else if (adType == 3) {
                    return new GdtNativeExpressLoader(
                            context,
                            adContext,
                            configItem,
                            adListener,
                            adRequestParams,
                            preloadKey);
                } else if (adType == 12) {
                    return new UnifiedInterstitialLoader(
                            context,
                            adContext,
                            configItem,
                            adListener,
                            adRequestParams,
                            preloadKey);
                } else if (adType == 13) {
                    return new RewardVideoLoader(
                            context,
                            adContext,
                            configItem,
                            adListener,
                            adRequestParams,
                            preloadKey);
                } else if (adType == 22) {
                    return new SplashLoader(
                            context,
                            adContext,
                            configItem,
                            adListener,
                            adRequestParams,
                            preloadKey);
                } else if (adType == 23) {
                    return new GdtFeedLoader(
                            context,
                            adContext,
                            configItem,
                            adListener,
                            adRequestParams,
                            preloadKey);
                }
            // A GDT type with no branch, such as 5, leaves the if-chain without returning, drops
            // to here, and ends in null just like an unknown channel.
            default:
                break;
        }
        return null;
    }
}
