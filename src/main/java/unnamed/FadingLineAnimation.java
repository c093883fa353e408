/*
 * Fades the alpha of the paint used to stroke one line. The end points are stored relative to
 * their midpoint, startFade sets the alpha range and starts the animation, and applyTransformation
 * updates the paint each frame. draw strokes the line with whatever alpha was last applied.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.util.Random;

/**
 * Fades the alpha of a line drawn between two points.
 */
public class FadingLineAnimation extends Animation {
    public int color;
    public PointF center;
    public PointF startPoint;
    public PointF endPoint;
    public final Paint paint = new Paint();
    public float randomDelay;
    public float fromAlpha = 1.0f;
    public float toAlpha = 0.4f;

    public FadingLineAnimation(int color, PointF startPoint, PointF endPoint,
            int lineColor, int strokeWidth) {
        this.color = color;
        this.center = new PointF((startPoint.x + endPoint.x) /2.0f,
                (startPoint.y + endPoint.y) /2.0f);
        // These are offsets from center, so draw puts the line at its original place only when the
        // canvas has already been translated to center.
        this.startPoint = new PointF(startPoint.x - center.x,
                startPoint.y - center.y);
        this.endPoint = new PointF(endPoint.x - center.x, endPoint.y - center.y);
        setColor(lineColor);
        setStrokeWidth(strokeWidth);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void randomizeDelay(int range) {
        Random random = new Random();
        // Gives range minus a value in 0..range-1, so 1..range; for range 10 the delay is 1 to 10.
        // nextInt throws when range is not positive.
        randomDelay = -(random.nextInt(range)) + range;
    }

    public void startFade(float fromAlpha, float toAlpha) {
        this.fromAlpha = fromAlpha;
        this.toAlpha = toAlpha;
        super.start();
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        // Linear interpolation; with the defaults 1.0 to 0.4, an interpolatedTime of 0.5 gives
        // 0.7.
        float delta = fromAlpha + (toAlpha - fromAlpha) * interpolatedTime;
        setAlpha(delta);
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    public void setAlpha(float alpha) {
        // Maps 0..1 to 0..255 with truncation, so 0.7 becomes 178.
        paint.setAlpha((int) (255 * alpha));
    }

    public void draw(Canvas canvas) {
        canvas.drawLine(startPoint.x, startPoint.y,endPoint.x, endPoint.y, paint);
    }

    public void setStrokeWidth(int width) {
        paint.setStrokeWidth(width);
    }
}
