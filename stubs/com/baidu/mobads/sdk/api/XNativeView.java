package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.widget.FrameLayout;

/*
 * Stand-in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api), which no registry serves. It is an
 * ad service: it fills no ad. Loads report "no ad" through the listener the loader gave, and
 * nothing is shown.
 */
public class XNativeView extends FrameLayout {
    private NativeResponse nativeItem;

    public XNativeView(Context context) {
        super(context);
    }

    public void setNativeItem(NativeResponse item) {
        nativeItem = item;
    }

    public void setShowProgress(boolean show) {
    }

    public void setProgressBarColor(int color) {
    }

    public void setProgressBackgroundColor(int color) {
    }

    public void setProgressHeightInDp(int height) {
    }

    /** There is never a video to play, so nothing is drawn. */
    public void render() {
    }
}
