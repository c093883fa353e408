// Working replacement for BackgroundLibrary (com.noober.background), which no registry serves: own code
// written from this app's callers. This app's layouts set no bl_ attributes, so the view is its base view.
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;

/** A View that a layout names under BackgroundLibrary's class name. */
public class BLView extends android.view.View {
    public BLView(Context context) {
        super(context);
    }

    public BLView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BLView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
