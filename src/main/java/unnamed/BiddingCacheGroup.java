/*
 * Adds an eCPM threshold gate for bidding loaders on top of CompareAdGroup, driven by the mode
 * flags in AbTestConfig. The constructor picks the mode label used in logs. clearPlaceLoader,
 * putToSharePool and reportBiddingWinner each ask isValidLoader and isEcpmAboveThreshold whether a
 * bidding loader falls short; if it does, they skip the parent's behavior or drop the loader. The
 * group never shows ads itself: canShow returns false and showAd does nothing.
 */
package unnamed;

import android.app.Activity;

import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * 广告组（组内存在竞价和缓存机制）
 */
public class BiddingCacheGroup extends CompareAdGroup {


    public BiddingCacheGroup(AdGroupParams adGroupParams) {
        super(adGroupParams);
        String groupName = "广告组";
        String mode = "";
        // Flags are checked in this order and the first true one wins. Only the high-value pool
        // mode also renames the group, and if no flag is set the mode label stays empty.
        if (AbTestConfig.isPureCacheMode()) {
            mode = "竞价组纯缓存模式";
        } else if (AbTestConfig.isCacheCompareMode()) {
            mode = "竞价组缓存广告比价模式";
        } else if (AbTestConfig.isSharedVirtualCacheMode()) {
            mode = "竞价组共享虚拟位纯缓存加载模式";
        } else if (AbTestConfig.isHighEcpmPoolCacheMode()) {
            groupName = "高价值广告组";
            mode = "竞价组高价值广告池纯缓存加载模式";
        }
        logPrefix = groupName + "[" + adType + "]，策略ID[" + adGroupParams.getStrategyId() + "],分层[" + this.level + "]" + "，[" + mode + "]：";
    }

    /**
     * 缓存比价模式或高价值广告池模式下，ecpm低于阈值时返回true
     */
    public final boolean isEcpmAboveThreshold(AdLoader adLoader) {
        // A true result means the loader falls short. In cache-compare mode a null threshold
        // counts as 0 and equality fails: ecpm 2.0 against threshold 2.0 gives true. In high-value
        // pool mode a null threshold lets everything pass and equality passes: 2.0 against 2.0
        // gives false. In other modes nothing is rejected.
        double itemEcpm = adLoader.getEcpm();
        AdLog.info(logTag, logPrefix + "竟价组广告源ecpm，" + itemEcpm);
        if(AbTestConfig.isCacheCompareMode()){
            double ecpmValueDouble = AbTestConfig.getCacheEcpmThreshold() != null ? AbTestConfig.getCacheEcpmThreshold() : 0;
            AdLog.info(logTag, logPrefix + "缓存竟价Ecpm阈值：" + ecpmValueDouble);
            return itemEcpm<=ecpmValueDouble;
        }else if(AbTestConfig.isHighEcpmPoolCacheMode()){
            Double ecpmThreshold = AbTestConfig.getHighValueEcpmThreshold();
            AdLog.info(logTag, logPrefix + "高价池Ecpm阈值：" + ecpmThreshold);
            return !(ecpmThreshold==null || itemEcpm>=ecpmThreshold);
        }else {
            return false;
        }
    }

    /**
     * 判断是否为可用加载器
     */
    public final boolean isValidLoader(AdLoader adLoader){
        // Only bidding and bidding-cache loaders are subject to the threshold; any other loader
        // goes straight to the parent logic.
        return adLoader != null && (adLoader.isBiddingType() || adLoader.isBiddingCacheType());
    }

    @Override
    public boolean checkFromShareAdPool2(AdLoader adLoader) {
        return false;
    }

    @Override
    public boolean canShow() {
        return false;
    }

    @Override
    public void showAd(Activity activity, int position) {
    }

    @Override
    public void clearPlaceLoader(final AdLoader loader) {
        AdLog.debug(logTag, logPrefix + "检查fill_count计数");
        // A loader that falls short is not passed to the parent, so it is left out of the
        // fill_count tally.
        if (isValidLoader(loader) && isEcpmAboveThreshold(loader)) {
            AdLog.warn(logTag, logPrefix + "竟价组广告[" + loader.getSourceName() + ", " + loader.getSourceId() + ", " + loader.getEcpm() + "]不满足阈值条件，不计入[fill_count]");
        }else {
            super.clearPlaceLoader(loader);
        }
    }

    @Override
    public void putToSharePool(String poolKey, AdLoader loader) {
        AdLog.debug(logTag, logPrefix + "检查是否放缓存池");
        if (isValidLoader(loader) && isEcpmAboveThreshold(loader)) {
            AdLog.warn(logTag, logPrefix + "竟价组广告[" + loader.getSourceName() + ", " + loader.getSourceId() + ", " + loader.getEcpm() + "]不满足阈值条件，不放缓存池");
        }else {
            super.putToSharePool(poolKey, loader);
        }
    }

    @Override
    public void reportBiddingWinner(AdLoader adLoader, AdLoader oAdLoader) {
        // A null winner is ignored, and the second loader argument is not used here.
        if (adLoader != null) {
            double adLoaderEcpm = adLoader.getEcpm();
            AdLog.info(logTag, logPrefix + "回调出去前的最终处理");
            if (isEcpmAboveThreshold(adLoader)) {
                if(AbTestConfig.isCacheCompareMode()){
                    // The numeric suffixes 1, 2 and 3 in the trace record which branch handled the
                    // winner.
                    trace.append("call deleteAdLoader in BiddingCacheGroup.biddingEcpmMoreThanTheCompare(); " + "1 ");
                    AdLog.info(logTag, logPrefix + "缓存竟价模式，竟价组广告源ecpm比缓存ecpm低，丢弃");
                }else if(AbTestConfig.isHighEcpmPoolCacheMode()){
                    trace.append("call deleteAdLoader in BiddingCacheGroup.biddingEcpmMoreThanTheCompare(); " + "2 ");
                    AdLog.info(logTag, logPrefix + "高阶竟价组广告源:"+adLoader.adSource+" ecpm "+adLoaderEcpm+" 比阈值Ecpm低，丢弃");
                }
                //竟价ecpm低于阈值
                removeLoader(adLoader);
            } else {
                trace.append("call deleteAdLoader in BiddingCacheGroup.biddingEcpmMoreThanTheCompare(); " + "3 ");
                // A passing winner is detached, offered to the share pool under poolKey (which
                // reruns the threshold check), and then placed first.
                deleteLoader(adLoader, false);
                putToSharePool(poolKey, adLoader);
                insertFirstLoader(adLoader);
            }
        }
    }


}
