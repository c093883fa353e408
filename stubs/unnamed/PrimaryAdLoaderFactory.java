package unnamed;

import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * Stand-in for the ad SDK's built-in loader factory of the bundled ad platforms: plain, fills no
 * ad. No platform is bundled, so it makes no loader (AdSourceFactory then asks AdSourceRegistry,
 * and falls back to UnsupportedAdLoader).
 */
public final class PrimaryAdLoaderFactory {

    private PrimaryAdLoaderFactory() {
    }

    public static AdLoader createLoader(Context context, AdContext adSource, PositionConfigBean.PositionConfigItem config,
                                        AdListener adCallback, NotificationParams adConfig, String posId) {
        return null;
    }
}
