/*
 * Binds AdStyleView to the style-14 interaction layout. Each getter looks up its view by id in
 * rootView on every call; the title, info, icon, tag, close button and banner slot come from the
 * layout. The secondary text, tertiary text and primary image slots return null because this
 * layout does not supply them. The default button also serves as the clickable view, and
 * initBannerContainer sets corner-based banner layout parameters on the single-image container.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class InteractionStyle14View extends AdStyleView {
    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_interction_style_14;
    }

    public InteractionStyle14View(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    @Override
    @NonNull
    public View getClickableView() {
        // Clicks go to the same view that getDefaultButton returns, so both getters depend on the
        // default_btn id existing in the layout.
        return getDefaultButton();
    }

    @Override
    public TextView getNewsTitleView() {
        return (TextView) rootView.findViewById(R.id.news_title);
    }

    @Override
    public TextView getNewsInfoView() {
        return (TextView) rootView.findViewById(R.id.news_info);
    }

    @Override
    public TextView getSecondaryTextView() {
        // This layout has no secondary text; callers must handle null.
        return null;
    }

    @Override
    public TextView getTertiaryTextView() {
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return (ViewGroup) rootView.findViewById(R.id.news_single_img);
    }

    @Override
    public TextView getDefaultButton() {
        return (TextView) rootView.findViewById(R.id.default_btn);
    }

    @Override
    public ImageView getAdTagView() {
        return (ImageView) rootView.findViewById(R.id.ad_tag);
    }

    @Override
    public ImageView getAdIconView() {
        return (ImageView) rootView.findViewById(R.id.iv_ad_icon);
    }

    @Override
    public ImageView getPrimaryImageView() {
        // No primary image view here; the media goes into the banner container instead.
        return null;
    }

    @Override
    public View getCloseButton() {
        return rootView.findViewById(R.id.close_btn);
    }

    @Override
    public void initBannerContainer() {
        // The same corner dimension is passed as the first two size arguments, and zero as the
        // other two.
        int dimensionPixelSize = rootView.getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner);
        BannerLayoutParams bannerLayoutParams = new BannerLayoutParams(getBannerContainer(), dimensionPixelSize, dimensionPixelSize, 0, 0);
        bannerLayoutParams.setMode(1);
        setBannerLayoutParams(bannerLayoutParams);
    }
}
