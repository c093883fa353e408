/*
 * Turns touches on a view into tap, one-finger pan and two-finger transform callbacks on a
 * listener. Each down records a timestamp; moves start counting as a pan only 150 ms after it, and
 * a second finger switches to free transform. For both gestures the first qualifying move records
 * start points and fires the start callback, and later moves report values measured from those
 * points, not from the previous move. A lift within 150 ms of the down is a tap; a later lift
 * fires the matching end callback, and both clear the stored points for the next gesture.
 */
package com.quaronia.finevideo.ui.widget;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.Calendar;

import unnamed.GeometryUtils;

/**
 * 按下后 150 毫秒内抬起则为单指点击事件；
 * 超过则为单指拖动，第二根手指按下后为双指自由变换
 */
public class TransformGestureView extends View implements View.OnTouchListener {

    public enum GestureType {
        kNone,
        kSingleTap,
        kPanGesture,
        kFreeTransformGesture
    }

    public interface TransformGestureListener {
        void onSingleTap(PointF point);

        void onPanStart(PointF point);

        void onPan(final PointF point, final PointF diffPoint);

        void onPanEnd();

        void onFreeTransformStart(final PointF midPoint);

        void onFreeTransform(final PointF midPoint, float deltaScale, float deltaAngle);

        void onFreeTransformEnd();
    }

    public GestureType gestureType;
    /**
     * Null means the current gesture has not yet recorded its start point; the next qualifying
     * move sets it and fires a start callback.
     */
    public PointF firstPoint;
    public PointF secondPoint;
    /**
     * Midpoint of the two fingers at transform start; it is not updated as they move.
     */
    public PointF midPoint;

    public TransformGestureListener listener;
    /**
     * Wall-clock milliseconds at the last ACTION_DOWN, the base for the 150 ms tap and pan
     * threshold.
     */
    public long mDownTime;

    public TransformGestureView(Context context) {
        this(context, null);
    }

    public TransformGestureView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TransformGestureView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The view listens to its own touches, and onTouch handles the whole event stream.
        setOnTouchListener(this);
        gestureType = GestureType.kNone;
    }

    public void setTransformGestureViewDelegate(TransformGestureListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The masked action is needed so second-finger down and up arrive as ACTION_POINTER_DOWN
        // and ACTION_POINTER_UP.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownTime = Calendar.getInstance().getTimeInMillis();
                gestureType = GestureType.kPanGesture;
                break;

            case MotionEvent.ACTION_MOVE:
                if (gestureType == GestureType.kPanGesture && Calendar.getInstance().getTimeInMillis() - mDownTime >= 150) {
                    boolean bRefreshFirstPoint = firstPoint == null;
                    if (bRefreshFirstPoint) {
                        firstPoint = new PointF(event.getX(), event.getY());
                    }

                    if (listener != null) {
                        if (bRefreshFirstPoint) {
                            listener.onPanStart(firstPoint);
                        } else {
                            // The diff is total travel since the pan started: a start at (100,
                            // 100) and a finger at (130, 90) reports (30, -10).
                            listener.onPan(new PointF(event.getX(), event.getY()),
                                    new PointF(event.getX() - firstPoint.x, event.getY() - firstPoint.y));
                        }
                    }
                } else if (gestureType == GestureType.kFreeTransformGesture && event.getPointerCount() >= 2) {
                    boolean bRefreshStartPoints = firstPoint == null;
                    if (bRefreshStartPoints) {
                        firstPoint = new PointF(event.getX(0), event.getY(0));
                        secondPoint = new PointF(event.getX(1), event.getY(1));
                    }

                    if (listener != null) {
                        if (bRefreshStartPoints) {
                            //首次移动时记录起始点的中点
                            midPoint = new PointF((firstPoint.x + secondPoint.x) / 2, (firstPoint.y + secondPoint.y) / 2);
                            listener.onFreeTransformStart(midPoint);
                        } else {
                            final PointF newFirstPoint = new PointF(event.getX(0), event.getY(0));
                            final PointF newSecondPoint = new PointF(event.getX(1), event.getY(1));

                            // Angle and scale compare the fingers' current vector with their
                            // vector at the first transform move, so both values are totals, not
                            // per-move steps.
                            float deltaAngle = GeometryUtils.angle(new PointF(secondPoint.x - firstPoint.x, secondPoint.y - firstPoint.y),
                                    new PointF(newSecondPoint.x - newFirstPoint.x, newSecondPoint.y - newFirstPoint.y));
                            // Fingers 100 px apart at start and 150 px apart now give deltaScale
                            // 1.5.
                            float deltaScale = GeometryUtils.distance(newSecondPoint, newFirstPoint) / GeometryUtils.distance(secondPoint, firstPoint);

                            listener.onFreeTransform(midPoint, deltaScale, deltaAngle);
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Only the second finger entering starts a transform; a third does not reset the
                // start points.
                if (event.getPointerCount() == 2) {
                    firstPoint = null;
                    secondPoint = null;
                    gestureType = GestureType.kFreeTransformGesture;
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
                // Raising the second finger within 150 ms of the first finger's down also counts
                // as a tap, reported at pointer 0's position.
                if (Calendar.getInstance().getTimeInMillis() - mDownTime < 150) {
                    gestureType = GestureType.kSingleTap;
                    if (listener != null) {
                        listener.onSingleTap(new PointF(event.getX(), event.getY()));
                    }
                } else {
                    if (listener != null) {
                        if (gestureType == GestureType.kPanGesture) {
                            listener.onPanEnd();
                        } else if (gestureType == GestureType.kFreeTransformGesture) {
                            listener.onFreeTransformEnd();
                        }
                    }
                    // Back at kNone, later moves are ignored until a new ACTION_DOWN sets the pan
                    // state again.
                    gestureType = GestureType.kNone;
                }

                firstPoint = null;
                secondPoint = null;
                break;
        }

        // Returning true claims every event, so the view receives the entire gesture.
        return true;
    }
}
