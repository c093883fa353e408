/*
 * Holds parallel arrays of gradient stop positions and colors, and can overwrite them in place
 * with a blend of two other gradients.
 */
package unnamed;

import com.airbnb.lottie.utils.GammaEvaluator;

import com.airbnb.lottie.utils.MiscUtils;

public class ColorGradient {

    public final float[] positions;
    public final int[] colors;

    public ColorGradient(float[] positions, int[] colors) {
        this.positions = positions;
        this.colors = colors;
    }

    /**
     * Results go into this instance's own arrays, which must be at least as long as gradient0's.
     * Only the color counts are compared, so the position arrays are assumed to match them.
     */
    public void lerp(ColorGradient gradient0, ColorGradient gradient1, float t) {
        if (gradient0.colors.length != gradient1.colors.length) {
            throw new IllegalArgumentException("Cannot interpolate between gradients. Lengths vary (" + gradient0.colors.length + " vs " + gradient1.colors.length + ")");
        }
        for (int i = 0; i < gradient0.colors.length; i++) {
            positions[i] = MiscUtils.lerp(gradient0.positions[i], gradient1.positions[i], t);
            // At t = 0 each color equals gradient0's and at t = 1 it equals gradient1's. Values in
            // between come from Lottie's GammaEvaluator.
            colors[i] = GammaEvaluator.evaluate(t, gradient0.colors[i], gradient1.colors[i]);
        }
    }

    public int[] getColors() {
        return colors;
    }

    public int getCount() {
        return colors.length;
    }

    public float[] getPositions() {
        return positions;
    }
}
