package unnamed;

import android.view.animation.Interpolator;

/**
 * An interpolator whose curve is based on exponential decay.
 */
public class FluidInterpolator implements Interpolator {
    /* Fluid constants */
    public final static float SCALE = 8.0f;

    /**
     * With ve = 8, fluidCurve(1) is about 0.99942, so this is about 1.00058 and maps input 1 to
     * output 1.
     */
    public final static float NORMALIZE = 1.0f / fluidCurve(1.0f);

    /**
     * Zero up to float rounding, because NORMALIZE * fluidCurve(1) is 1.
     */
    public final static float OFFSET = 1.0f - NORMALIZE * fluidCurve(1.0f);

    /* Fluid functions */
    public static float fluidCurve(float v) {
        // Both branches give about 0.36788 at ve = 1, so the curve is continuous.
        float ve = SCALE * v;
        if (ve < 1.0f) {
            // Exponential decay
            return ve - (1.0f - (float)Math.exp(-ve));
        } else {
            // Exponential approach to 1, continuing from the value reached at 1
            return (1.0f - (float)Math.exp(1.0f - ve)) * 0.63212055f + 0.36787945f;
        }
    }

    @Override
    public float getInterpolation(float v) {
        float fv = NORMALIZE * fluidCurve(v);

        if (fv <= 0.0f) {
            return fv;
        } else {
            return fv + OFFSET;
        }
    }
}
