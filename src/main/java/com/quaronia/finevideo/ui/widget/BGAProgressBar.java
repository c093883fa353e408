/*
 * A ProgressBar that draws itself as a horizontal bar or a ring, with an optional percentage
 * label, and otherwise falls back to the stock drawing. The constructor fills defaults, overrides
 * them from XML attributes, then derives the thicker stroke height. onMeasure must run before
 * onDraw, since it computes barWidth for the bar and the radius and arc bounds for the ring. Both
 * drawing paths share one Paint, resetting its colour, stroke and style before each stroke or text
 * draw, and regenerate the label text and its measured size on each call.
 */
package com.quaronia.finevideo.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ProgressBar;

import com.quaronia.finevideo.R;

public class BGAProgressBar extends ProgressBar {
    public enum Mode {
        System,
        Horizontal,
        Circle,
        Comet,
        Wave
    }
    public static final String TAG = BGAProgressBar.class.getSimpleName();

    public Paint paint;
    public Mode mode;
    public int textColor;
    public int textSize;
    /**
     * Gap in pixels between the reached bar, the label and the unreached bar.
     */
    public int textOffset;

    public int reachedColor;
    public int reachedBarHeight;

    public int unreachedColor;
    public int unreachedBarHeight;

    public int radius;
    public boolean hideText;
    public boolean roundCap;

    public Rect textBounds = new Rect();
    public String progressText;
    /**
     * Fixed in the constructor from the XML heights; it sets the ring's inset and its share of the
     * measured size.
     */
    public int maxBarHeight;
    /**
     * Track length without horizontal padding, set only by onMeasure in Horizontal mode.
     */
    public int barWidth;
    public int textWidth;
    public int textHeight;
    /**
     * Created and sized only by onMeasure in Circle mode; drawCircle relies on it being set.
     */
    public RectF circleBounds;

    public BGAProgressBar(Context context) {
        this(context, (AttributeSet)null);
    }

    public BGAProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.progressBarStyle);
    }

    public BGAProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initDefaults(context);
        this.initAttributes(context, attrs);
        // Computed after the attributes so it reflects heights from XML rather than the defaults.
        this.maxBarHeight = Math.max(this.reachedBarHeight, this.unreachedBarHeight);
    }

    public static int dpToPx(Context context, float dpValue) {
        return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
    }

    public final void updateProgressText() {
        // Truncates to a whole percent: progress 37 with max 200 gives 37 / 200 * 100 = 18.5,
        // shown as "18%".
        int progress = (int)((float)this.getProgress() * 1.0F / (float)this.getMax() * 100.0F);
        this.progressText = String.format("%d", progress) + "%";
        this.paint.setTextSize((float)this.textSize);
        this.paint.setStyle(Paint.Style.FILL);
        // The measured text box is reused by onMeasure for the bar height and by both draw paths
        // to place the label.
        this.paint.getTextBounds(this.progressText, 0, this.progressText.length(), this.textBounds);
        this.textWidth = this.textBounds.width();
        this.textHeight = this.textBounds.height();
    }

    // attr 为 R.styleable.BGAProgressBar 中的下标
    public void parseAttribute(int attr, TypedArray typedArray) {
        if (attr == R.styleable.BGAProgressBar_bga_pb_mode) {
            int mIndex = typedArray.getInt(attr, Mode.System.ordinal());
            // The attribute value is taken as an enum ordinal, so 0 is System through 4 is Wave;
            // any other value throws ArrayIndexOutOfBoundsException.
            this.mode = Mode.values()[mIndex];
        } else if (attr == R.styleable.BGAProgressBar_bga_pb_textColor) {
            this.textColor = typedArray.getColor(attr, this.textColor);
        } else if (attr == R.styleable.BGAProgressBar_bga_pb_textSize) {
            this.textSize = typedArray.getDimensionPixelOffset(attr, this.textSize);
        } else if (attr == R.styleable.BGAProgressBar_bga_pb_textMargin) {
            this.textOffset = typedArray.getDimensionPixelOffset(attr, this.textOffset);
        } else if (attr == R.styleable.BGAProgressBar_bga_pb_reachedColor) {
            this.reachedColor = typedArray.getColor(attr, this.reachedColor);
        } else if (attr == R.styleable.BGAProgressBar_bga_pb_reachedHeight) {
            this.reachedBarHeight = typedArray.getDimensionPixelOffset(attr, this.reachedBarHeight);
        } else if (attr == R.styleable.BGAProgressBar_bga_pb_unReachedColor) {
            this.unreachedColor = typedArray.getColor(attr, this.unreachedColor);
        } else if (attr == R.styleable.BGAProgressBar_bga_pb_unReachedHeight) {
            this.unreachedBarHeight = typedArray.getDimensionPixelOffset(attr, this.unreachedBarHeight);
        } else if (attr == R.styleable.BGAProgressBar_bga_pb_isCapRounded) {
            this.roundCap = typedArray.getBoolean(attr, this.roundCap);
            // Only true changes the stroke cap; false leaves the Paint's default cap in place.
            if (this.roundCap) {
                this.paint.setStrokeCap(Paint.Cap.ROUND);
            }
        } else if (attr == R.styleable.BGAProgressBar_bga_pb_isHiddenText) {
            this.hideText = typedArray.getBoolean(attr, this.hideText);
        } else if (attr == R.styleable.BGAProgressBar_bga_pb_radius) {
            this.radius = typedArray.getDimensionPixelOffset(attr, this.radius);
        }

    }

    public final void initDefaults(Context context) {
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
        this.mode = Mode.System;
        this.textColor = Color.parseColor("#70A800");
        this.textSize = spToPx(context, 10.0F);
        this.textOffset = dpToPx(context, 4.0F);
        this.reachedColor = Color.parseColor("#70A800");
        this.reachedBarHeight = dpToPx(context, 2.0F);
        this.unreachedColor = Color.parseColor("#CCCCCC");
        this.unreachedBarHeight = dpToPx(context, 1.0F);
        this.roundCap = false;
        this.hideText = false;
        this.radius = dpToPx(context, 16.0F);
    }

    public final void initAttributes(Context context, AttributeSet attrs) {
        // Only attributes present in the XML are visited, so every other field keeps the value set
        // by initDefaults.
        TypedArray attr = context.obtainStyledAttributes(attrs, R.styleable.BGAProgressBar);
        int count = attr.getIndexCount();

        for(int i = 0; i < count; ++i) {
            this.parseAttribute(attr.getIndex(i), attr);
        }

        attr.recycle();
    }

    @Override
    public synchronized void onDraw(Canvas canvas) {
        // Comet and Wave have no custom drawing and render like System.
        if (this.mode == Mode.System) {
            super.onDraw(canvas);
        } else if (this.mode == Mode.Horizontal) {
            this.drawHorizontal(canvas);
        } else if (this.mode == Mode.Circle) {
            this.drawCircle(canvas);
        } else if (this.mode == Mode.Comet) {
            super.onDraw(canvas);
        } else if (this.mode == Mode.Wave) {
            super.onDraw(canvas);
        }

    }

    public final void drawHorizontal(Canvas canvas) {
        canvas.save();
        // Shifting to the left padding and the vertical middle puts y = 0 on the bar's centre
        // line.
        canvas.translate((float)this.getPaddingLeft(), (float)(this.getMeasuredHeight() / 2));
        // Progress as a fraction of max; for example 50 of 100 gives 0.5.
        float radio = 1.0F * (float)this.getProgress() / (float)this.getMax();
        float progressPos = (float)this.barWidth * radio;
        if (this.hideText) {
            if (progressPos > (float)this.barWidth) {
                progressPos = (float)this.barWidth;
            }

            if (progressPos > 0.0F) {
                this.paint.setColor(this.reachedColor);
                this.paint.setStrokeWidth((float)this.reachedBarHeight);
                this.paint.setStyle(Paint.Style.STROKE);
                canvas.drawLine(0.0F, 0.0F, progressPos, 0.0F, this.paint);
            }

            float endX = progressPos;
            if (this.roundCap) {
                // Round caps reach half a stroke width past each end, so the unreached line starts
                // later by half of both heights combined; heights of 2 and 1 px move it by 1.5 px.
                endX = progressPos + (float)(this.reachedBarHeight + this.unreachedBarHeight) * 1.0F / 2.0F;
            }

            if (endX < (float)this.barWidth) {
                this.paint.setColor(this.unreachedColor);
                this.paint.setStrokeWidth((float)this.unreachedBarHeight);
                this.paint.setStyle(Paint.Style.STROKE);
                canvas.drawLine(endX, 0.0F, (float)this.barWidth, 0.0F, this.paint);
            }
        } else {
            this.updateProgressText();
            // Leaves room for the label and one gap at the right end; with barWidth 300, textWidth
            // 24 and offset 8, the reached line stops at 268 at most.
            float dstWidth = (float)this.barWidth - (float)this.textWidth - (float)this.textOffset;
            if (progressPos > dstWidth) {
                progressPos = dstWidth;
            }

            if (progressPos > 0.0F) {
                this.paint.setColor(this.reachedColor);
                this.paint.setStrokeWidth((float)this.reachedBarHeight);
                this.paint.setStyle(Paint.Style.STROKE);
                canvas.drawLine(0.0F, 0.0F, progressPos, 0.0F, this.paint);
            }

            this.paint.setTextAlign(Paint.Align.LEFT);
            this.paint.setStyle(Paint.Style.FILL);
            this.paint.setColor(this.textColor);
            // The gap is added only when a reached segment was drawn, so at 0% the label starts at
            // the left edge.
            if (progressPos > 0.0F) {
                progressPos += (float)this.textOffset;
            }

            // A baseline half the text height below the centre line places the label about
            // vertically centred on the bar.
            canvas.drawText(this.progressText, progressPos, (float)(this.textHeight / 2), this.paint);
            // The unreached line starts after the label and a second gap; at 50% on the 300 px
            // example it runs from 182 to 300.
            progressPos += (float)this.textWidth + (float)this.textOffset;
            if (progressPos < (float)this.barWidth) {
                this.paint.setColor(this.unreachedColor);
                this.paint.setStrokeWidth((float)this.unreachedBarHeight);
                this.paint.setStyle(Paint.Style.STROKE);
                canvas.drawLine(progressPos, 0.0F, (float)this.barWidth, 0.0F, this.paint);
            }
        }

        canvas.restore();
    }

    public final void drawCircle(Canvas canvas) {
        canvas.save();
        // Insetting by half the thicker stroke keeps the outer edge of the ring inside the padded
        // area.
        canvas.translate((float)(this.getPaddingLeft() + this.maxBarHeight / 2), (float)(this.getPaddingTop() + this.maxBarHeight / 2));
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setColor(this.unreachedColor);
        this.paint.setStrokeWidth((float)this.unreachedBarHeight);
        // The circle is centred at (radius, radius), which matches the square circleBounds built
        // in onMeasure.
        canvas.drawCircle((float)this.radius, (float)this.radius, (float)this.radius, this.paint);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setColor(this.reachedColor);
        this.paint.setStrokeWidth((float)this.reachedBarHeight);
        // The arc starts at 3 o'clock and sweeps clockwise; 25 of 100 gives 90 degrees.
        float sweepAngle = 1.0F * (float)this.getProgress() / (float)this.getMax() * 360.0F;
        canvas.drawArc(this.circleBounds, 0.0F, sweepAngle, false, this.paint);
        if (!this.hideText) {
            this.updateProgressText();
            this.paint.setStyle(Paint.Style.FILL);
            this.paint.setColor(this.textColor);
            this.paint.setTextAlign(Paint.Align.CENTER);
            // Centre alignment at x = radius, with the baseline dropped by half the text height,
            // puts the label in the middle of the ring.
            canvas.drawText(this.progressText, (float)this.radius, (float)(this.radius + this.textHeight / 2), this.paint);
        }

        canvas.restore();
    }

    public static int spToPx(Context context, float spValue) {
        return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, context.getResources().getDisplayMetrics());
    }

    @Override
    public synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (this.mode == Mode.System) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else if (this.mode == Mode.Horizontal) {
            this.updateProgressText();
            // The width always takes the size from the spec, whatever its mode.
            int width = View.MeasureSpec.getSize(widthMeasureSpec);
            int height = this.getPaddingTop() + this.getPaddingBottom();
            // The height fits the taller of the label and the thicker stroke, or only the strokes
            // when the label is hidden.
            height += this.hideText ? Math.max(this.reachedBarHeight, this.unreachedBarHeight) : Math.max(this.textHeight, Math.max(this.reachedBarHeight, this.unreachedBarHeight));
            height = resolveSize(height, heightMeasureSpec);
            this.setMeasuredDimension(width, height);
            // drawHorizontal takes its track length from here, so it relies on this measure pass.
            this.barWidth = this.getMeasuredWidth() - this.getPaddingLeft() - this.getPaddingRight();
        } else if (this.mode == Mode.Circle) {
            // The desired side is the diameter, plus the thicker stroke, plus the horizontal
            // padding.
            int width = this.radius * 2 + this.maxBarHeight + this.getPaddingLeft() + this.getPaddingRight();
            width = resolveSize(width, widthMeasureSpec);
            int height = this.radius * 2 + this.maxBarHeight + this.getPaddingLeft() + this.getPaddingRight();
            height = resolveSize(height, heightMeasureSpec);
            // The smaller side wins so the ring stays square. With a radius of 48, a stroke of 6
            // and no padding the view asks for 102, and an at-most limit of 80 yields radius (80 -
            // 6) / 2 = 37.
            int finalSize = Math.min(width, height);
            // The radius field is overwritten, so the next measure starts from the shrunk value
            // rather than the XML radius.
            this.radius = (finalSize - this.getPaddingLeft() - this.getPaddingRight() - this.maxBarHeight) / 2;
            if (this.circleBounds == null) {
                this.circleBounds = new RectF();
            }

            this.circleBounds.set(0.0F, 0.0F, (float)(this.radius * 2), (float)(this.radius * 2));
            this.setMeasuredDimension(finalSize, finalSize);
        } else if (this.mode == Mode.Comet) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else if (this.mode == Mode.Wave) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

    }
}
