/*
 * Value callback for PointF that, on each frame, linearly interpolates between the frame's start
 * and end points and then adds an offset taken from getValue.
 */
package unnamed;

import android.graphics.PointF;

import androidx.annotation.NonNull;

public class PointValueCallback extends ValueCallback<PointF> {
    /**
     * This one PointF is reused and returned on every call, so callers must copy it if they keep
     * it across frames.
     */
    public final PointF point = new PointF();

    public PointValueCallback() {
    }

    public PointValueCallback(@NonNull PointF staticValue) {
        super(staticValue);
    }

    // Interpolates between start and end, then shifts by the offset from getValue.
    @Override
    public final PointF computeValue(FrameInfo<PointF> frameInfo) {
        // Example: start (0,0), end (10,20) and progress 0.5 give (5,10). An offset of (1,1) then
        // makes the result (6,11).
        point.set(
                MathUtils.lerp(frameInfo.getStartValue().x, frameInfo.getEndValue().x, frameInfo.getProgress()),
                MathUtils.lerp(frameInfo.getStartValue().y, frameInfo.getEndValue().y, frameInfo.getProgress())
        );
        PointF offset = getValue(frameInfo);
        point.offset(offset.x, offset.y);
        return point;
    }

    public PointF getValue(FrameInfo<PointF> frameInfo) {
        // With the no-argument constructor and no value set, this throws unless a subclass
        // overrides getValue.
        if (value == null) {
            throw new IllegalArgumentException("You must provide a static value in the constructor , call setValue, or override getValue.");
        }
        return value;
    }
}
