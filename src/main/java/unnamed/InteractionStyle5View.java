/*
 * Interstitial ad style view bound to its own layout. The constructor starts an endless rotation
 * on the light background and an endless pulsing scale on the ad button. setNativeDate breaks long
 * button text into two-character lines. The countdown listener writes a highlighted seconds
 * message into the countdown view and hides that view once the count goes below zero. The title
 * and logo accessors return null, so this style shows neither.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class InteractionStyle5View extends AdStyleView {

    public TextView adButton;

    public InteractionStyle5View(Context context, ViewGroup parent) {
        super(context, parent);

        View lightBgView = rootView.findViewById(R.id.light_bg);
        if (lightBgView != null) {
            RotateAnimation rotateAnimation = new RotateAnimation(0f, 360f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setDuration(3000);
            // A repeat count of -1 equals Animation.INFINITE. Each full turn takes 3000 ms with a
            // linear interpolator, so the rotation speed is constant.
            rotateAnimation.setRepeatCount(-1);
            LinearInterpolator lin = new LinearInterpolator();
            rotateAnimation.setInterpolator(lin);
            lightBgView.startAnimation(rotateAnimation);
        }

        adButton = rootView.findViewById(R.id.ad_btn);
        if (adButton != null ) {
            // The button grows from 70% to 105% around its centre and reverses every 200 ms, which
            // gives a continuous pulse.
            ScaleAnimation scaleAnimation = new ScaleAnimation(0.7f, 1.05f, 0.7f, 1.05f, Animation.RELATIVE_TO_SELF,
                    0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation.setRepeatMode(ScaleAnimation.REVERSE);
            scaleAnimation.setRepeatCount(Animation.INFINITE);
            scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
            scaleAnimation.setDuration(200);
            adButton.setAnimation(scaleAnimation);
            scaleAnimation.start();
        }
    }

    @Override
    public void setNativeDate(NativeAdRenderer<?> nativeAdRenderer) {
        super.setNativeDate(nativeAdRenderer);
        String buttonText = nativeAdRenderer.getButtonText();
        // Text of two characters or fewer is left as set by the base class.
        if (adButton != null && buttonText != null && buttonText.length() > 2) {
            buttonText = nativeAdRenderer.getButtonText();
            // Each two-character run gets a newline after it. "ABCD" becomes "AB\nCD\n" and the
            // trailing newline is then cut to "AB\nCD"; "ABCDE" becomes "AB\nCD\nE" and is left as
            // is.
            buttonText = buttonText.replaceAll("(.{2})", "$1\n");
            int lastln = buttonText.lastIndexOf("\n");
            if (lastln == buttonText.length() - 1) {
                buttonText = buttonText.substring(0, buttonText.length() - 1);
            }
            adButton.setText(buttonText);
        }
    }

    @Override
    @NonNull
    public View getClickView() {
        return adButton;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return (ViewGroup) rootView.findViewById(R.id.banner_container);
    }

    @Override
    public ImageView getAdTagView() {
        return (ImageView) rootView.findViewById(R.id.native_interction_ad_tag);
    }

    @Override
    public TextView getTitleView() {
        return null;
    }

    @Override
    public TextView getDescView() {
        return (TextView) rootView.findViewById(R.id.ad_des);
    }

    @Override
    public View getCloseView() {
        return rootView.findViewById(R.id.close_btn);
    }

    @Override
    public ImageView getAdLogoView() {
        return null;
    }

    @Override
    public int getStyleType() {
        return 1;
    }


    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_interction_style_5;
    }

    @Override
    public TextView getAdButton() {
        return adButton;
    }

    @Override
    public TextView getCountdownView() {
        return rootView.findViewById(R.id.countdown_tv);
    }

    @Override
    public void startCountdown() {
        // The countdown TextView, not the ad button, is handed to the listener as its view.
        startCountdownListener(new CountdownListener(getCountdownView()));
    }

    public static class CountdownListener extends BaseCountdownListener {

        public CountdownListener(TextView clickView) {
            super(clickView);
        }

        @Override
        public void onCountdown(int countdown) {
            TextView clickView = getClickView();
            if (clickView != null) {
                // The remaining seconds are inserted with %d and shown in the highlight colour
                // through Html.fromHtml.
                clickView.setText(Html.fromHtml(String.format("限时<font color=\"#FFF700\">%d秒</font>领取", countdown)));
            }
            // The text is still written for a negative count, and the view is then hidden.
            if (countdown < 0) {
                ViewUtils.hideView(clickView);
            }
        }
    }
}
