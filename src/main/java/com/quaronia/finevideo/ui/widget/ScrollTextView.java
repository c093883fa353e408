/*
 * Shows a single line of text that scrolls as an endless marquee. Every constructor calls
 * initMarquee. isFocused always reports true, so the marquee runs without the view holding real
 * focus.
 */
package com.quaronia.finevideo.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * <pre>
 *     desc   : 会滚动的TextView
 * </pre>
 */
public class ScrollTextView extends AppCompatTextView {

    public ScrollTextView(Context context) {
        super(context);
        initMarquee();
    }

    public final void initMarquee() {
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // A repeat limit of -1 makes the marquee scroll without end.
        setMarqueeRepeatLimit(-1);
        setSingleLine(true);
    }

    public ScrollTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initMarquee();
    }

    public ScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initMarquee();
    }

    @Override
    public boolean isFocused() {
        return true;
    }
}
