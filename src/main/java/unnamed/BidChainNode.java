/*
 * Bid-strategy ad group layer that shows through CompareGroup.showWithCompare and reports bidding
 * as disabled. canShow checks this layer's cached loader and swaps out a stale one from the cache
 * when it can. Otherwise it defers to the next layer.
 */
package unnamed;

import android.app.Activity;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

public class BidChainNode extends ChannelGroup {

    public BidChainNode(AdGroupParams params, PositionConfigBean positionConfigBean) {
        super(params, positionConfigBean);
        logPrefix = "Bid算法策略-广告组[" + adType + "]，策略ID[" + params.getStrategyId() + "]" + ",分层[" + level + "]：";
    }

    @Override
    public void showAd(Activity activity, int outTime) {
        CompareGroup.showWithCompare(this, activity, outTime);
    }

    @Override
    public boolean canShow() {

        AdLoader loaderPre = getCachedLoader(true);
        if (loaderPre != null) {
            // Only a loader that is loaded, preloaded or cached but already shown or expired
            // starts a search for a replacement. Any other cached loader, including one not yet
            // loaded, makes this layer report true.
            if ((loaderPre.isLoaded() || loaderPre.isPreloaded() || loaderPre.isCached()) && (loaderPre.isShown() || AdCacheEntry.isLoaderExpired(loaderPre))) {
                // 无可用广告，去缓存中获取一个可用广告
                AdLoader tempLoader = fetchLoader(loaderPre.isCached());
                if (tempLoader != null) {
                    AdLog.info(logTag, logPrefix + "重新从缓存获取成功，" + tempLoader.getDescription(), cacheEnabled);
                    trace.append("call deleteAdLoader in CompareGroup.isReady(); ");
                    removeLoader(loaderPre);
                    addLoader(tempLoader);
                    // Re-runs the check with the swapped-in loader, recursing as long as each
                    // fetched loader is itself shown or expired and another can be fetched.
                    return canShow();
                }
            } else {
                return true;
            }

            // 本层无可用广告，再检查下一层
        }
        if (nextGroup != null) {
            if (nextGroup.canShow()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isBiddingEnabled() {
        return false;
    }
}
