package unnamed;

import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * Stand-in for the ad SDK's registry of ad-platform modules (CSJ, GDT, Kuaishou, Baidu...):
 * plain, fills no ad. No platform SDK is in the app, so no platform is found and no loader is
 * made; callers then use UnsupportedPlatform / UnsupportedAdLoader.
 */
public final class AdSourceRegistry {

    private AdSourceRegistry() {
    }

    public static AdContext find(String sourceId) {
        return null;
    }

    public static AdContext findSource(String sourceName) {
        return null;
    }

    public static AdLoader createLoader(Context context, AdContext adSource, PositionConfigBean.PositionConfigItem config,
                                        AdListener adCallback, NotificationParams adConfig, String posId) {
        return null;
    }
}
