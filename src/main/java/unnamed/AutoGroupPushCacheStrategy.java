/*
 * Group strategy that treats every loaded ad as cacheable and pools loaders under poolKey. When no
 * first loader exists, a loaded loader only goes into the shared pool. Otherwise it is removed
 * from the group, pooled, and then re-inserted as the first loader. The base onAdLoaded runs only
 * after that placement. tryPutCache rejects loaders that do not support caching before the base
 * cache step.
 */
package unnamed;

import android.app.Activity;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

public class AutoGroupPushCacheStrategy extends BaseGroupStrategy {

    public AutoGroupPushCacheStrategy(AdGroupParams groupParams, PositionConfigBean config) {
        super(groupParams, config);

        // adType and level are read after super(...), so they hold whatever the base constructor
        // assigned from the params and config.
        logPrefix = "自动策略-广告组[" + adType + "]，策略ID[" + groupParams.getId() + "],分层[" + level + "]：";
    }

    @Override
    public void onAdLoaded(AdLoader adLoader) {
        AdLog.debug(logTag, logPrefix + "AdLoaderAutoWtfGroupPushCache autoPutCache ", cacheEnabled);
        if (firstLoader == null) { //放进缓存
            putToSharePool(poolKey, adLoader);
        } else {
            trace.append("call deleteAdLoader in AdLoaderAutoWtfGroupPushCache.onAdLoadedCompare(); ");

            // The loader is taken out of the group before it is pooled and inserted as first, so
            // it is not held in two places in the group at once.
            deleteLoader(adLoader, false);
            putToSharePool(poolKey, adLoader);
            //将第一名加入组
            insertFirstLoader(adLoader);
        }

        // The base handling runs last, so it already sees the loader in the pool and, in the else
        // branch, as first loader.
        super.onAdLoaded(adLoader);
    }

    @Override
    public boolean isCacheable() {
        return true;
    }

    @Override
    public boolean isGroupOnly() {
        return false;
    }

    @Override
    public boolean isSkipCompare(AdLoader adLoader) {
        return false;
    }

    @Override
    public void onActivityHidden(Activity activity, int count) {

    }

    @Override
    public void tryPutCache(AdLoader adLoader) {
        // A loader without cache support never reaches the base cache logic; it is only logged and
        // dropped.
        if (!adLoader.supportsCache()) {
            AdLog.warn(logTag, logPrefix + adLoader + " 不支持缓存");
            return;
        }
        super.tryPutCache(adLoader);
    }
}
