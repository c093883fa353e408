// Working replacement for SmartRefreshHorizontal (com.scwang.smartrefresh.horizontal), which no registry serves:
// own code, only what this app's layouts and callers use.
package com.scwang.smartrefresh.horizontal;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/** A refresh layout around a horizontal list; it loads more when that list reaches its right end. */
public class SmartRefreshHorizontal extends SmartRefreshLayout {
    /**
     * No sideways pull is handled, unlike the library; only the parent's scroll check loads more.
     */
    public SmartRefreshHorizontal(Context context) {
        super(context);
    }

    public SmartRefreshHorizontal(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
