/*
 * A LinearLayout that scrolls its own content between 0, the expanded position, and a scroll
 * range, the collapsed position. Callers feed drag deltas to dispatchScroll, which clamps and
 * applies them and reports the position. On release they call handleFling, which chooses an end
 * state and animates there with an OverScroller that computeScroll steps frame by frame.
 * isExpanded remembers the last chosen end state and decides which snap threshold applies, and the
 * listener hears positions, end-state changes and a delayed expanded signal.
 */
package com.quaronia.finevideo.ui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.OverScroller;

import androidx.annotation.Nullable;

/**
 * 描述：可在 0 与 mScrollRange 之间自身滚动的容器，松手后回弹到展开(0)或收起(mScrollRange)位置
 * 通过【onScrolled】回调【getScrollY】滑动距离
 */
public class CoordinatorLinearLayout extends LinearLayout {

    public int mScrollRange;
    public boolean isExpanded;

    public OverScroller mOverScroller;
    public int mMinimumVelocity; //惯性滑动的最小速度
    public static final int ANIMATION_DURATION = 500;
    public static final int SNAP_FRACTION_DIVISOR = 6; //除数越大，滑回(顶/底)判定临界值越小

    public ScrollListener mScrollListener;

    public CoordinatorLinearLayout(Context context) {
        this(context, null);
    }

    public CoordinatorLinearLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    //惯性滑动的最小速度，以及View回弹时的最大移动距离
    public CoordinatorLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mOverScroller = new OverScroller(context);
        mMinimumVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
        // The initial range is the screen width in pixels until dispatchScroll or setmScrollRange
        // replaces it.
        mScrollRange = context.getResources().getDisplayMetrics().widthPixels;
    }

    //获得顶/底临界点，越过则回弹
    public void handleFling(int velocityY) {
        int currentScrollY = getScrollY();
        // Already resting at either end, so no animation is started.
        if (currentScrollY == 0 || currentScrollY == mScrollRange) {
            return;
        }
        if (Math.abs(velocityY) > mMinimumVelocity) { //在滑动的情况下
            // The velocity is compared directly with the range; with a range of 1080, 1500
            // expands, -1500 collapses and 600 falls back to snapping by position.
            if (velocityY > mScrollRange || velocityY < -mScrollRange) { //滑动太快，超过总的滑动距离才动画
                animateToExpand(velocityY > mScrollRange);
            } else { //滑动距离刚好，根据当前位置判断
                snapToNearest(currentScrollY);
            }
        } else { //如果没有速度，直接根据当前位置判断
            snapToNearest(currentScrollY);
        }
    }

    //动画滚动到展开或收起位置
    public void animateToExpand(boolean isExpand) {
        isExpanded = isExpand;
        if (mScrollListener != null) {
            mScrollListener.onExpandChanged(isExpand);
            if (isExpanded) {
                // Fires after the animation length, and the posted runnable is not removed if the
                // state changes again before it runs.
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mScrollListener.onExpanded();
                    }
                }, ANIMATION_DURATION);
            }
        }
        if (!mOverScroller.isFinished()) {
            mOverScroller.abortAnimation();//停止上一次的移动动画
        }
        // With scrollY 300 and range 1080, expanding moves by -300 and collapsing by 780.
        int dy = isExpand ? (0 - getScrollY()) : (mScrollRange - getScrollY());
        //动画平移
        mOverScroller.startScroll(0, getScrollY(), 0, dy, ANIMATION_DURATION);
        postInvalidate();
    }

    //判断触摸点是否落在 view 的可见区域内
    public final boolean isPointInView(View view, int touchX, int touchY) {
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        return rect.contains(touchX, touchY);
    }

    //根据当前 scrollY 与临界值决定回弹到展开或收起
    public final void snapToNearest(int scrollY) {
        // With range 1080 the threshold is 180. When expanded, a scrollY below 180 springs back
        // open; when collapsed, anything below 900 opens.
        final int threshold = mScrollRange / SNAP_FRACTION_DIVISOR;
        if (isExpanded()) {
            animateToExpand(scrollY < threshold);//回弹
        } else {
            animateToExpand(scrollY < (mScrollRange - threshold));//回弹
        }
    }

    //Scroller 未结束时持续更新 scrollY
    @Override
    public void computeScroll() {
        //Scroller 仍在执行时返回 true，更新位置后重绘
        if (mOverScroller.computeScrollOffset()) {
            // Each frame copies the scroller's position and schedules another frame until
            // computeScrollOffset reports the animation is done.
            setScrollY(mOverScroller.getCurrY());
            postInvalidate();
        }
    }

    /**
     * 逻辑控制自身的滚动：移动方向+移动Y轴距离+最大滚动范围
     *
     * @param y                    方向：<= 0 时直接滚动，> 0 时仅在 scrollY 不为 0 时滚动
     * @param deltaY               Y轴位移量
     * @param maxParentScrollRange 最大滚动范围
     */
    public void dispatchScroll(float y, float deltaY, int maxParentScrollRange) {
        int mScrollY = getScrollY();
        int scrollY = (int) (mScrollY + deltaY);
        // The range follows the caller's latest maximum, which later snaps and animations also
        // use.
        if (mScrollRange != maxParentScrollRange) {
            mScrollRange = maxParentScrollRange;
        }
        // < 0时设为 0 不往顶部拉了， > mScrollRange时设为  mScrollRange 不往底部拉了
        if (scrollY > maxParentScrollRange) {
            scrollY = maxParentScrollRange;
        } else if (scrollY < 0) {
            scrollY = 0;
        }
        // Y_DOWN > 0, Y_UP < 0
        if (y <= 0) {
            setScrollY(scrollY);
        } else if (y > 0 && mScrollY != 0) {//y > 0 时，已滚动到 0 则不再移动
            setScrollY(scrollY);
        }
        if (mScrollListener != null) {
            //回调当前滚动距离
            mScrollListener.onScrolled(getScrollY());
        }
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public int getmScrollRange() {
        return mScrollRange;
    }

    public void setExpand(boolean expand) {
        isExpanded = expand;
    }

    public void setOnScrollListener(ScrollListener listener) {
        mScrollListener = listener;
    }

    public interface ScrollListener {
        void onScrolled(int y);

        void onExpandChanged(boolean expanded);

        void onExpanded();
    }

    public void setmScrollRange(int mScrollRange) {
        this.mScrollRange = mScrollRange;
    }

}
