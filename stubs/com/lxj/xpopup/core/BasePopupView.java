/* Working replacement for XPopup's BasePopupView (not served by any registry): a view that inflates its
 * getImplLayoutId() once, calls onCreate(), and shows in a PopupWindow at its anchor or centred; only the
 * members the app uses. */
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public abstract class BasePopupView extends FrameLayout {
    /** Shadow drawn behind the popup when hasShadowBg is on. */
    public static final int SHADOW_COLOR = 0x7F000000;

    protected View popupImplView;
    public View atView;
    public boolean hasShadowBg = true;
    private boolean created;
    private PopupWindow window;

    public BasePopupView(Context context) {
        super(context);
    }

    protected abstract int getImplLayoutId();

    public View getPopupImplView() {
        return popupImplView;
    }

    /** Called once, after the layout from getImplLayoutId() is inflated. */
    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    public boolean isShow() {
        return window != null && window.isShowing();
    }

    public BasePopupView show() {
        if (!created) {
            popupImplView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
            addView(popupImplView);
            created = true;
            onCreate();
        }
        if (isShow()) {
            return this;
        }
        setBackgroundColor(hasShadowBg ? SHADOW_COLOR : Color.TRANSPARENT);
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        // Shown in a focusable PopupWindow with no show or dismiss animation, unlike XPopup, which
        // animates its popups in and out.
        window = new PopupWindow(this, ViewGroup.LayoutParams.MATCH_PARENT, popupHeight(), true);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setOutsideTouchable(true);
        window.setOnDismissListener(this::onDismiss);
        setOnClickListener(v -> dismiss());
        popupImplView.setClickable(true);
        if (atView != null) {
            window.showAsDropDown(atView);
        } else {
            View root = getRootFrom(getContext());
            if (root != null) {
                window.showAtLocation(root, Gravity.CENTER, 0, 0);
            }
        }
        onShow();
        return this;
    }

    protected int popupHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    public void dismiss() {
        if (window != null && window.isShowing()) {
            window.dismiss();
        }
    }

    private static View getRootFrom(Context context) {
        while (context instanceof android.content.ContextWrapper) {
            if (context instanceof android.app.Activity) {
                return ((android.app.Activity) context).getWindow().getDecorView();
            }
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
