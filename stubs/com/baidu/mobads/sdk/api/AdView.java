package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.widget.FrameLayout;

/*
 * Stand-in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api), which no registry serves. It is an
 * ad service: it fills no ad. Loads report "no ad" through the listener the loader gave, and
 * nothing is shown.
 */
public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }
}
