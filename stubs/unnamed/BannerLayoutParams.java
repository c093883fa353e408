package unnamed;

import android.view.ViewGroup;

/**
 * Stand-in for the ad SDK's banner sizing of a native-ad view (com.yao.guang, not served): the
 * banner container and its layout mode. No ad ever fills, so no banner is ever laid out.
 */
public class BannerLayoutParams {
    protected final ViewGroup container;
    protected int mode;

    public BannerLayoutParams(ViewGroup container) {
        this.container = container;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
