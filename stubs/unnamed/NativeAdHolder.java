package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Stand-in for the ad SDK's native-ad view holder (com.yao.guang, not served): a style's layout,
 * inflated into the ad container, and the views an ad's data would be bound to. No ad ever fills,
 * so no data is ever bound.
 */
public abstract class NativeAdHolder {
    protected final Context context;
    protected final ViewGroup container;
    protected final View layoutView;
    protected BannerLayoutParams bannerLayoutParams;

    public NativeAdHolder(Context context, ViewGroup container) {
        this.context = context;
        this.container = container;
        layoutView = LayoutInflater.from(context).inflate(getLayoutId(), container, false);
    }

    public abstract int getLayoutId();

    public abstract TextView getTitleView();

    public abstract TextView getSubtitleView();

    public abstract TextView getDescriptionView();

    public abstract ImageView getLogoView();

    public abstract ImageView getBannerImageView();

    public abstract ImageView getTagView();

    public abstract View getContentView();

    public abstract View getCloseButton();

    public abstract ViewGroup getBannerContainer();

    public abstract void bindBannerView();

    public void applyBannerParams(BannerLayoutParams params) {
        bannerLayoutParams = params;
    }
}
