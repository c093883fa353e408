/*
 * Detects vertical drags over the layout and reports each one as an up or down swipe to a
 * SwipeListener. Touch events reach the GestureDetector in two ways: from onInterceptTouchEvent
 * while children can still take the gesture, and from onTouchEvent once the layout handles the
 * gesture itself. The shared gestureListener turns each scroll step into a swipe call.
 * Interception is left to LinearLayout, so children keep their touches.
 */
package com.quaronia.finevideo.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class GestureLinearLayout extends LinearLayout {
    /**
     * Both touch paths call this detector, so it is created in the constructor before any touch
     * can arrive.
     */
    public GestureDetector gestureDetector;
    public static final int SWIPE_THRESHOLD = 20;
    public static final int NEGATIVE_SWIPE_THRESHOLD = -20;
    public static final int SWIPE_DOWN = 0;
    public static final int SWIPE_UP = 1;
    public SwipeListener swipeListener;
    public final GestureDetector.OnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return super.onFling(e1, e2, velocityX, velocityY);
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (swipeListener != null) {
                // GestureDetector passes distanceY as previous Y minus current Y. A finger that
                // moves down 25 px between two scroll events gives -25 and a SWIPE_DOWN. Steps
                // between -20 and 20 report nothing, and a long drag can report many swipes.
                if (distanceY < NEGATIVE_SWIPE_THRESHOLD) {
                    swipeListener.onSwipe(SWIPE_DOWN);
                } else if (distanceY > SWIPE_THRESHOLD) {
                    swipeListener.onSwipe(SWIPE_UP);
                }
            }
            return true;
        }
    };

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        gestureDetector.onTouchEvent(ev);
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The down event already reached the detector during interception; later events arrive
        // here only when no child took the gesture.
        if (event.getActionMasked() != MotionEvent.ACTION_DOWN) {
            gestureDetector.onTouchEvent(event);
        }
        return super.onTouchEvent(event);
    }

    public GestureLinearLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GestureLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Being clickable lets super.onTouchEvent take ACTION_DOWN, so later events keep coming to
        // onTouchEvent.
        setClickable(true);
        gestureDetector = new GestureDetector(context, gestureListener);
    }

    /**
     * The listener set here gets both SWIPE_DOWN and SWIPE_UP.
     */
    public void setOnSwipeDownListener(SwipeListener swipeListener) {
        this.swipeListener = swipeListener;
    }

    public interface SwipeListener {
        void onSwipe(int direction);
    }
}
