/*
 * Supplies the views of one ad layout to AdStyleView. Each getter looks up its view in rootView by
 * id, except the bottom button, which is found once in the constructor and kept. That button
 * pulses without end from creation. setNativeDate copies the ad's button text onto it after the
 * base class has handled the data.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class InteractionStyle10View extends AdStyleView {

    public final TextView bottomButton;

    public InteractionStyle10View(Context context, ViewGroup parentView) {
        super(context, parentView);
        // rootView is read right after the super constructor, so it has to be inflated by then for
        // this lookup to work.
        bottomButton = rootView.findViewById(R.id.bottom_btn);

        // Scales x and y from 0.9 to 1.05 around the view's centre.
        ScaleAnimation objectAnimator = new ScaleAnimation(
                0.9f, 1.05f, 0.9f, 1.05f,
                Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);

        // Reverse mode with infinite repeats makes the button grow for 200 ms and shrink back for
        // 200 ms, a 400 ms pulse that never stops on its own.
        objectAnimator.setRepeatMode(Animation.REVERSE);
        objectAnimator.setRepeatCount(Animation.INFINITE);
        objectAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        objectAnimator.setDuration(200);

        bottomButton.setAnimation(objectAnimator);
        objectAnimator.start();
    }

    @Override
    public int getStyleType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_interction_style_10;
    }

    @Override
    public ImageView getAdIconView() {
        return rootView.findViewById(R.id.ad_icon);
    }

    @Override
    public TextView getTitleView() {
        return rootView.findViewById(R.id.sceneadsdk_default_ad_title);
    }

    @Override
    public TextView getSubtitleView() {
        return rootView.findViewById(R.id.ad_subtitle);
    }

    @Override
    public ImageView getAdTagView() {
        return rootView.findViewById(R.id.ad_tag);
    }

    @Override
    public TextView getCountdownView() {
        return rootView.findViewById(R.id.native_interction_countdown_text);
    }

    @Override
    public TextView getDefaultButton() {
        return rootView.findViewById(R.id.default_btn);
    }

    @Override
    public ImageView getAdImageView() {
        // Returns null, so callers must handle a missing image view.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return rootView.findViewById(R.id.advanced_view_container);
    }

    @NonNull
    @Override
    public View getBottomButton() {
        return bottomButton;
    }

    @Override
    public View getCloseButton() {
        return rootView.findViewById(R.id.close_btn);
    }

    @Override
    public void setNativeDate(NativeAdRenderer<?> data) {
        super.setNativeDate(data);
        // A null renderer leaves the button text unchanged.
        if (data != null) {
            bottomButton.setText(data.getButtonText());
        }
    }
}
