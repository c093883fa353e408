/*
 * Fills the style-7 native ad layout for the holder base class, each slot being found in rootView
 * by its resource id. This layout has no main image slot, and the click view and the button view
 * resolve to the same id. The banner container is set up through applyBannerLayout.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yao.guang.R;

public class NativeAdStyle7Holder extends NativeAdStyleHolder {
    public NativeAdStyle7Holder(Context context, ViewGroup mAdView) {
        super(context, mAdView);
    }

    @Override
    public ImageView getTagView() {
        return (ImageView) rootView.findViewById(R.id.iv_tag);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_7;
    }

    @Override
    public ImageView getImageView() {
        // Null tells callers that this layout offers no image slot.
        return null;
    }

    @Override
    public TextView getIconNameView() {
        return rootView.findViewById(R.id.tv_ad_icon_name);
    }

    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        return (ViewGroup) rootView.findViewById(R.id.fl_shake_group);
    }

    @NonNull
    @Override
    public View getClickView() {
        // Same id as getButtonView, so the button itself is the click target.
        return rootView.findViewById(R.id.tv_ad_btn);
    }

    @Override
    public View getCloseView() {
        return rootView.findViewById(R.id.close_btn);
    }

    @Override
    public ViewGroup getBannerContainer() {
        return rootView.findViewById(R.id.fl_ad_img);
    }

    @Override
    public void initBannerRender() {
        // The params are built from the container found at call time; if the id is missing from
        // the layout, findViewById yields null here.
        applyBannerLayout(new BannerLayoutParams(getBannerContainer()));
    }

    @Override
    public ImageView getIconView() {
        return (ImageView) rootView.findViewById(R.id.iv_ad_icon);
    }

    @Override
    public TextView getButtonView() {
        return rootView.findViewById(R.id.tv_ad_btn);
    }

    @Override
    public TextView getTitleView() {
        return rootView.findViewById(R.id.tv_ad_title);
    }
}
