/*
 * Shows a splash-style native ad in a fixed layout with a circular countdown around the close
 * button. setNativeDate binds the views, sizes the progress ring and builds a three-second
 * animator whose natural end clicks the close button, then shows the layout. After layout, a
 * background image is shown or hidden by the screen's shape and the countdown starts. When the
 * banner image loads, a blurred copy fills the background. The animator field is shared by these
 * steps and by cancelAnimator, which stops the countdown without triggering the close.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.yao.guang.R;
import com.yao.guang.pack.view.CircleProgressView2;

import java.util.concurrent.TimeUnit;

public class SplashStyle1View extends NativeAdHolder {
    public ImageView backgroundImage;
    public CircleProgressView2 progressView;
    public View closeButton;

    /**
     * Built in setNativeDate and cleared by cancelAnimator; null means no countdown is pending, so
     * both start and cancel check it.
     */
    public ValueAnimator animator;

    public SplashStyle1View(Context context, ViewGroup view) {
        super(context, view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_splash_style_layout_1;
    }

    @Override
    public View getCloseView() {
        return closeButton;
    }

    @Override
    public ImageView getSecondaryImageView() {
        return null;
    }

    @Override
    public TextView getTitleView() {
        return (TextView) rootView.findViewById(R.id.sceneadsdk_default_ad_title);
    }

    @Override
    public TextView getSubtitleView() {
        return (TextView)rootView.findViewById(R.id.ad_subtitle);
    }


    @Override
    public TextView getButtonView() {
        return (TextView)rootView.findViewById(R.id.default_btn);
    }

    @Override
    public ViewGroup getBannerContainer() {
        return (ViewGroup) rootView.findViewById(R.id.fl_ad_img);
    }

    @NonNull
    @Override
    public View getAdLayoutView() {
        return rootView.findViewById(R.id.sceneadsdk_splash_ad_layout_other);
    }

    @Override
    public ImageView getAdTagView() {
        return (ImageView)rootView.findViewById(R.id.ad_tag);
    }

    @Override
    public ImageView getIconView() {
        return (ImageView)rootView.findViewById(R.id.ad_icon);
    }


    /**
     * Expects setNativeDate to have bound backgroundImage and built the animator; the follow-up is
     * posted to the banner container so it runs after layout, when measured sizes are known.
     */
    public void showSplashAdLayout() {
        final ViewGroup bannerLayout = getBannerContainer();
        final View layoutToView = rootView.findViewById(R.id.sceneadsdk_splash_ad_layout_other);
        layoutToView.setVisibility(View.VISIBLE);
        bannerLayout.post(new Runnable() {
            @Override
            public void run() {
                fitBackgroundAndStart();
            }
        });
    }

    public void fitBackgroundAndStart() {
        if (rootView != null) {
            // Height over width of the root view; e.g. 1080 wide by 2400 high gives about 2.22,
            // above 16/9 (about 1.78), so the background shows. A zero width gives Infinity, which
            // shows it, or NaN when height is also zero, which compares false and hides it.
            float bannerLayoutRatio = 1.0f * rootView.getMeasuredHeight() / rootView.getMeasuredWidth();
            if (bannerLayoutRatio > 16 / 9f) {
                ViewUtils.show(backgroundImage);
            } else {
                ViewUtils.hide(backgroundImage);
            }
        }

        // The countdown starts only once the layout is visible and measured.
        if (animator != null) {
            animator.start();
        }
    }

    public void cancelAnimator() {
        if (animator != null) {
            // Listeners go first because cancelling a ValueAnimator also calls onAnimationEnd,
            // which would otherwise click the close button.
            animator.removeAllUpdateListeners();
            animator.removeAllListeners();
            animator.cancel();
            // Clearing the field makes later calls here and in fitBackgroundAndStart do nothing.
            animator = null;
        }
    }

    @Override
    public void notifyAdClicked() {
        BannerLayoutParams bannerLayoutParams = new BannerLayoutParams(getBannerContainer()) {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, ImageView imageView) {
                super.onBitmapLoaded(bitmap, imageView);
                // Runs after the superclass has handled the bitmap; a null blur result hides the
                // background rather than leaving it blank.
                Bitmap blurBitmap = blurBitmap(imageView.getContext(), bitmap);
                if (blurBitmap != null) {
                    backgroundImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    backgroundImage.setImageBitmap(blurBitmap);
                } else {
                    ViewUtils.hide(backgroundImage);
                }
            }
        };
        bannerLayoutParams.setMode(1);
        setBannerLayout(bannerLayoutParams);
    }

    /**
     * Returns a new ARGB_8888 bitmap of the input's size, blurred and covered with a color, or
     * null if any step throws; the finally block destroys the RenderScript context in every case,
     * including after the successful return.
     */
    public Bitmap blurBitmap(Context context, Bitmap bitmap) {

        RenderScript rs = null;
        try {
            //Create an empty output image for process
            Bitmap output = Bitmap.createBitmap(bitmap.getWidth(),
                    bitmap.getHeight(), Bitmap.Config.ARGB_8888);

            rs = RenderScript.create(context.getApplicationContext());

            Allocation tmpIn = Allocation.createFromBitmap(rs, bitmap);
            Allocation tmpOut = Allocation.createFromBitmap(rs, output);

            ScriptIntrinsicBlur theIntrinsic = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            // ScriptIntrinsicBlur accepts radii above 0 and up to 25.
            theIntrinsic.setRadius(5f);
            theIntrinsic.setInput(tmpIn);
            theIntrinsic.forEach(tmpOut);

            // The blurred pixels stay in the output allocation until copied back into the bitmap.
            tmpOut.copyTo(output);

            Canvas canvas = new Canvas(output);
            canvas.drawColor(Color.parseColor("#80666666"));
            return output;

        } catch (Exception e) {
            // Blur failed; fall through and return null
        } finally {
            if (rs != null) {
                rs.destroy();
            }
        }
        return null;
    }


    @Override
    public void setNativeDate(NativeAdRenderer<?> adRenderer) {
        // Views are bound first so getCloseView and the animator callbacks below see non-null
        // fields.
        progressView = (CircleProgressView2) rootView.findViewById(R.id.sceneadsdk_splash_ad_close_progress);
        closeButton = rootView.findViewById(R.id.close_btn);
        backgroundImage = (ImageView) rootView.findViewById(R.id.sceneadsdk_splash_ad_iv_bg);

        Context context = progressView.getContext();
        int processWidth = context.getResources().getDimensionPixelOffset(R.dimen.yg_sdk_splash_style_close_progress_width);
        progressView.setProcessColor(ContextCompat.getColor(context, R.color.yg_sdk_splash_style_close_progress_color));
        progressView.setProcessWidth((float) processWidth);

        ViewGroup.LayoutParams adjustLayoutParams = closeButton.getLayoutParams();
        if (adjustLayoutParams instanceof ViewGroup.MarginLayoutParams) {
            // Insets the button by half the ring's stroke on every side, e.g. an 8 px stroke gives
            // 4 px margins.
            int adjustMargin = (int) (processWidth / 2f);
            ((ViewGroup.MarginLayoutParams) adjustLayoutParams).setMargins(adjustMargin, adjustMargin, adjustMargin, adjustMargin);
            closeButton.setLayoutParams(adjustLayoutParams);
        }
        // Animates 0 to 1 over three seconds, feeding the fraction to the ring; on a natural end
        // it performs a click on the close button, as a user tap would.
        animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // ofFloat makes the animated value a Float, so the cast holds.
                float progress = (Float) animation.getAnimatedValue();
                progressView.updateProcess(progress);
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                closeButton.performClick();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.setDuration(TimeUnit.SECONDS.toMillis(3L));
        // The superclass binds the ad between building the animator and handing it to the ring;
        // showSplashAdLayout then starts it after layout.
        super.setNativeDate(adRenderer);
        progressView.setAnimator(animator);
        showSplashAdLayout();
    }


}
