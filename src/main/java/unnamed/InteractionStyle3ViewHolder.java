/*
 * Ad style view for the layout yg_sdk_interction_style_3. It gives the base AdStyleView this
 * layout's id and finds each child view it needs in rootView. Every getter calls findViewById
 * again on each call and keeps no reference.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class InteractionStyle3ViewHolder extends AdStyleView {
    public InteractionStyle3ViewHolder(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_interction_style_3;
    }

    @Override
    public TextView getTitleView() {
        return rootView.findViewById(R.id.title);
    }

    @Override
    public TextView getDescriptionView() {
        return rootView.findViewById(R.id.des);
    }

    @Override
    public ImageView getAdTagView() {
        return (ImageView) rootView.findViewById(R.id.native_interction_ad_tag);
    }

    @Override
    public ImageView getAdIconView() {
        // This style has no ad icon view, so unlike the other view getters it returns null.
        return null;
    }

    @Override
    public TextView getCountdownView() {
        return rootView.findViewById(R.id.native_interction_countdown_text);
    }

    @Override
    public TextView getButtonText() {
        // The button text and the click view below both resolve to the same btn view.
        return rootView.findViewById(R.id.btn);
    }

    @Override
    public int getLayoutStyle() {
        // Reports layout style 1 to the base class.
        return 1;
    }

    @NonNull
    @Override
    public View getClickView() {
        return rootView.findViewById(R.id.btn);
    }

    @Override
    public View getCloseButton() {
        return rootView.findViewById(R.id.naive_interction_ad_close_btn);
    }

    @Override
    public ViewGroup getBannerContainer() {
        // Banner content is placed into banner_container, which is separate from the title and
        // description views.
        return rootView.findViewById(R.id.banner_container);
    }

    @Override
    public ImageView getLittleIconView() {
        return rootView.findViewById(R.id.little_icon);
    }
}
