/* Working replacement for ConvenientBanner's CBViewHolderCreator (not served by any registry). */
package com.bigkoo.convenientbanner.holder;

import android.view.View;

public interface CBViewHolderCreator {
    int getLayoutId();

    Holder createHolder(View itemView);
}
