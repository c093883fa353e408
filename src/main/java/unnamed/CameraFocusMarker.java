/*
 * Draws an auto-focus marker from two views that createView inflates and stores, so createView
 * must run before either focus callback. On focus start the outer container shrinks into place
 * while the inner fill grows. On focus end both fade out after success; after failure the
 * container springs back out and then fades after a pause. Focus triggered by METHOD is ignored at
 * both start and end. All motion goes through animateMarker's ViewPropertyAnimator chain.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.PointF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.otaliastudios.cameraview.R;
import com.otaliastudios.cameraview.markers.AutoFocusTrigger;

/**
 * 聚焦标记器的实现类。
 * 对容器和填充两个视图做缩放与透明度动画。
 */
public class CameraFocusMarker implements FocusMarker {

    /**
     * Outer ring of the marker. Each focus starts it at scale 1.36 and animates it down to 1.
     */
    @VisibleForTesting
    public View container;
    /**
     * Inner fill. Each focus starts it at scale 0 and grows it to 1.
     */
    @VisibleForTesting
    public View fill;

    @Override
    public void onFocusStart(@NonNull AutoFocusTrigger trigger, @NonNull PointF where) {

        // Programmatic focus shows no marker. onFocusEnd skips the same trigger, so no half-run
        // animation is left.
        if (trigger == AutoFocusTrigger.METHOD) return;

        // Stops leftovers from a previous focus so the reset values below take effect.
        container.clearAnimation();
        fill.clearAnimation();

        container.setScaleX(1.36f);
        container.setScaleY(1.36f);
        container.setAlpha(1f);
        fill.setScaleX(0f);
        fill.setScaleY(0f);
        fill.setAlpha(1f);

        // Both views run 300 ms with no delay at full opacity: the container goes from 1.36 to 1
        // and the fill from 0 to 1.
        animateMarker(container, 1f, 1f, 300, 0, null);
        animateMarker(fill, 1f, 1f, 300, 0, null);
    }

    @Override
    public void onFocusEnd(@NonNull AutoFocusTrigger trigger, boolean success, @NonNull PointF where) {
        if (trigger == AutoFocusTrigger.METHOD) return;

        // On success both views keep scale 1 and fade to alpha 0 over 500 ms.
        if (success) {
            animateMarker(container, 1f, 0f, 500, 0, null);
            animateMarker(fill, 1f, 0f, 500, 0, null);
        } else {
            // On failure the fill shrinks and fades over 500 ms while the container grows back to
            // 1.36. Once the container finishes, it waits 1000 ms and then fades out over 200 ms.
            animateMarker(fill, 0f, 0f, 500, 0, null);
            animateMarker(container, 1.36f, 1f, 500, 0, new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    animateMarkerDelayed(container, 1.36f, 0f, 200, 1000, null);
                }
            });
        }
    }

    @Override
    @Nullable
    public View createView(@NonNull Context context, @NonNull ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.cameraview_layout_focus_marker, parent, false);
        container = view.findViewById(R.id.focusMarkerContainer);
        fill = view.findViewById(R.id.focusMarkerFill);
        return view;
    }

    public static void animateMarker(@NonNull View view, float scale, float alpha,
                                     long duration, long delay,
                                     @Nullable Animator.AnimatorListener listener) {
        // The view's animator is shared across calls. setListener replaces any earlier listener,
        // so passing null drops the one from a previous failure animation.
        view.animate()
                .scaleX(scale).scaleY(scale)
                .alpha(alpha)
                .setDuration(duration)
                .setStartDelay(delay)
                .setListener(listener)
                .start();
    }

    /**
     * Same as animateMarker; only the delay argument passed in makes it delayed.
     */
    public static void animateMarkerDelayed(View view, float scale, float alpha, long duration, long delay, Animator.AnimatorListener listener) {
        animateMarker(view, scale, alpha, duration, delay, listener);
    }
}
