/*
 * Makes a RecyclerView share vertical drags with an outer container. A move is handed to the
 * listener instead of scrolling the list while the container still has room to collapse, or, when
 * the list is at its top, room to expand. The container's range and current scrollY must be pushed
 * in through the setters; routing decisions use those values as they were last set. The list's own
 * offset is kept by summing onScrolled deltas, and resetScroll zeroes it.
 */
package com.quaronia.finevideo.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 描述：与【CoordinatorLinearLayout】联动的列表。手指上滑时先把位移交给外层收起(外层 scrollY 到
 * maxParentScrollRange 为止)，列表在顶部时下滑再交给外层展开，其余情况列表自身滚动。
 * 位移通过【OnCoordinatorListener.onScroll】以 (方向 y, 位移 deltaY, 最大范围) 交出，
 * 与 CoordinatorLinearLayout.dispatchScroll 的参数一致 (Y_DOWN > 0, Y_UP < 0)。
 */
public class CoordinatorRecyclerView extends RecyclerView {

    private int maxParentScrollRange;
    /**
     * This is only updated through setCurrentParenScrollY; if the caller stops pushing values,
     * routing uses the stale one.
     */
    private int currentParentScrollY;
    /**
     * The running sum of onScrolled dy, reported to the listener after each scroll.
     */
    private int currentChildScrollY;
    private boolean isExpand = true;
    /**
     * True once a move in the current gesture went to the container; it decides whether UP or
     * CANCEL is consumed.
     */
    private boolean isDraggingParent;
    /**
     * Screen coordinates are used, which don't shift when the container moves this view.
     */
    private float lastY;
    private float downX;
    private float downY;
    private final int touchSlop;
    private OnCoordinatorListener listener;

    public CoordinatorRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public CoordinatorRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CoordinatorRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = e.getRawY();
                downX = e.getRawX();
                downY = e.getRawY();
                isDraggingParent = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float y = e.getRawY();
                // Positive when the finger moves up, e.g. lastY 500 and y 480 give 20.
                float deltaY = lastY - y;
                lastY = y;
                // 上滑: 外层未收起完时先收起外层; 下滑: 列表已在顶部且外层未展开完时展开外层
                boolean toParent = deltaY > 0
                        ? currentParentScrollY < maxParentScrollRange
                        : !canScrollVertically(-1) && currentParentScrollY > 0;
                if (toParent && listener != null) {
                    isDraggingParent = true;
                    listener.onScroll(-deltaY, deltaY, maxParentScrollRange);
                    // The event is consumed, so the list itself doesn't scroll for this move.
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // After a container drag the release is consumed and not passed to the list.
                if (isDraggingParent) {
                    isDraggingParent = false;
                    if (e.getAction() == MotionEvent.ACTION_UP && listener != null
                            && Math.abs(e.getRawX() - downX) < touchSlop && Math.abs(e.getRawY() - downY) < touchSlop) {
                        listener.onClickAt((int) e.getRawX(), (int) e.getRawY());
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(e);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // The offset is derived from deltas, so it is only correct if every scroll goes through
        // onScrolled or resetScroll.
        currentChildScrollY += dy;
        if (listener != null) {
            listener.onChildScrollChanged(currentChildScrollY);
        }
    }

    /** 外层可滚动的最大距离 */
    public void setMaxParentScrollRange(int maxParentScrollRange) {
        this.maxParentScrollRange = maxParentScrollRange;
    }

    /** 外层当前的 scrollY */
    public void setCurrentParenScrollY(int currentParentScrollY) {
        this.currentParentScrollY = currentParentScrollY;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public boolean isExpand() {
        return isExpand;
    }

    /** 外层展开后列表回到顶部 */
    public void resetScroll() {
        // Any fling is stopped before the jump so it can't move the list away from the top again;
        // the counter is then zeroed to match.
        stopScroll();
        scrollToPosition(0);
        currentChildScrollY = 0;
    }

    public void setOnCoordinatorListener(OnCoordinatorListener listener) {
        this.listener = listener;
    }

    public interface OnCoordinatorListener {
        void onScroll(float y, float deltaY, int maxParentScrollRange);

        void onClickAt(int x, int y);

        void onChildScrollChanged(int currentChildScrollY);
    }
}
