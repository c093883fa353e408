/*
 * A keyframe list of Integer values whose getCurrentKeyframe builds a new IntegerKeyframeAnimator
 * over the stored keyframes on each call.
 */
package unnamed;

import java.util.List;

public class IntegerPipeline extends KeyframeList<Integer, Integer> {
	public IntegerPipeline(List<KeyframeEntry<Integer>> keyframes) {
		super(keyframes);
	}

	public IntegerPipeline() {
        super(100);
    }

    @Override
    public KeyframeAnimator<Integer, Integer> getCurrentKeyframe() {
        return new IntegerKeyframeAnimator(keyframes);
    }

}
