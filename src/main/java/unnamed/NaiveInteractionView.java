/*
 * Interaction-style ad template that binds layout yg_sdk_interction_style_13. It tells the
 * AdStyleView base which of its views serve as the icon, title, subtitle, action text, click
 * target, close button, ad tag and banner container.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class NaiveInteractionView extends AdStyleView {

    public NaiveInteractionView(Context context, ViewGroup parent) {
        super(context,parent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_interction_style_13;
    }

    @Override
    public void adjustStatusBarHeight() {
        super.adjustStatusBarHeight();
        // Assumes rootView is inflated and contains this view. The placeholder's height is set to
        // the device status bar height.
        View tv = rootView.findViewById(R.id.tv_status_bar);
        tv.getLayoutParams().height = ScreenUtils.getStatusBarHeight(this.getContext().getResources());
    }

    @Override
    public ImageView getIconImageView() {
        // Each getter looks its view up in rootView on every call rather than caching it.
        return rootView.findViewById(R.id.iv_ad_icon);
    }

    @Override
    public TextView getTitleView() {
        return rootView.findViewById(R.id.naive_interction_title_tv);
    }

    @Override
    public TextView getSubTitleView() {
        return rootView.findViewById(R.id.naive_interction_subTitle_tv);
    }

    @Override
    public TextView getSubIconView() {
        // This template has no sub-icon view, so callers receive null and must handle it.
        return null;
    }

    @Override
    public TextView getActionTextView() {
        return rootView.findViewById(R.id.tv_action_text);
    }

    @NonNull
    @Override
    public View getClickView() {
        return rootView.findViewById(R.id.naive_interction_ad_click_btn);
    }

    @Override
    public View getCloseView() {
        return rootView.findViewById(R.id.naive_interction_ad_close_btn);
    }

    @Override
    public int getTemplateType() {
        // Fixed template type value that this layout reports to the base class.
        return 1;
    }

    @Override
    public ImageView getAdTagView() {
        return rootView.findViewById(R.id.native_interction_ad_tag);
    }

    @Override
    public ImageView getLogoView() {
        // This layout has no logo view, so null is returned.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return rootView.findViewById(R.id.advanced_view_container);
    }
}
