/*
 * Turns raw touches on one view into higher-level callbacks: single tap, double tap, left-half or
 * right-half vertical scroll, horizontal scroll, and release. The view's touch listener passes
 * each event to a GestureDetector that is built around an anonymous scroll listener and a
 * double-tap listener. On ACTION_UP or ACTION_CANCEL the touch listener also reports release and
 * clears the three scroll-mode flags. Those flags lock one touch into a single mode: once a side
 * scroll has started, later horizontal movement cannot switch it to horizontal, and a horizontal
 * scroll stays horizontal until release. Every callback is skipped while no GestureCallback is
 * set.
 */
package unnamed;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.blankj.utilcode.util.ScreenUtils;

public class GestureController {

    public static final String TAG = "kh1";
    public final GestureDetector.OnGestureListener gestureCallback;
    public Context context;
    public GestureDetector gestureDetector;
    public View gestureView;
    public GestureCallback gestureListener;
    /**
     * Mode flags for the current touch. onScroll sets them, and only the touch listener clears
     * them, when the touch ends or is cancelled.
     */
    public boolean horizontalScrolling = false;
    public boolean rightSideScrolling = false;
    public boolean leftSideScrolling = false;
    /**
     * Allow user to scroll
     */
    public boolean scrollEnabled = true;

    public GestureController(Context mContext, View gestureView) {
        gestureCallback = new GestureDetector.OnGestureListener() {
            // X of the latest down event. onScroll compares this value with the screen midpoint
            // rather than the current position, so the side picked at touch-down holds for the
            // whole gesture.
            private float downX;

            @Override
            public boolean onDown(MotionEvent e) {
                // The touch listener returns the detector's result, so returning true here for the
                // down event keeps the view receiving the rest of the gesture.
                downX = e.getX();
                return true;
            }

            @Override
            public void onShowPress(MotionEvent e) {
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return false;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Null events are ignored. While scrolling is disabled every scroll step is
                // swallowed here, but taps and release are still reported.
                if (!scrollEnabled || e1 == null || e2 == null) {
                    return false;
                }

                // Check if the scrolling is horizontal or vertical
                boolean isHorizontalScroll = Math.abs(distanceX) > Math.abs(distanceY);

                // distanceX and distanceY are deltas for a single step, so this test runs again on
                // every step. For example, distanceX -12 with distanceY 5 counts as horizontal.
                if (isHorizontalScroll) {
                    if (!rightSideScrolling && !leftSideScrolling) {
                        // If no side scroll is active yet, start horizontal scrolling
                        horizontalScrolling = true;
                    }
                }

                // Horizontal reports pass the start x (e1) and the current x (e2), not the step
                // delta. Otherwise the side follows downX against half the screen width. On a
                // screen 1080 pixels wide the midpoint is 540: a down at x=300 goes left and one
                // at x=800 goes right. A down at exactly 540 matches neither branch, so nothing is
                // reported, yet the method still returns true.
                if (horizontalScrolling) {
                    // Horizontal scrolling
                    if (getGestureCallback() != null) {
                        getGestureCallback().onHorizontalScroll(e1.getX(), e2.getX());
                    }
                } else if (downX < ScreenUtils.getScreenWidth() / 2f) {
                    // Left side of the screen
                    leftSideScrolling = true;
                    if (getGestureCallback() != null) {
                        getGestureCallback().onLeftSideScroll(e1.getY(), e2.getY());
                    }
                } else if (downX > ScreenUtils.getScreenWidth() / 2f) {
                    // Right side of the screen
                    rightSideScrolling = true;
                    if (getGestureCallback() != null) {
                        getGestureCallback().onRightSideScroll(e1.getY(), e2.getY());
                    }
                }

                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                return false;
            }
        };
        context = mContext;
        this.gestureView = gestureView;
        initGestureDetector();
    }

    public final void initGestureDetector() {
        // Rebuilds the detector and replaces the view's touch listener. The constructor calls this
        // only after context and gestureView are assigned, and this method needs both.
        gestureDetector = new GestureDetector(context, gestureCallback);

        // Reset the scroll state once the touch ends or is cancelled
        gestureView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    // Release is reported before the flags are cleared, so the callback can still
                    // read the mode the gesture was in.
                    if (getGestureCallback() != null) {
                        getGestureCallback().onTouchRelease();
                    }
                    leftSideScrolling = false;
                    rightSideScrolling = false;
                    horizontalScrolling = false;
                }
                // Up and cancel events still go to the detector, so tap and double-tap detection
                // keep working; the detector's result becomes the listener's return value.
                return getGestureDetector().onTouchEvent(event);
            }
        });

        // GestureDetector confirms a single tap only after the double-tap timeout passes with no
        // second tap. A double tap reports onDoubleTap instead, so the two callbacks do not both
        // fire for one double tap.
        gestureDetector.setOnDoubleTapListener(new GestureDetector.OnDoubleTapListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (getGestureCallback() != null) {
                    getGestureCallback().onSingleTap();
                }
                return false;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (getGestureCallback() != null) {
                    getGestureCallback().onDoubleTap();
                }
                return false;
            }

            @Override
            public boolean onDoubleTapEvent(MotionEvent e) {
                return false;
            }
        });
    }

    private GestureCallback getGestureCallback() {
        return gestureListener;
    }

    public void setGestureCallback(GestureCallback gestureListener) {
        this.gestureListener = gestureListener;
    }

    /**
     * Affects only onScroll; taps and release keep being reported.
     */
    public void setScrollEnabled(boolean enable) {
        scrollEnabled = enable;
    }

    private GestureDetector getGestureDetector() {
        return gestureDetector;
    }

    /**
     * On every scroll step, downY and downX carry the gesture's starting coordinate, and scrollY
     * and moveX carry the current one, both from MotionEvent positions.
     */
    public interface GestureCallback {
        void onDoubleTap();

        void onSingleTap();

        void onLeftSideScroll(float downY, float scrollY);

        void onRightSideScroll(float downY, float scrollY);

        void onHorizontalScroll(float downX, float moveX);

        void onTouchRelease();
    }
}
