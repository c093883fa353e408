/*
 * Interpolator that gives two humps and then rests at 0, so an animated value jumps out, falls
 * back, jumps lower and ends at its start.
 */
package unnamed;

import android.view.animation.Interpolator;

/**
 * 跳动
 */

public class BounceInterpolator implements Interpolator {


    @Override
    public float getInterpolation(float input) {
        /*
         * 两段开口向下的二次函数：
         * [0, 0.25)     y = -38.4*(x-0.125)^2+0.6，峰值 0.6
         * [0.5, 0.75)   y = -19.2*(x-0.625)^2+0.3，峰值 0.3
         * 其余区间返回 0
         */
        if ((input) < (1 / 4f)) {
            // At input 0 this gives -38.4 × 0.015625 + 0.6 = 0, and it is also 0 at 0.25, so the
            // hump joins the flat parts smoothly.
            float y = (float) Math.pow(input - 0.125, 2) * -38.4f + 0.6f;
            return y;
        }
        double d = input;
        if (d >= 0.5 && d < 0.75) {
            // At input 0.5 this gives -19.2 × 0.015625 + 0.3 = 0, and it is also 0 at 0.75.
            float y = (float) Math.pow(d - 0.625, 2) * -19.2f + 0.3f;
            return y;
        } else {
            return 0.0f;
        }
    }
}
