/*
 * Adds nothing to FrameLayout: each of the three constructors forwards its arguments unchanged, so
 * measuring, layout, drawing and touch handling all come from FrameLayout as is.
 */
package com.quaronia.finevideo.ui.widget.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Layout behind a banner page's background image (BannerBgView); it stacks its children like a
 * FrameLayout.
 */
public class RevealLayout extends FrameLayout {
    public RevealLayout(Context context) {
        super(context);
    }

    public RevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RevealLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
