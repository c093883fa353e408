package unnamed;

import android.app.Activity;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * Stand-in for the ad SDK's base of the auto strategy layers: plain, fills no ad. A loaded ad
 * goes to the layer's onLoaded; caching goes to the shared pool.
 */
public class BaseGroupStrategy extends StrategyLoaderGroup {

    public AdLoader firstLoader;

    public BaseGroupStrategy(AdGroupParams params, PositionConfigBean positionConfigBean) {
        super(params, positionConfigBean);
    }

    public void onAdLoaded(AdLoader adLoader) {
        onLoaded(adLoader);
    }

    public boolean isCacheable() {
        return false;
    }

    public boolean isGroupOnly() {
        return false;
    }

    public boolean isSkipCompare(AdLoader adLoader) {
        return false;
    }

    public void onActivityHidden(Activity activity, int count) {
    }

    public void tryPutCache(AdLoader adLoader) {
        putToSharePool(poolKey, adLoader);
    }
}
