/* Working replacement for XPopup's XPopup.Builder (not served by any registry): sets a popup's anchor and
 * shadow and hands it back for show(); only the members the app uses. */
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;

public class XPopup {
    public static class Builder {
        private View atView;
        private boolean hasShadowBg = true;

        public Builder(Context context) {
        }

        public Builder atView(View view) {
            this.atView = view;
            return this;
        }

        public Builder hasShadowBg(boolean hasShadowBg) {
            this.hasShadowBg = hasShadowBg;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.atView = atView;
            popupView.hasShadowBg = hasShadowBg;
            return popupView;
        }
    }
}
