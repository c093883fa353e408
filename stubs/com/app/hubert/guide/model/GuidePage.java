/* Working replacement for NewbieGuide's GuidePage (not served by any registry): one guide page, a layout
 * shown over the screen. */
package com.app.hubert.guide.model;

import androidx.annotation.LayoutRes;

public class GuidePage {
    private int layoutResId;

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    public GuidePage setLayoutRes(@LayoutRes int layoutResId) {
        this.layoutResId = layoutResId;
        return this;
    }

    public int getLayoutResId() {
        return layoutResId;
    }
}
