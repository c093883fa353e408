/*
 * A comparison-group variant whose constructor labels its log prefix by the first active cache
 * mode in AbTestConfig. On each loaded result it publishes the loader to the shared pool under
 * poolKey before the parent handles it. It turns off stratification, ignores no loader, does
 * nothing on activity events, and refuses to cache loaders that report no cache support.
 */
package unnamed;

import android.app.Activity;

import com.yao.guang.adcore.ad.loader.AdLoader;

public class PreloadChainNode extends CompareGroup {

    public PreloadChainNode(AdGroupParams params) {
        super(params);
        String groupName;
        String extraInfo;
        // The modes are checked in this order and the first true one wins. Only the high-eCPM pool
        // mode changes the group name.
        if (AbTestConfig.isPureCacheMode()) {
            extraInfo = "对比组纯缓存模式";
            groupName = "广告组";
        } else if (AbTestConfig.isCacheCompareMode()) {
            extraInfo = "对比组缓存广告比价模式";
            groupName = "广告组";
        } else if (AbTestConfig.isSharedVirtualCacheMode()) {
            extraInfo = "对比组共享虚拟位纯缓存加载模式";
            groupName = "广告组";
        } else if (AbTestConfig.isHighEcpmPoolCacheMode()) {
            extraInfo = "对比组高价值广告池纯缓存加载模式";
            groupName = "高价值广告组";
        } else {
            extraInfo = "";
            groupName = "广告组";
        }
        logPrefix = groupName + "[" + adType + "]，策略ID[" + params.getStrategyId() + "],分层[" + level + "]，[" + extraInfo + "]：";
    }

    @Override
    public void onActivityEvent(Activity activity, int type) {
    }

    @Override
    public boolean isStratifyEnabled() {
        return false;
    }

    @Override
    public boolean isAdLoaderIgnored(AdLoader adLoader) {
        return false;
    }


    @Override
    public void putToCache(AdLoader adLoader) {
        if (!adLoader.isCacheSupported()) {
            AdLog.logWarn(logTag, logPrefix + adLoader + " 不支持缓存");
            return;
        }
        super.putToCache(adLoader);
    }

    @Override
    public void dispatchResult(AdLoader adLoader) {
        AdLog.logError(logTag, logPrefix + "AdLoaderStratifyGroupPushCache autoPutCache ", cacheEnabled);
        // With no observable the loader is only pooled. Otherwise it is first removed from this
        // group, then pooled, then passed to insertFirstLoader. In both cases the parent's
        // dispatch runs afterwards.
        if (observable == null) {
            putToSharePool(poolKey, adLoader);
        } else {
            trace.append("call deleteAdLoader in AdLoaderStratifyGroupPushCache.onAdLoadedCompare(); ");
            deleteLoader(adLoader, false);
            putToSharePool(poolKey, adLoader);
            insertFirstLoader(adLoader);
        }

        super.dispatchResult(adLoader);
    }
}
