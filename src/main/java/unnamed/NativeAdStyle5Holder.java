/*
 * Maps the NativeAdHolder view roles onto the ids of layout yg_sdk_native_ad_style_5. Each getter
 * looks its view up in the inherited rootView on every call instead of caching it. Title, icon,
 * icon name, tag, close button, shake container and banner container each have their own id, while
 * the action button and the clickable view share one id.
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

public class NativeAdStyle5Holder extends NativeAdHolder {

    public NativeAdStyle5Holder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public TextView getTitleView() {
        return (TextView) rootView.findViewById(R.id.tv_ad_title);
    }

    @Override
    public TextView getActionButton() {
        return (TextView) rootView.findViewById(R.id.tv_ad_btn);
    }

    @Override
    public ImageView getBrandLogo() {
        // This style supplies no brand logo view, so callers receive null.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_5;
    }

    @Override
    public TextView getIconNameView() {
        return (TextView) rootView.findViewById(R.id.tv_ad_icon_name);
    }

    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        return (ViewGroup) rootView.findViewById(R.id.fl_shake_group);
    }

    @NonNull
    @Override
    public View getClickableView() {
        return rootView.findViewById(R.id.tv_ad_btn);
    }

    @Override
    public View getCloseButton() {
        return rootView.findViewById(R.id.close_btn);
    }

    @Override
    public void applyBannerLayout() {
        // Builds banner layout parameters around the fl_ad_img container returned by
        // getBannerContainer and passes them to setBannerLayout.
        setBannerLayout(new BannerLayoutParams(getBannerContainer()));
    }

    @Override
    public ViewGroup getBannerContainer() {
        return (ViewGroup) rootView.findViewById(R.id.fl_ad_img);
    }

    @Override
    public ImageView getIconView() {
        return (ImageView) rootView.findViewById(R.id.iv_ad_icon);
    }

    @Override
    public ImageView getTagView() {
        return (ImageView) rootView.findViewById(R.id.iv_tag);
    }
}
