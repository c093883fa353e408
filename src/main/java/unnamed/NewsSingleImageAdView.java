/*
 * Renders a single-image native ad by giving BaseNativeAdRender a fixed layout and the views found
 * in rootView. Only the title, the close button and the image container are supplied; the
 * description, icon, button and logo views are null.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

/**
 * 单图广告
 */
public class NewsSingleImageAdView extends BaseNativeAdRender {

  public NewsSingleImageAdView(Context context, ViewGroup container) {
    super(context, container);
  }

  @Override public TextView getTitleView() {
    return rootView.findViewById(R.id.news_title);
  }

  @Override public TextView getDescView() {
    return null;
  }

  @Override public ImageView getIconView() {
    return null;
  }

  @Override public int getLayoutId() {
    return R.layout.yg_sdk_native_ad_style_23;
  }

  @Override public TextView getButtonView() {
    return null;
  }

  @NonNull @Override public View getRootView() {
    return rootView;
  }

  @Override public View getCloseView() {
    return rootView.findViewById(R.id.close_btn);
  }

  @Override public void addContainerRenderer() {
    // The image container is used as the banner area, and the layout params object is passed to
    // setBannerLayoutParams.
    BannerLayoutParams layoutParams = new BannerLayoutParams(getBannerContainer(), true);
    setBannerLayoutParams(layoutParams);
  }

  @Override public ViewGroup getBannerContainer() {
    return rootView.findViewById(R.id.news_single_img);
  }

  @Override public ImageView getLogoView() {
    return null;
  }
}
