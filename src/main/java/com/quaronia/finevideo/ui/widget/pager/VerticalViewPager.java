/*
 * Makes a horizontal ViewPager page vertically in two parts. The page transformer moves every page
 * from its horizontal slot to the matching vertical one. Touch events have their axes swapped, so
 * ViewPager's horizontal drag logic reacts to vertical finger movement. scrollEnabled gates both
 * touch paths. The guide animation drives the same paging through ViewPager's fake-drag calls
 * instead of touch events.
 */
package com.quaronia.finevideo.ui.widget.pager;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * 上下翻页的 ViewPager：页面按 Y 方向排布，触摸事件交换 X/Y 后交给 ViewPager 处理。
 */
public class VerticalViewPager extends ViewPager {
    /**
     * Length of the guide animation in milliseconds, passed to ValueAnimator.setDuration.
     */
    public static final long GUIDE_DURATION = 600L;
    /**
     * While false, both touch methods return false at once, so swipes never move the pager;
     * stopScroll and resumeScroll flip it.
     */
    public boolean scrollEnabled = true;

    public VerticalViewPager(@NonNull Context context) {
        this(context, null);
    }

    public VerticalViewPager(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        setPageTransformer(true, new VerticalPageTransformer());
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    /**
     * Maps the point proportionally across the two axes, so a touch at 25% of the height lands at
     * 25% of the width. With a 1080x1920 view, y 480 becomes x 270. The event is changed in place
     * and returned, and before the first layout (zero size) it is left as it is.
     */
    public MotionEvent swapXY(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();
        if (width > 0 && height > 0) {
            float newX = (ev.getY() / height) * width;
            float newY = (ev.getX() / width) * height;
            ev.setLocation(newX, newY);
        }
        return ev;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!scrollEnabled) {
            return false;
        }
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        // A second swap restores the original coordinates, so the children that receive the event
        // next still see it as it arrived.
        swapXY(ev);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!scrollEnabled) {
            return false;
        }
        return super.onTouchEvent(swapXY(ev));
    }

    /** 翻到下一页 */
    public void scrollToNextPage() {
        if (getAdapter() != null && getCurrentItem() < getAdapter().getCount() - 1) {
            setCurrentItem(getCurrentItem() + 1, true);
        }
    }

    /** 引导动画：把下一页拉出一截再放回，提示可以上滑 */
    public void scrollToNextPageAfterGuide() {
        // Nothing happens when there is no adapter, when the current page is the last one, or when
        // beginFakeDrag refuses to start.
        if (getAdapter() == null || getCurrentItem() >= getAdapter().getCount() - 1 || !beginFakeDrag()) {
            return;
        }
        // Uses the width, not the height, because ViewPager still scrolls horizontally inside; a
        // 900 px wide pager pulls the next page out by 300 px.
        final float distance = getWidth() / 3f;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, distance, 0f);
        animator.setDuration(GUIDE_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            float last = 0f;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                if (isFakeDragging()) {
                    // Each delta is the previous value minus the current one, so the first half
                    // drags by negative amounts toward the next page and the second half gives the
                    // same total back.
                    fakeDragBy(last - value);
                }
                last = value;
                if (animation.getAnimatedFraction() >= 1f && isFakeDragging()) {
                    endFakeDrag();
                }
            }
        });
        animator.start();
    }

    public void stopScroll() {
        scrollEnabled = false;
    }

    public void resumeScroll() {
        scrollEnabled = true;
    }

    public static class VerticalPageTransformer implements PageTransformer {
        @Override
        public void transformPage(@NonNull View page, float position) {
            // Pages more than one slot from the current page are hidden instead of moved.
            if (position < -1 || position > 1) {
                page.setAlpha(0f);
            } else {
                page.setAlpha(1f);
                // 抵消 ViewPager 的横向位移，改成纵向
                page.setTranslationX(page.getWidth() * -position);
                page.setTranslationY(position * page.getHeight());
            }
        }
    }
}
