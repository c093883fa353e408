/*
 * Before the base binding runs, a positive ratio is copied onto the container when it is a
 * RatioLayout. A ratio of zero or less, or any other container type, leaves the layout's existing
 * ratio unchanged.
 */
package unnamed;

import android.view.ViewGroup;

import com.yao.guang.pack.view.RatioLayout;

public class RatioLayoutHolder extends BannerLayoutParams {

    public RatioLayoutHolder(RatioLayout container) {
        super(container);
    }

    @Override
    public void bind(NativeAdRenderer<?> adRenderer) {
        float adRatio = this.ratio;
        if (adRatio > 0) {
            ViewGroup group = container;
            if (group instanceof RatioLayout) {
                ((RatioLayout) group).setRatio(adRatio);
            }
        }
        super.bind(adRenderer);
    }
}
