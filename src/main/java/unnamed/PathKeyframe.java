/*
 * Wraps a PointF keyframe and precomputes the path its value follows from start to end, using the
 * source keyframe's two path control points. The constructor copies the values, interpolator and
 * frame range, then computes the path once.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

import androidx.annotation.Nullable;

public class PathKeyframe extends Keyframe<PointF> {
    @Nullable public Path path;
    public final Keyframe<PointF> originalKeyframe;

    public PathKeyframe(AdEvent lottieComposition, Keyframe<PointF> keyframe) {
        super(lottieComposition, keyframe.startValue, keyframe.endValue, keyframe.interpolator,
                keyframe.startFrame, keyframe.endFrame);
        this.originalKeyframe = keyframe;
        computePath();
    }

    public void computePath() {
        // No path is built when endValue is null or both points coincide, so path stays null; a
        // null startValue with a non-null end still reaches createPath.
        boolean pointEqual = startValue != null && endValue != null && startValue.equals(endValue.x, endValue.y);
        if (endValue == null || pointEqual) {
            return;
        }
        path = PathUtils.createPath(startValue, endValue, originalKeyframe.pathCp1, originalKeyframe.pathCp2);
    }

    @Nullable public Path getPath() {
        return path;
    }
}
