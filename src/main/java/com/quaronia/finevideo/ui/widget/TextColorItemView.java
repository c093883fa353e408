/*
 * Draws one colour swatch as a circle centred in the view, used as a selectable option. The colour
 * string is parsed into the shared paint when set, and onDraw switches that paint between fill and
 * stroke to draw either a filled disc or, when selected, a smaller disc inside an outline ring.
 * Sizes are fixed dp values converted to pixels at construction.
 */
package com.quaronia.finevideo.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import unnamed.ScreenUtils;

public class TextColorItemView extends View {

    public Paint paint = new Paint();

    /**
     * Must be a string Color.parseColor accepts; otherwise it throws IllegalArgumentException.
     */
    public String textColor = "#ffffff";
    public boolean colorSelected = false;

    /**
     * Half of a 33dp diameter, so the full circle is 33dp across.
     */
    public int radius = ScreenUtils.dp2px(33.0F) / 2;
    public int strokeWidth = ScreenUtils.dp2px(2.0F);
    public int highlightWidth = ScreenUtils.dp2px(4.0F);

    public TextColorItemView(Context context) {
        this(context, null, 0);
    }

    public TextColorItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextColorItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint(context);
    }

    public final void initPaint(Context context) {
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor(textColor));
        // Stroke width only affects the outline rings; fills ignore it.
        paint.setStrokeWidth(strokeWidth);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();

        if (isColorSelected()) {
            paint.setStyle(Paint.Style.FILL);
            // Selected look: a disc of half the radius inside a full-radius ring, both in the
            // swatch colour.
            canvas.drawCircle(width >> 1, height >> 1,  radius >> 1, paint);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawCircle(width >> 1, height >> 1, radius, paint);
        } else {
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(width >> 1, height >> 1, radius, paint);

            // White would vanish on a light background, so outline it in grey
            if ("#ffffff".equals(textColor)) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(Color.parseColor("#BDBDBD"));
                canvas.drawCircle(width >> 1, height >> 1, radius, paint);
                // Restores the swatch colour so the next draw uses it again instead of the grey.
                paint.setColor(Color.parseColor(textColor));
            }
        }
    }

    public void setColorSelected(boolean colorSelected) {
        this.colorSelected = colorSelected;
        invalidate();
    }

    public boolean isColorSelected() {
        return colorSelected;
    }

    public void setTextColor(String color) {
        this.textColor = color;
        // Parsing happens here rather than in onDraw, so a bad string fails at this call.
        paint.setColor(Color.parseColor(color));
        invalidate();
    }

    public String getTextColor() {
        return textColor;
    }
}
