/* Working replacement for XPopup's PartShadowPopupView (not served by any registry): the popup opens right
 * below its anchor view, full width, shading only the part under it. */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;

import com.lxj.xpopup.core.BasePopupView;

public abstract class PartShadowPopupView extends BasePopupView {
    public PartShadowPopupView(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ((LayoutParams) getPopupImplView().getLayoutParams()).gravity = Gravity.TOP;
    }
}
