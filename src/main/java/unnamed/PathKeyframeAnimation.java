/*
 * Animates a PointF along the Path held by each PathKeyframe, placing the point at the given
 * fraction of the path's length. A value callback can override the result. The PathMeasure is
 * rebuilt only when the keyframe changes.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;

import java.util.List;

public class PathKeyframeAnimation extends BaseKeyframeAnimation<PointF> {
  public PathKeyframe lastKeyframe;
  // Used to cache the value to be returned.
  public final PointF point = new PointF();
  public final float[] position = new float[2];
  public PathMeasure pathMeasure;

  public PathKeyframeAnimation(List<? extends Keyframe<PointF>> keyframes) {
    super(keyframes);
    this.pathMeasure = new PathMeasure();
  }

  @Override public PointF getValue(Keyframe<PointF> keyFrame, float keyframeProgress) {
    PathKeyframe pathKeyframe = (PathKeyframe) keyFrame;

    Path path = pathKeyframe.getPath();

    if (path == null) {
      // With no path, the keyframe's start value is returned unchanged.
      return keyFrame.startValue;
    }

    if (valueCallback != null) {
      PointF value = (PointF) valueCallback.getValueInternal(pathKeyframe.startFrame, pathKeyframe.endFrame,
          pathKeyframe.startValue, pathKeyframe.endValue,
          getLinearCurrentKeyframeProgress(), keyframeProgress,
          getInterpolatedCurrentKeyframeProgress());
      // A null from the callback falls through to the path computation below.
      if (value != null) {
        return value;
      }
    }

    if (lastKeyframe != pathKeyframe) {
      // Measure the path again only when the keyframe changes.
      pathMeasure.setPath(path, false);
      lastKeyframe = pathKeyframe;
    }

    float pathLength = pathMeasure.getLength();
    // Example: a path of length 200 at progress 0.25 gives distance 50. The same point object is
    // returned on each call, so the next call overwrites its value.
    float distance = keyframeProgress * pathLength;
    pathMeasure.getPosTan(distance, position, null);
    point.set(position[0], position[1]);
    return point;
  }
}
