/* Working replacement for the zhpan indicator's BaseIndicatorView (not served by any registry): follows a
 * ViewPager2's selected page; subclasses draw from getPageSize()/getCurrentPosition(). */
package com.zhpan.indicator.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public class BaseIndicatorView extends View {
    private int pageSize;
    private int currentPosition;

    /**
     * Only page selection is followed, and scroll offsets are ignored, unlike the zhpan indicator,
     * whose callback also tracks slide progress while scrolling.
     */
    private final ViewPager2.OnPageChangeCallback callback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            setCurrentPosition(position);
        }
    };

    public BaseIndicatorView(Context context) {
        this(context, null);
    }

    public BaseIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
        requestLayout();
        invalidate();
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
        invalidate();
    }

    public ViewPager2.OnPageChangeCallback getPageChangeCallback() {
        return callback;
    }
}
