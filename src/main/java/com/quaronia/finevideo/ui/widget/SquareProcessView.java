/*
 * Draws a rectangular progress indicator: a four-sided border plus a coloured stroke that grows
 * clockwise around the edges as progress rises. XML attributes set the colours and stroke width at
 * construction, and the paints and reusable paths are then built from them. Each onDraw stores the
 * canvas in a field, draws the border lines, then splits currentProgress into four per-edge
 * amounts that the edge helpers scale to pixels. totalProgress and segmentLength are static, so
 * all instances share them.
 */
package com.quaronia.finevideo.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.quaronia.finevideo.R;

import unnamed.ScreenUtils;

public class SquareProcessView extends View {

    public Context context;
    public int borderColor = Color.BLACK;
    public int progressColor = Color.RED;
    public float borderWidth = 15f;
    public float cornerRadius = 10f;
    public int currentProgress;
    public static int totalProgress = 100;
    public Paint borderPaint, progressPaint;
    public Path bottomPath, topPath, rightPath;
    /**
     * Integer division happens before widening to float: 100/4 gives 25, but a total of 10 would
     * give 2, not 2.5.
     */
    public static float segmentLength = totalProgress / 4;
    /**
     * Only set during onDraw; the draw helpers read this field instead of taking a canvas
     * parameter, so they can only run from there.
     */
    public Canvas canvas;

    public SquareProcessView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        readAttributes(attrs);
    }

    public final void drawBottomBorder() {
        Path path = new Path();
        path.moveTo(canvas.getWidth(), canvas.getHeight());
        path.lineTo(0, canvas.getHeight());
        canvas.drawPath(path, borderPaint);
    }

    // Progress runs clockwise: top, right, bottom, then left edge, one quarter each
    public final void drawProgress(int dataProgress) {
        // Example with the default segment of 25 and progress 60: the third branch gives top 25,
        // right 25, bottom 10, left 0. A value above totalProgress matches no branch and leaves
        // all four at zero.
        float top = 0, right = 0, bottom = 0, left = 0;
        if (dataProgress <= segmentLength) {
            top = dataProgress;
        } else if (dataProgress <= segmentLength * 2) {
            top = segmentLength;
            right = dataProgress - segmentLength;
        } else if (dataProgress <= segmentLength * 3) {
            top = segmentLength;
            right = segmentLength;
            bottom = dataProgress - segmentLength * 2;
        } else if (dataProgress <= totalProgress) {
            top = segmentLength;
            right = segmentLength;
            bottom = segmentLength;
            left = dataProgress - segmentLength * 3;
        }
        drawTopProgress(top);
        drawRightProgress(right);
        drawBottomProgress(bottom);
        drawLeftProgress(left);
    }

    public final void drawLeftProgress(float leftProgress) {
        bottomPath.reset();
        bottomPath.moveTo(0, canvas.getHeight());
        // Starts at the bottom-left corner and rises as leftProgress grows: for 10 of 25, y =
        // height/25 * 15 = 0.6 * height, so the line climbs 0.4 of the height. It reuses
        // bottomPath, which the reset above clears after drawBottomProgress drew with it.
        bottomPath.lineTo(0, canvas.getHeight() / segmentLength * Math.abs(leftProgress - segmentLength));
        canvas.drawPath(bottomPath, progressPaint);
    }

    public final void drawTopProgress(float topProgress) {
        topPath.reset();
        topPath.moveTo(0, 0);
        // Scales progress within the segment to pixels, so 25 of 25 reaches the full width.
        topPath.lineTo(canvas.getWidth() / segmentLength * topProgress, 0);
        canvas.drawPath(topPath, progressPaint);
    }

    public final void drawBottomProgress(float bottomProgress) {
        bottomPath.reset();
        bottomPath.moveTo(canvas.getWidth(), canvas.getHeight());
        // Runs leftward from the bottom-right corner; the end x shrinks as bottomProgress grows,
        // e.g. 10 of 25 ends at height/25 * 15.
        bottomPath.lineTo(canvas.getHeight() / segmentLength * Math.abs(bottomProgress - segmentLength), canvas.getHeight());
        canvas.drawPath(bottomPath, progressPaint);
    }

    public final void initBorderPaint() {
        borderPaint = new Paint();
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(borderWidth);
        borderPaint.setAntiAlias(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        // The progress paint and all paths are created here too, so this one call prepares
        // everything onDraw needs.
        initProgressPaint();
    }

    public final void initProgressPaint() {
        bottomPath = new Path();
        topPath = new Path();
        rightPath = new Path();
        progressPaint = new Paint();
        progressPaint.setColor(progressColor);
        progressPaint.setStrokeWidth(borderWidth);
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeJoin(Paint.Join.ROUND);
        progressPaint.setPathEffect(new CornerPathEffect(ScreenUtils.dp2px(8.0F)));
    }

    public final void drawLeftBorder() {
        Path path = new Path();
        path.moveTo(0, 0);
        path.lineTo(0, canvas.getHeight());
        canvas.drawPath(path, borderPaint);
    }

    /**
     * onDraw calls this before drawProgress, so the progress stroke is painted over the border.
     */
    public final void drawBorders() {
        drawTopBorder();
        drawRightBorder();
        drawBottomBorder();
        drawLeftBorder();
    }

    public final void drawRightBorder() {
        Path path = new Path();
        path.moveTo(canvas.getWidth(), 0);
        path.lineTo(canvas.getWidth(), canvas.getHeight());
        canvas.drawPath(path, borderPaint);
    }

    public final void drawTopBorder() {
        Path path = new Path();
        path.moveTo(0, 0);
        path.lineTo(canvas.getWidth(), 0);
        canvas.drawPath(path, borderPaint);
    }

    public final void readAttributes(AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SquareProcessView);
        // Indices are positions in R.styleable.SquareProcessView, not attribute IDs; each getter
        // falls back to the field's current value or a colour resource when the attribute is
        // absent.
        currentProgress = typedArray.getInteger(0, 0);
        borderColor = typedArray.getColor(2, ContextCompat.getColor(context, R.color.transparent));
        borderWidth = typedArray.getDimension(3, borderWidth);
        progressColor = typedArray.getColor(1, ContextCompat.getColor(context, R.color.colorAccent));
        cornerRadius = typedArray.getDimension(5, cornerRadius);
        // Must follow the reads so the paints pick up the XML colours and width; later changes to
        // these fields do not reach the paints.
        initBorderPaint();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.canvas = canvas;
        drawBorders();
        drawProgress(currentProgress);
    }

    public final void drawRightProgress(float rightProgress) {
        rightPath.reset();
        rightPath.moveTo(canvas.getWidth(), 0);
        // Grows downward from the top-right corner in proportion to rightProgress.
        rightPath.lineTo(canvas.getWidth(), canvas.getHeight() / segmentLength * rightProgress);
        canvas.drawPath(rightPath, progressPaint);
    }

    public void setCurrentPogress(int currentPogress) {
        currentProgress = currentPogress;
        // Schedules onDraw, which recomputes the edge split from the new value.
        invalidate();
    }

    public void setTotalProgress(int totalProgress) {
        SquareProcessView.totalProgress = totalProgress;
        // Static, so the new total applies to every instance; nothing is invalidated here, so the
        // view shows it only on its next onDraw.
        segmentLength = totalProgress / 4;
    }
}
