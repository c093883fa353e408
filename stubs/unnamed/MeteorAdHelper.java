package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * Stand-in for the ad SDK's helper of the "meteor" ad source: plain, fills no ad. That source is
 * not in the app, so there is never a backup ad to bind to a shown one.
 */
public final class MeteorAdHelper {

    private MeteorAdHelper() {
    }

    public static void bindBackup(AdLoader shown, AdLoader origin, AdLoader backup) {
    }
}
