/*
 * Native ad holder bound to layout yg_sdk_native_ad_style_21. Only a title, a call-to-action
 * button and a banner container are exposed, each looked up in itemView by id; the description,
 * image, logo, icon and cover getters return null. setupBanner wraps the news_single_img container
 * in BannerLayoutParams and passes them to the inherited setupBannerParams.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class NewsSingleImageAdView2 extends NativeAdHolder {
    public NewsSingleImageAdView2(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public TextView getTitleView() {
        return (TextView) itemView.findViewById(R.id.sceneadsdk_default_ad_title);
    }

    @Override
    public TextView getDescView() {
        return null;
    }

    @Override
    public ImageView getAdImage() {
        return null;
    }

    @Override
    public TextView getCtaButton() {
        return (TextView) itemView.findViewById(R.id.default_btn);
    }

    @Override
    public ImageView getLogoView() {
        return null;
    }

    @Override
    public ImageView getIconView() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_21;
    }

    /**
     * Reports the call-to-action button as the root view rather than itemView, so anything using
     * getRootView acts on that button.
     */
    @NonNull
    @Override
    public View getRootView() {
        return getCtaButton();
    }

    @Override
    public View getCoverView() {
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return (ViewGroup) itemView.findViewById(R.id.news_single_img);
    }

    @Override
    public void setupBanner() {
        setupBannerParams(new BannerLayoutParams(getBannerContainer()));
    }
}
