/*
 * Keyframed list of point values whose evaluator is a PointKeyframeEvaluator over the current
 * keyframes, with a new one built on each call. The no-argument form starts from point (1, 1).
 */
package unnamed;

import java.util.List;

public class ColorAnimationValue extends KeyframeList<PointValue, PointValue> {
    public ColorAnimationValue() {
        this(new PointValue(1f, 1f));
    }

    public ColorAnimationValue(PointValue defaultValue) {
        super(defaultValue);
    }

    public ColorAnimationValue(List<Keyframe<PointValue>> keyframes) {
        super(keyframes);
    }

    @Override
    public Animation<PointValue, PointValue> getCurrentKeyframe() {
        return new PointKeyframeEvaluator(keyframes);
    }
}
