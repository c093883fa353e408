/*
 * Measures two-finger rotation. The first finger is recorded on the initial down and the second on
 * a pointer down. Each later move with both present stores in angleDelta the signed turn, in
 * degrees, of the line between them since the previous move, and then notifies the listener, which
 * reads it through getAngleDelta. Lifting either finger stops updates.
 */
package unnamed;

import android.view.MotionEvent;

import androidx.annotation.NonNull;

public class RotationGestureDetector {

    public static final int INVALID_POINTER_ID = -1;
    public float fx;
    public float fy;
    public float sx;
    public float sy;
    public OnRotationListener listener;
    public float angleDelta;

    /**
     * These hold pointer indices from findPointerIndex, not ids. They are passed straight to
     * getX(int) and getY(int), and -1 means that finger is absent.
     */
    public int pointerId1;
    public int pointerId2;

    public boolean isFirstTouch;

    public RotationGestureDetector(OnRotationListener listener) {
        this.listener = listener;

        pointerId1 = INVALID_POINTER_ID;
        pointerId2 = INVALID_POINTER_ID;
    }

    /**
     * Takes the atan2 angle, in degrees, of the line from the second point to the first, before
     * and after the move, and returns their wrapped difference.
     */
    public final float computeAngleDelta(
            float fx1,
            float fy1,
            float fx2,
            float fy2,
            float sx1,
            float sy1,
            float sx2,
            float sy2
    ) {
        float angle1 = (float) Math.atan2((fy1 - fy2), (fx1 - fx2));
        float angle2 = (float) Math.atan2((sy1 - sy2), (sx1 - sx2));

        return normalizeAngle((float) Math.toDegrees(angle1), (float) Math.toDegrees(angle2));
    }

    public boolean onTouchEvent(@NonNull MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                sx = event.getX();
                sy = event.getY();
                pointerId1 = event.findPointerIndex(event.getPointerId(0));
                angleDelta = 0.0F;
                isFirstTouch = true;
                break;

            case MotionEvent.ACTION_POINTER_UP:
                pointerId2 = INVALID_POINTER_ID;
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                fx = event.getX();
                fy = event.getY();
                pointerId2 = event.findPointerIndex(
                        event.getPointerId(event.getActionIndex()));
                angleDelta = 0.0F;
                isFirstTouch = true;
                break;

            case MotionEvent.ACTION_MOVE:
                if (pointerId1 != INVALID_POINTER_ID && pointerId2 != INVALID_POINTER_ID &&
                        event.getPointerCount() > pointerId2) {
                    float nsx = event.getX(pointerId1);
                    float nsy = event.getY(pointerId1);
                    float nfx = event.getX(pointerId2);
                    float nfy = event.getY(pointerId2);

                    // The first move after a down only records positions with a zero delta. Deltas
                    // therefore always compare two consecutive move events, never the down
                    // coordinates.
                    if (isFirstTouch) {
                        angleDelta = 0;
                        isFirstTouch = false;
                    } else {
                        // The return value is dropped because normalizeAngle has already written
                        // it into angleDelta, which the listener reads.
                        computeAngleDelta(fx, fy, sx, sy, nfx, nfy, nsx, nsy);
                    }

                    if (listener != null) {
                        listener.onRotate(this);
                    }
                    fx = nfx;
                    fy = nfy;
                    sx = nsx;
                    sy = nsy;
                }
                break;

            case MotionEvent.ACTION_UP:
                pointerId1 = INVALID_POINTER_ID;
                break;
        }
        return true;
    }

    /**
     * Example: from 170 to -170 gives -340, which is shifted by 360 to 20, so crossing the ±180
     * seam reads as a small turn.
     */
    public final float normalizeAngle(float angleFrom, float angleTo) {
        angleDelta = (angleTo % 360) - (angleFrom % 360);

        if (angleDelta < -180.0f)
            angleDelta += 360.0f;
        else if (angleDelta > 180.0f)
            angleDelta -= 360.0f;

        return angleDelta;
    }

    public float getAngleDelta() {
        return angleDelta;
    }

    public interface OnRotationListener {
        boolean onRotate(RotationGestureDetector detector);
    }

    public static class NoOpRotationListener
            implements OnRotationListener {
        @Override
        public boolean onRotate(RotationGestureDetector detector) {
            return false;
        }
    }
}
