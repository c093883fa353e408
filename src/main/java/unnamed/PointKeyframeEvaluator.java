/*
 * Linearly interpolates a 2-D point between a keyframe's start and end values, unless an attached
 * value callback supplies its own result; the computed point is written into one shared instance.
 */
package unnamed;

import java.util.List;

public class PointKeyframeEvaluator extends BaseKeyframeAnimation<PointValue> {

  public PointKeyframeEvaluator(List<Keyframe<PointValue>> keyframes) {
    super(keyframes);
  }

  /**
   * Reused on every call, so a returned point is overwritten by the next interpolate call, and
   * callers that keep it must copy it.
   */
  public final PointValue reusablePointValue = new PointValue();

  @Override
  public PointValue interpolate(Keyframe<PointValue> keyframe, float keyframeProgress) {
    // Both ends are required, even when a value callback would supply the result.
    if (keyframe.startValue == null || keyframe.endValue == null) {
      throw new IllegalStateException("Missing values for keyframe.");
    }
    PointValue startValue = keyframe.startValue;
    PointValue endValue = keyframe.endValue;

    if (valueCallback != null) {
      PointValue value = valueCallback.getValue(
          keyframe.startFrame,
          keyframe.endFrame,
          startValue,
          endValue,
          keyframeProgress,
          getLinearCurrentKeyframeProgress(),
          getInterpolatedCurrentKeyframeProgress());
      // A null from the callback falls through to the default interpolation.
      if (value != null) {
        return value;
      }
    }

    // Each axis is interpolated separately by keyframeProgress; for example, start (0, 10) and end
    // (10, 30) at progress 0.25 gives (2.5, 15).
    reusablePointValue.set(
        MathUtils.lerp(startValue.getX(), endValue.getX(), keyframeProgress),
        MathUtils.lerp(startValue.getY(), endValue.getY(), keyframeProgress));
    return reusablePointValue;
  }
}
