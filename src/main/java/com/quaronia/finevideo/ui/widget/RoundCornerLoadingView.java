/*
 * Draws a rounded-rectangle outline as a loading indicator. A background stroke covers the whole
 * contour, and a progress stroke grows with progress from 0 to 1. onSizeChanged rebuilds both
 * contours from the current size, radius and stroke width. onDraw then uses PathMeasure to cut the
 * visible piece out of the progress contour, wrapping past the contour's end back to its start.
 * setProgress only moves forward, and resetProgress returns it to zero.
 */
package com.quaronia.finevideo.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.quaronia.finevideo.R;

public class RoundCornerLoadingView extends View {

    public Paint bgPaint;
    public Paint progressPaint;

    public Path bgPath; // 背景路径
    public Path progressPath; // 进度条 path

    public int radius = 0; // 圆角半径
    /**
     * 0 is a fully transparent colour, so the background contour stays invisible until a colour is
     * set; onDraw overwrites the green set in the constructor.
     */
    public int progressBgColor = 0; // 进度条底色
    public int progressColor; // 进度条颜色
    public float progress = 0; // 进度条值
    public int progressWidth = dpToPx(1); // 进度条宽度
    public boolean roundProgress = true; // 进度条两端是否是圆角

    public RoundCornerLoadingView(Context context) {
        this(context, null);
    }

    public RoundCornerLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundCornerLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        bgPaint.setColor(Color.GREEN);
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setStrokeWidth(progressWidth);

        progressColor = ContextCompat.getColor(context, R.color.color_FF009D);
        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        progressPaint.setColor(progressColor);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(progressWidth);

        bgPath = new Path(); // 背景矩形
        progressPath = new Path(); // 进度条矩形
    }

    /**
     * Like setProgressWidth, this changes the contours only when onSizeChanged next rebuilds them;
     * onDraw also reads radius for the wrapped segment.
     */
    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setProgressBgColor(int progressBgColor) {
        this.progressBgColor = progressBgColor;
    }

    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
    }

    public void setProgressWidth(int progressWidth) {
        this.progressWidth = progressWidth;
    }

    public void setRoundProgress(boolean roundProgress) {
        this.roundProgress = roundProgress;
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.drawColor(Color.TRANSPARENT);

        if (roundProgress) {
            bgPaint.setStrokeCap(Paint.Cap.ROUND);
            progressPaint.setStrokeCap(Paint.Cap.ROUND);
        }
        bgPaint.setColor(progressBgColor); // 设置底色
        bgPaint.setStrokeWidth(progressWidth);
        progressPaint.setColor(progressColor);
        progressPaint.setStrokeWidth(progressWidth);
        canvas.drawPath(bgPath, bgPaint);

        // 绘制进度条左外向内衍生
        PathMeasure pathMeasure = new PathMeasure(progressPath, false);
        float pathLength = pathMeasure.getLength();
        // stopD is the share of the contour length to cover; drawing starts progressBase pixels
        // into the contour.
        float stopD = progress * pathLength;
        Path dst = new Path();
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        int progressBase = width == height ? width : height;
        pathMeasure.getSegment(progressBase, progressBase + stopD, dst, true);
        canvas.drawPath(dst, progressPaint);

        // fa is the progress at which the first segment reaches the contour's end, ignoring corner
        // rounding. Example: width 200 and height 100 give fa = 500 / 600 ≈ 0.83; the segment
        // starts at 100 and ends at 100 + 0.83 × 600 ≈ 600, the perimeter.
        float fa = (width * 2 + height) * 1f / ((width + height) * 2 * 1f);
        if (progress >= fa) {
            // 绘制进度条右外向内衍生
            Path dst2 = new Path();
            float overflowLength = (progress - fa) * pathLength;
            // The remaining length is drawn again from the contour's start, extended by radius.
            pathMeasure.getSegment(0, radius + overflowLength, dst2, true);
            canvas.drawPath(dst2, progressPaint);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 尺寸变化时清除旧的路径，避免叠加
        bgPath.reset();
        progressPath.reset();
        // Insetting by half the stroke width, using integer division, keeps the stroke inside the
        // view bounds; the two contours run in opposite directions.
        bgPath.addRoundRect(new RectF(progressWidth / 2, progressWidth / 2, w - progressWidth / 2, h - progressWidth / 2), radius, radius, Path.Direction.CCW);
        progressPath.addRoundRect(new RectF(progressWidth / 2, progressWidth / 2, w - progressWidth / 2, h - progressWidth / 2), radius, radius, Path.Direction.CW);
    }

    public void setProgress(float progress) {
        // Smaller values are ignored, and once progress reaches exactly 1 no further value is
        // accepted until resetProgress.
        if (progress < this.progress || this.progress == 1) return;
        this.progress = progress;
        postInvalidate();
    }

    public void resetProgress() {
        this.progress = 0;
        postInvalidate();
    }

    public int dpToPx(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }
}
