/*
 * Mutable settings bag for one popup, covering dismissal behavior, the anchor view or touch point,
 * size, animation, shadow and colors, system-bar styling, position, padding and lifecycle. Callers
 * read and write the public fields directly; the only logic is getAnchorRect, which turns the
 * anchor view into a window-space rectangle.
 */
package unnamed;

import android.graphics.PointF;
import android.graphics.Rect;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;

import java.util.ArrayList;

public class PopupInfo {
    /**
     * These are boxed Booleans, so null can be assigned, and unboxing such a value throws
     * NullPointerException.
     */
    public Boolean autoDismiss = true,
            dismissOnTouchOutside = true,
            dismissOnBackPressed = true,
            hasShadow = true,
            destroyOnDismiss = false;
    //目标View，即参照物View
    public View atView = null;
    public int popupWidth, popupHeight;
    public PopupAnimation popupAnimation = null;
    public CustomAnimator popupAnimator = null;
    public PointF touchPoint = null;
    public int shadowBgColor;
    public float shadowRadius = 15;
    public int bgColor;
    public Boolean isLightStatusBar = false, animationEnabled = true;
    public int navigationBarColor;
    /**
     * Starts as null, not as an empty list.
     */
    public ArrayList<Rect> excludeRects;
    public PopupPosition popupPosition = null;
    public Lifecycle lifecycle;
    public Boolean isCenterHorizontal = false,
            isClickThrough = true,
            isDialogTop = true,
            isForceDismiss = false;

    /**
     * 获取atView在窗体中的坐标，
     * 以及宽高。
     */
    public Rect getAnchorRect() {
        // Requires a non-null, already measured atView, because measured sizes are 0 before
        // layout; a view at (40, 100) measured 200x50 gives Rect(40, 100, 240, 150).
        int[] anchorLocation = new int[2];
        atView.getLocationInWindow(anchorLocation);
        return new Rect(anchorLocation[0], anchorLocation[1], anchorLocation[0] + atView.getMeasuredWidth(), anchorLocation[1] + atView.getMeasuredHeight());
    }

    public int translationX, translationY;

    public int keyboardHeight;
    public boolean isShowShadow = true;
    public boolean isInterceptTouch;
    public boolean isAutoFocus = true;
    public boolean isDismissOnTouchOutsideDefault = true;
    public boolean isDragDismiss;
    public PopupCallback callback;
    public boolean isLightStatusBarFlag;
    public boolean isLightNavBar;
    public boolean isCoverActionBar;
    public boolean isHasBlur;
    public boolean isHasNavBar;
    public boolean isCancelable;
    public boolean isDestroyOnBackPressed;
    public boolean isVisible;
    public int paddingTop;
    public int maxHeight;
    /**
     * popupGravity starts at -1, while paddingBottom on the same line starts at 0.
     */
    public int popupGravity = -1, paddingBottom;
}
