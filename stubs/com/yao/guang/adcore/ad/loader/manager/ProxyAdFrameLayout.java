package com.yao.guang.adcore.ad.loader.manager;

import android.content.Context;
import android.widget.FrameLayout;

/*
 * Stand-in for the ad SDK's risk-control frame that AdRiskController puts around an ad page's
 * content: plain, it only holds the content.
 */
public class ProxyAdFrameLayout extends FrameLayout {

    public ProxyAdFrameLayout(Context context) {
        super(context);
    }
}
