/*
 * Draws a TextView's text in a horizontal two-colour gradient. When the gradient is switched off
 * through setDrawGradient, the text is drawn the normal way.
 */
package com.quaronia.finevideo.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class GradientColorTextView extends AppCompatTextView {
    public Rect textBounds = new Rect();
    public boolean drawGradient = true;

    public GradientColorTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public void onDraw(Canvas canvas) {
        if (drawGradient) {
            int width = getMeasuredWidth();
            Paint paint = getPaint();
            String text = getText().toString();
            paint.getTextBounds(text, 0, text.length(), textBounds);

            // The gradient spans the whole view width rather than just the text, so short text
            // shows only part of the colour range.
            Shader shader = new LinearGradient(0, 0, width, 0,
                    new int[]{0xFFFFF1DB, 0xFFF8C268}, // 设置渐变颜色
                    null, Shader.TileMode.REPEAT);
            paint.setShader(shader);

            // super.onDraw is skipped on this path, so this call alone draws the text. With width
            // 200 and text width 80, x is 60, and the baseline is moved 6 px up from the centred
            // position.
            canvas.drawText(text, getMeasuredWidth() / 2 - textBounds.width() / 2,
                    getMeasuredHeight() / 2 + textBounds.height() / 2 - 6,
                    paint);
        } else {
            // The view's own Paint keeps the gradient shader, so it is cleared before the normal
            // draw.
            getPaint().setShader(null);
            super.onDraw(canvas);

        }

    }

    public void setDrawGradient(boolean isDraw) {
        // invalidate makes the new mode show on the next draw.
        this.drawGradient = isDraw;
        invalidate();
    }


}
