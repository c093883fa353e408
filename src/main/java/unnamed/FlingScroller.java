/*
 * Computes scroll positions over time in two modes: a fixed-length scroll eased by viscousFluid or
 * a given Interpolator, and a fling. For a fling, the duration and distance come from the start
 * velocity, and the progress follows a precomputed spline table. The caller starts a motion with
 * startScroll or fling, then calls computeScrollOffset each frame and reads getCurrX and getCurrY
 * until it returns false. All timing uses AnimationUtils.currentAnimationTimeMillis measured from
 * mStartTime. With flywheel on, a new fling that is still in progress in the same direction adds
 * the remaining velocity.
 */
package unnamed;

import android.content.Context;
import android.view.ViewConfiguration;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

public class FlingScroller {
    public static final int SCROLL_MODE = 0;
    public static final int FLING_MODE = 1;

    public static final int DEFAULT_DURATION = 250;

    /**
     * Equals ln(0.75)/ln(0.9), which is about 2.7305; it is used as the exponent base in the fling
     * duration and distance formulas.
     */
    public static float DECELERATION_RATE = (float) (Math.log(0.75) / Math.log(0.9));

    public static final int NB_SAMPLES = 100;
    /**
     * Holds fling progress at 101 evenly spaced times t = i/100, from 0 at index 0 to 1 at index
     * 100.
     */
    public static final float[] SPLINE_POSITION = new float[NB_SAMPLES + 1];
    public static float PHYSICAL_COEFFICIENT = 800.0f;
    public static float INFLEXION = 0.4f;
    public static float ONE_MINUS_INFLEXION = 1.0f - INFLEXION;
    public static float VISCOUS_FLUID_SCALE = 8.0f;
    public static float VISCOUS_FLUID_NORMALIZE;

    static {
        // the search start carries over from one sample to the next
        float start = 0.0f;

        // For each t, x is found by bisection until 3x(1-x)((1-x)INFLEXION +
        // x·ONE_MINUS_INFLEXION) + x³ is within 1e-5 of t. The stored position is then 3x(1-x) +
        // x³ for that x.
        for (int i = 0; i <= NB_SAMPLES; i++) {
            float t = i / (float) NB_SAMPLES;
            float end = 1.0f;
            float x;
            float coef;

            while (true) {
                x = start + (end - start) / 2.0f;
                coef = 3.0f * x * (1.0f - x);
                float tx = coef * ((1.0f - x) * INFLEXION + x * ONE_MINUS_INFLEXION) + x * x * x;
                if (Math.abs(tx - t) < 1E-5) break;
                if (tx > t) {
                    end = x;
                } else {
                    start = x;
                }
            }
            SPLINE_POSITION[i] = coef + x * x * x;
        }
        // Pinned to exactly 1, so the end of a fling lands on its final position.
        SPLINE_POSITION[NB_SAMPLES] = 1.0f;
    }

    static {
        // must be set to 1.0 (used in viscousFluid())
        VISCOUS_FLUID_NORMALIZE = 1.0f;
        // viscousFluid(1) is first evaluated with the normalizer at 1, giving about 0.99942.
        // Storing its reciprocal, about 1.00058, makes viscousFluid(1.0) return 1 from then on.
        VISCOUS_FLUID_NORMALIZE = 1.0f / viscousFluid(1.0f);
    }

    public final float mPpi;
    public int mMode;
    public int mStartX;
    public int mStartY;
    public int mFinalX;
    public int mFinalY;
    public int mMinX;
    public int mMaxX;
    public int mMinY;
    public int mMaxY;
    public int mCurrX;
    public int mCurrY;
    public long mStartTime;
    public int mDuration;
    public float mDurationReciprocal;
    public float mDeltaX;
    public float mDeltaY;
    public boolean mFinished;
    public Interpolator mInterpolator;
    public boolean mFlywheel;
    public float mCurrVelocity;
    public float mFlingFriction;


    public FlingScroller(Context context) {
        this(context, null);
    }

    public FlingScroller(Context context, Interpolator interpolator) {
        this(context, interpolator, true);
    }

    public FlingScroller(Context context, Interpolator interpolator, boolean flywheel) {
        mFinished = true;
        mInterpolator = interpolator;
        // density × 160 gives pixels per inch; for example, density 2 gives 320.
        mPpi = context.getResources().getDisplayMetrics().density * 160.0f;
        mFlingFriction = getSplineDeceleration(ViewConfiguration.getScrollFriction());
        mFlywheel = flywheel;
    }

    public final void setmFriction(float friction) {
        this.mFlingFriction = getSplineDeceleration(friction);
    }

    /**
     * The input is scaled by 8. Inputs below 1/8 use x − (1 − e^−x). Larger inputs blend from
     * 0.36787945 toward 1 using 1 − e^(1−x), and the result is then normalized. For example, 0.5
     * becomes 4, then 1 − e^−3 ≈ 0.9502, then 0.3679 + 0.9502 × 0.6321 ≈ 0.9685, and about 0.969
     * after normalizing.
     */
    public static float viscousFluid(float x) {
        x *= VISCOUS_FLUID_SCALE;
        if (x < 1.0f) {
            x -= (1.0f - (float) Math.exp(-x));
        } else {
            float start = 0.36787945f;
            x = 1.0f - (float) Math.exp(1.0f - x);
            x = start + x * (1.0f - start);
        }
        x *= VISCOUS_FLUID_NORMALIZE;
        return x;
    }

    public void startScroll(int startX, int startY, int dx, int dy) {
        startScroll(startX, startY, dx, dy, DEFAULT_DURATION);
    }

    /**
     * A duration of 0 or less makes the first computeScrollOffset jump straight to the final
     * position, since timePassed is never below it.
     */
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        mFinished = false;
        mDuration = duration;
        mStartTime = AnimationUtils.currentAnimationTimeMillis();
        mStartX = startX;
        mStartY = startY;
        mFinalX = startX + dx;
        mFinalY = startY + dy;
        mDeltaX = dx;
        mDeltaY = dy;
        mMode = SCROLL_MODE;
        mDurationReciprocal = 1.0f / mDuration;
    }

    public void abortAnimation() {
        mCurrX = mFinalX;
        mCurrY = mFinalY;
        mFinished = true;
    }

    /**
     * Each velocity's sign must match the direction of travel on its axis, so a zero velocity
     * matches only an axis with no travel.
     */
    public boolean isScrollingInDirection(float xvel, float yvel) {
        return !mFinished && Math.signum(xvel) == Math.signum(mFinalX - mStartX)
                && Math.signum(yvel) == Math.signum(mFinalY - mStartY);
    }

    /**
     * Returns false only when the motion was already finished; the call that reaches the end still
     * returns true.
     */
    public boolean computeScrollOffset() {
        if (mFinished) {
            return false;
        }

        int timePassed = (int) (AnimationUtils.currentAnimationTimeMillis() - mStartTime);

        if (timePassed < mDuration) {
            switch (mMode) {
                case SCROLL_MODE:
                    // For example, 100 ms into a 250 ms scroll gives a ratio of 0.4, which the
                    // easing curve then maps to a distance fraction.
                    float timePassedRatio = timePassed * mDurationReciprocal;
                    float distanceCoef;
                    if (mInterpolator == null) {
                        distanceCoef = viscousFluid(timePassedRatio);
                    } else {
                        distanceCoef = mInterpolator.getInterpolation(timePassedRatio);
                    }
                    mCurrX = mStartX + Math.round(distanceCoef * mDeltaX);
                    mCurrY = mStartY + Math.round(distanceCoef * mDeltaY);
                    break;

                case FLING_MODE:
                    // interpolate between the two nearest spline samples
                    float t = (float) timePassed / mDuration;
                    // t < 1 here because timePassed < mDuration, so index is at most 99 and index
                    // + 1 stays inside the table. For example, t = 0.253 gives index 25, and the
                    // position lies 30% of the way from sample 25 to sample 26.
                    int index = (int) (t * NB_SAMPLES);
                    float tInf = index / (float) NB_SAMPLES;
                    float tSup = (index + 1) / (float) NB_SAMPLES;
                    float dInf = SPLINE_POSITION[index];
                    float dSup = SPLINE_POSITION[index + 1];
                    float splineCoef = dInf + (t - tInf) / (tSup - tInf) * (dSup - dInf);

                    mCurrX = mStartX + Math.round((mFinalX - mStartX) * splineCoef);
                    // Pin to mMinX <= mCurrX <= mMaxX
                    mCurrX = Math.min(mCurrX, mMaxX);
                    mCurrX = Math.max(mCurrX, mMinX);

                    mCurrY = mStartY + Math.round(splineCoef * (mFinalY - mStartY));
                    // Pin to mMinY <= mCurrY <= mMaxY
                    mCurrY = Math.min(mCurrY, mMaxY);
                    mCurrY = Math.max(mCurrY, mMinY);

                    // A fling can end early when the pinned position already equals the final one.
                    if (mCurrX == mFinalX && mCurrY == mFinalY) {
                        mFinished = true;
                    }
                    break;
                default:
                    break;
            }
        } else {
            // Once the duration has passed, both axes snap to their finals and the motion is
            // marked finished.
            mCurrX = mFinalX;
            mCurrY = mFinalY;
            mFinished = true;
        }
        return true;
    }

    public void setFinalY(int newY) {
        mFinalY = newY;
        // mDeltaY is what scroll mode reads; fling mode reads mFinalY directly, so both stay
        // consistent.
        mDeltaY = mFinalY - mStartY;
        mFinished = false;
    }

    public void setFinalX(int newX) {
        mFinalX = newX;
        mDeltaX = mFinalX - mStartX;
        mFinished = false;
    }

    /**
     * Results are pinned to minX..maxX and minY..maxY, and mDurationReciprocal is left unchanged
     * because fling mode does not use it.
     */
    public void fling(int startX, int startY, int velocityX, int velocityY,
                      int minX, int maxX, int minY, int maxY) {
        // Continue a potential fling in progress
        if (mFlywheel && !mFinished) {
            // The current speed is split along the old direction of travel and added only when
            // both axis signs agree with the new velocity.
            float oldVel = getCurrVelocity();

            float dx = (float) (mFinalX - mStartX);
            float dy = (float) (mFinalY - mStartY);
            float hyp = (float) Math.sqrt(dx * dx + dy * dy);

            float ndx = dx / hyp;
            float ndy = dy / hyp;

            float oldVelocityX = ndx * oldVel;
            float oldVelocityY = ndy * oldVel;
            if (Math.signum(velocityX) == Math.signum(oldVelocityX) &&
                    Math.signum(velocityY) == Math.signum(oldVelocityY)) {
                velocityX += oldVelocityX;
                velocityY += oldVelocityY;
            }
        }

        mMode = FLING_MODE;
        mFinished = false;

        float velocity = (float) Math.sqrt(velocityX * velocityX + velocityY * velocityY);

        mCurrVelocity = velocity;

        // l = ln(INFLEXION·v/800). For v = 4000, l = ln 2 ≈ 0.693, which gives a duration of
        // 1000·e^(0.693/1.7305) ≈ 1492 ms and a distance of 800·e^(1.5779·0.693) ≈ 2388 px. For v
        // = 0, l is −infinity, so both come out as 0.
        final double l = Math.log(INFLEXION * velocity / PHYSICAL_COEFFICIENT);

        mDuration = (int) (1000.0 * Math.exp(l / (DECELERATION_RATE - 1.0)));
        mStartTime = AnimationUtils.currentAnimationTimeMillis();
        mStartX = startX;
        mStartY = startY;

        // With zero velocity the direction factors default to 1, but the distance is 0, so both
        // finals equal the start.
        float coeffX = velocity == 0 ? 1.0f : velocityX / velocity;
        float coeffY = velocity == 0 ? 1.0f : velocityY / velocity;

        int totalDistance =
                (int) (PHYSICAL_COEFFICIENT * Math.exp(DECELERATION_RATE / (DECELERATION_RATE - 1.0) * l));

        mMinX = minX;
        mMaxX = maxX;
        mMinY = minY;
        mMaxY = maxY;

        // Each axis gets its share of the distance along the velocity direction and is then
        // clamped to its range.
        mFinalX = startX + Math.round((float) totalDistance * coeffX);
        // Pin to mMinX <= mFinalX <= mMaxX
        mFinalX = Math.min(mFinalX, mMaxX);
        mFinalX = Math.max(mFinalX, mMinX);

        mFinalY = startY + Math.round((float) totalDistance * coeffY);
        // Pin to mMinY <= mFinalY <= mMaxY
        mFinalY = Math.min(mFinalY, mMaxY);
        mFinalY = Math.max(mFinalY, mMinY);
    }

    public final int getCurrX() {
        return mCurrX;
    }

    public final int getCurrY() {
        return mCurrY;
    }

    /**
     * Falls linearly from the fling's start speed. For example, 4000 with friction 1853.2 after
     * 500 ms gives 4000 − 1853.2·500/2000 ≈ 3536.7.
     */
    public float getCurrVelocity() {
        return mCurrVelocity - mFlingFriction * timePassed() / 2000.0f;
    }

    public final int getStartX() {
        return mStartX;
    }

    public final int getStartY() {
        return mStartY;
    }

    public final int getFinalX() {
        return mFinalX;
    }

    public final int getFinalY() {
        return mFinalY;
    }

    public final int getDuration() {
        return mDuration;
    }

    public final void setFinished(boolean finished) {
        mFinished = finished;
    }

    public final boolean isFinished() {
        return mFinished;
    }

    public final float getSplineDeceleration(float friction) {
        // Scales friction by pixels per inch and 386.0878. For example, ppi 320 and friction 0.015
        // give about 1853.2.
        return mPpi * 386.0878f * friction;
    }

    /**
     * The new duration is counted from the original start, so asking for 100 ms more at 300 ms
     * elapsed sets it to 400 ms.
     */
    public void extendDuration(int extendDuration) {
        int passed = timePassed();
        mDuration = passed + extendDuration;
        mDurationReciprocal = 1.0f / mDuration;
        mFinished = false;
    }

    public int timePassed() {
        return (int) (AnimationUtils.currentAnimationTimeMillis() - mStartTime);
    }
}
