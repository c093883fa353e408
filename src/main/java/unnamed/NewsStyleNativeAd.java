/*
 * Native ad view for a news-style layout that exposes only a title and a single-image container;
 * the icon, description, call-to-action, logo and privacy views return null. The image container
 * is both the clickable view and the target that bindAdView wraps in BannerLayoutParams for
 * applyBannerParams.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class NewsStyleNativeAd extends BaseNativeAdView {

    public NewsStyleNativeAd(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_13;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return (ViewGroup) rootView.findViewById(R.id.news_single_img);
    }

    @Override
    public ImageView getIconView() {
        return null;
    }

    @Override
    public TextView getTitleView() {
        return rootView.findViewById(R.id.news_title);
    }

    @Override
    public TextView getDescriptionView() {
        return null;
    }

    @Override
    public TextView getCallToActionView() {
        return null;
    }

    @Override
    public ImageView getLogoView() {
        return null;
    }

    @NonNull
    @Override
    public View getClickableView() {
        // The @NonNull contract depends on the layout containing news_single_img.
        return getBannerContainer();
    }

    @Override
    public View getPrivacyView() {
        return null;
    }

    @Override
    public void bindAdView() {
        BannerLayoutParams params = new BannerLayoutParams(getBannerContainer());
        applyBannerParams(params);
    }
}
