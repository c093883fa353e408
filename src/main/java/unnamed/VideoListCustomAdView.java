/*
 * Supplies NativeAdHolder with a custom video-list ad layout and its child views. Each getter
 * looks up a fixed id in layoutView, so it returns null if that id is absent. Subtitle and logo
 * are always null. bindBannerView applies banner params with mode 2 to the adContainer group.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalnoto.mpx.R;

public class VideoListCustomAdView extends NativeAdHolder {
    public VideoListCustomAdView(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public TextView getSubtitleView() {
        return null;
    }

    @Override
    public TextView getDescriptionView() {
        return (TextView) layoutView.findViewById(R.id.adDes);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_video_list_ad_custom_style;
    }

    @Override
    public ImageView getLogoView() {
        // No logo view is provided by this layout.
        return null;
    }

    @Override
    public ImageView getBannerImageView() {
        return layoutView.findViewById(R.id.imgAdBanner);
    }

    @Override
    public TextView getTitleView() {
        return layoutView.findViewById(R.id.adTitle);
    }

    @NonNull
    @Override
    public View getContentView() {
        // Returns the whole inflated layout rather than a child view.
        return layoutView;
    }

    @Override
    public View getCloseButton() {
        return layoutView.findViewById(R.id.adClose);
    }

    @Override
    public ImageView getTagView() {
        return layoutView.findViewById(R.id.adTag);
    }

    @Override
    public ViewGroup getBannerContainer() {
        return layoutView.findViewById(R.id.adContainer);
    }

    @Override
    public void bindBannerView() {
        // The params target the adContainer view found by getBannerContainer, and mode 2 is passed
        // as is.
        BannerLayoutParams layoutParams = new BannerLayoutParams(getBannerContainer());
        layoutParams.setMode(2);
        applyBannerParams(layoutParams);
    }
}
