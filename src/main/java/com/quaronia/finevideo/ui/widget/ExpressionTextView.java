/*
 * A text view that acts as an editable sticker: it paints a rounded box behind its text, a dashed
 * border, a rotate icon near the box's bottom-right corner and, optionally, an outline around the
 * glyphs. On a touch, ACTION_DOWN picks a mode by hit-testing the icon and then the box.
 * ACTION_MOVE either resizes through the layout params or drags the view through its translation.
 * ACTION_UP clamps a resize to the minimum size and reports a click when the finger barely moved.
 * iconRect is positioned in onDraw and read by onTouchEvent, so hit-testing uses the last drawn
 * layout.
 */
package com.quaronia.finevideo.ui.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.quaronia.finevideo.R;

import unnamed.ScreenUtils;

public class ExpressionTextView extends AppCompatTextView {
    public static final int MODE_IDLE = 2;
    public static final int MODE_MOVE = 3;
    public static final int MODE_RESIZE = 4;
    public static final int MODE_ROTATE = 5;
    public int minWidth;
    public int minHeight;
    public boolean drawStroke;
    public Bitmap extraBitmap;
    public Bitmap rotateBitmap;
    public Rect iconBounds = new Rect();
    public RectF iconRect = new RectF();
    public Paint borderPaint;
    public Paint fillPaint;
    public PointF downPoint = new PointF();
    public PointF movePoint = new PointF();
    public PointF pressPoint = new PointF();
    public RectF boxRect = new RectF();
    public int touchMode = MODE_IDLE;
    public int strokeColor = Color.BLACK;
    public PointF rawDownPoint = new PointF();
    public int touchSlop;
    public int minTranslateX;
    public int maxTranslateX;
    public int maxTranslateY;
    public int parentSize = 0;
    public Rect textBounds = new Rect();
    public Paint textPaint = new Paint();
    public TextStickerView.OnTextClickListener clickListener;
    public PointF tempPoint = new PointF();
    public boolean fillEnabled = true;
    public boolean drawBox = true;
    public Paint strokePaint;

    // Angle in degrees from (a - b) to (c - b), with b as the vertex
    public final float angleBetween(PointF a, PointF b, PointF c) {
        // When a and c lie within 2 px of each other on both axes, the angle is reported as 0.
        if (Math.abs(a.x - c.x) < 2 && Math.abs(a.y - c.y) < 2) {
            return 0f;
        }
        // Subtracting two atan2 results gives a value in (-360, 360). For example, a=(1,0),
        // b=(0,0), c=(0,1) gives 90 - 0 = 90 degrees.
        return (float) Math.toDegrees(Math.atan2(c.y - b.y, c.x - b.x) - Math.atan2(a.y - b.y, a.x - b.x));
    }

    public ExpressionTextView(Context context) {
        this(context, null);
    }

    public ExpressionTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpressionTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
        // strokePaint is the view's own text paint, so the style changes made to it in onDraw
        // alter how super.onDraw renders the text.
        strokePaint = getPaint();
    }

    public void setFillColor(int colorInt, boolean isTransparent) {
        // A transparent fill only stops the box fill from being drawn; the color is still stored
        // for later.
        fillEnabled = !isTransparent;
        fillPaint.setColor(colorInt);
        invalidate();
    }

    public final void updateMinHeight() {
        // A text with no lines is measured as one line.
        int lineCount = getLineCount() == 0 ? 1 : getLineCount();
        int heightPadding = iconBounds.height();
        int linePadding = lineCount * 15;
        // Text height per line, plus twice the icon height (matching the top and bottom padding),
        // plus 15 px per line. For example, 2 lines of height 30 with a 48 px icon give 60 + 96 +
        // 30 = 186. textBounds holds whatever updateMinWidth last measured.
        minHeight = (textBounds.height() * lineCount) + (heightPadding * 2) + linePadding;
    }

    public final void init() {
        rotateBitmap = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.ic_diy_edit_rotate);
        // iconBounds is the full source rectangle of the bitmap. iconRect has the same size and is
        // moved into place in onDraw.
        iconBounds.set(0, 0, rotateBitmap.getWidth(), rotateBitmap.getHeight());
        iconRect = new RectF(0, 0, rotateBitmap.getWidth(), rotateBitmap.getHeight());

        fillPaint = new Paint();
        fillPaint.setColor(Color.TRANSPARENT);

        borderPaint = new Paint();
        borderPaint.setColor(Color.parseColor("#6859F6"));
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(ScreenUtils.dpToPx(1.0f));

        // Dashes of 4 px drawn, 4 px skipped.
        borderPaint.setPathEffect(new DashPathEffect(new float[]{4, 4}, 0));

        borderPaint.setAntiAlias(true);
        borderPaint.setStrokeWidth(ScreenUtils.dpToPx(1.0f));

        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);

        int v = iconBounds.width();
        int h = iconBounds.height();
        // Half the icon width, negated, is the lower translation bound used for both axes when
        // dragging.
        minTranslateX = -v / 2;

        // Reserve room around the text for the box border and the rotate icon
        setPadding(v, h, v, h);

        float size = getResources().getDimension(R.dimen.textSize_12);
        // textPaint is used only to measure text for the minimum width; it never draws.
        textPaint.setTextSize(size);

        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();

        // getLayout() may still be null here, which leaves minWidth at 0 until onSizeChanged
        // retries.
        updateMinWidth();
        updateMinHeight();

    }

    public final void updateMinWidth() {
        // Measures only the first line, from index 0 to getLineEnd(0), with textPaint, then adds
        // the horizontal padding plus 15 px. For example, a 120 px line with 48 px padding on each
        // side gives 231.
        if (getLayout() != null) {
            int lineEnd = getLayout().getLineEnd(0);
            String substring = getText().toString().substring(0, lineEnd);
            textPaint.getTextBounds(substring, 0, substring.length(), textBounds);
            minWidth = textBounds.width() + getPaddingStart() + getPaddingEnd() + 15;
        }
    }

    public int getParentHeight() {
        // The size is read from the parent once and then cached in parentSize while it is nonzero.
        // Without a parent the method returns -1, and the cast assumes the parent is a ViewGroup.
        if (parentSize == 0) {
            if (getParent() == null) {
                return -1;
            }
            parentSize = ((ViewGroup) getParent()).getHeight();
        }
        return parentSize;
    }

    public int getParentWidth() {
        // Works like getParentHeight, but reads the parent's width.
        if (parentSize == 0) {
            if (getParent() == null) {
                return -1;
            }
            parentSize = ((ViewGroup) getParent()).getWidth();
        }
        return parentSize;
    }

    @Override
    public void onDraw(Canvas canvas) {

        float outBoxOffset = iconRect.width() / 2;
        // The box sits half an icon outside the padding on each side. For a 300x200 view with a
        // 48x48 icon, the box is (24,24,276,176).
        boxRect.set(iconBounds.width() - outBoxOffset, iconBounds.height() - outBoxOffset, getWidth() - iconBounds.width() + outBoxOffset, getHeight() - iconBounds.height() + outBoxOffset);
        // The icon's centre lands 5 px inside the box corner. With the numbers above, it spans
        // (247,147) to (295,195), centred at (271,171).
        iconRect.offsetTo(boxRect.right - outBoxOffset - 5, boxRect.bottom - outBoxOffset - 5);
        // The fill is drawn first, so the border, the icon and the text paint over it.
        if (fillEnabled) {
            canvas.drawRoundRect(boxRect, 10, 10, fillPaint);
        }

        if (drawBox) {
            canvas.drawRoundRect(boxRect, 10, 10, borderPaint);
            canvas.drawBitmap(rotateBitmap, iconBounds, iconRect, null);
        }
        if (drawStroke) {
            // Draw the text once as a thick outline in the stroke color, then normally on top
            final ColorStateList textColor = getTextColors();
            strokePaint.setFakeBoldText(true);
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setStrokeJoin(Paint.Join.ROUND);
            strokePaint.setStrokeWidth(20);
            setTextColor(strokeColor);
            super.onDraw(canvas);

            strokePaint.setStyle(Paint.Style.FILL);
            // Switches the paint back to fill and restores the saved colors, so the final
            // super.onDraw fills the glyphs over the outline.
            setTextColor(textColor);
        }
        super.onDraw(canvas);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Retries the width measurement when init ran before a layout existed.
        if (minWidth == 0) {
            updateMinWidth();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event returns true, so this view keeps receiving the whole gesture.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downPoint.set(event.getX(), event.getY());
                rawDownPoint.set(event.getRawX(), event.getRawY());
                pressPoint.set(event.getX(), event.getY());

                // The icon is tested first because it overlaps the box corner. A press outside
                // both leaves touchMode unchanged.
                if (iconRect.contains(downPoint.x, downPoint.y)) {
                    touchMode = MODE_RESIZE;
                } else if (boxRect.contains(downPoint.x, downPoint.y)) {
                    touchMode = MODE_MOVE;
                    // The drag limits are captured once per press: the screen width minus the
                    // current right edge, and the parent's height minus this view's height.
                    maxTranslateX = ScreenUtils.getScreenWidth() - getRight();
                    if (getParent() != null)
                        maxTranslateY = ((ViewGroup) getParent()).getHeight() - getHeight();
                }
                break;
            case MotionEvent.ACTION_UP:
                // After a resize, the layout params are raised to the freshly computed minimum
                // height and width if they fell below them.
                if (touchMode == MODE_RESIZE) {
                    updateMinHeight();
                    updateMinWidth();
                    ViewGroup.LayoutParams layoutParams = getLayoutParams();
                    if (layoutParams.height < minHeight) {
                        layoutParams.height = minHeight;
                        setLayoutParams(layoutParams);
                    }
                    if (layoutParams.width < minWidth) {
                        layoutParams.width = minWidth;
                        setLayoutParams(layoutParams);
                    }
                }
                touchMode = MODE_IDLE;
                // Raw screen coordinates are compared because the view may have moved under the
                // finger during the gesture. A press that ends within the slop counts as a click
                // even after a move or resize.
                float dx = Math.abs(rawDownPoint.x - event.getRawX());
                float dy = Math.abs(rawDownPoint.y - event.getRawY());
                // Treat a release within the touch slop as a click
                if (dx < touchSlop && dy < touchSlop) {
                    if (clickListener != null) {
                        clickListener.onClick(this);
                    }
                }

                break;
            case MotionEvent.ACTION_MOVE:
                movePoint.set(event.getX(), event.getY());

                if (touchMode == MODE_RESIZE) {
                    // The deltas are taken since the previous move event, because downPoint is
                    // reset at the end of this branch.
                    float dx2 = (movePoint.x - downPoint.x);
                    float dy2 = (movePoint.y - downPoint.y);
                    ViewGroup.LayoutParams layoutParams = getLayoutParams();
                    // Negative sizes are the WRAP_CONTENT or MATCH_PARENT constants. They are
                    // replaced with the current pixel size so the deltas can be added.
                    if (layoutParams.height < 0 && layoutParams.width < 0) {
                        layoutParams.width = getWidth();
                        layoutParams.height = getHeight();
                    }
                    int lp_load = (int) (layoutParams.width + dx2);
                    int lp_H = (int) (layoutParams.height + dy2);

                    // Shrinking the width needs the new width to exceed minWidth and also the text
                    // size plus horizontal padding.
                    if (dx2 < 0) {
                        updateMinWidth();
                        if (lp_load > minWidth) {
                            float textSize = getTextSize() + getPaddingStart() + getPaddingEnd();
                            if (textSize < layoutParams.width + dx2) {
                                layoutParams.width = (int) (layoutParams.width + dx2);
                            }
                        }
                    } else if (dx2 > 0) {
                        // Growing the width is allowed only while the translation plus half an
                        // icon plus the new width stays below the parent width.
                        if (getTranslationX() + (iconBounds.width() / 2) + lp_load < getParentWidth()) {
                            layoutParams.width = (int) (layoutParams.width + dx2);
                        }
                    }
                    if (dy2 < 0) {
                        updateMinHeight();
                        if (lp_H > minHeight) {
                            layoutParams.height = (int) (layoutParams.height + dy2);
                        }
                    } else if (dy2 > 0) {
                        // The height grows without a bound. A purely vertical drag (dx2 == 0) also
                        // widens the view by dy2, under the same parent-width check.
                        layoutParams.height = (int) (layoutParams.height + dy2);
                        if (dx2 == 0) {
                            if (getTranslationX() + (iconBounds.width() / 2) + lp_load < getParentWidth()) {
                                layoutParams.width = (int) (layoutParams.width + dy2);
                            }
                        }
                    }
                    setLayoutParams(layoutParams);
                    downPoint.set(event.getX(), event.getY());
                } else if (touchMode == MODE_MOVE) {
                    // Translation moves the view under the finger, so local coordinates already
                    // measure the offset from the fixed downPoint. That is why downPoint is not
                    // reset here.
                    float dx2 = getTranslationX() + (event.getX() - downPoint.x);
                    float dy2 = getTranslationY() + (event.getY() - downPoint.y);
                    Log.e("11111", "dx " + dx2);

                    // Each axis is updated only when its new value lies strictly between the
                    // bounds; otherwise that axis keeps its previous translation. For example,
                    // with a 48 px icon, anything at -24 or below is rejected.
                    if (dx2 > minTranslateX && dx2 < maxTranslateX) {
                        setTranslationX(dx2);
                    }
                    if (dy2 > minTranslateX && dy2 < maxTranslateY) {
                        setTranslationY(dy2);
                    }

                }
                break;
        }
        return true;
    }

    public void setFillColorHex(String hex, boolean isTransparent) {
        // Input is ignored unless it is non-empty and starts with '#'. A malformed value after '#'
        // makes Color.parseColor throw IllegalArgumentException.
        if (!TextUtils.isEmpty(hex) && hex.startsWith("#")) {
            fillEnabled = !isTransparent;
            int colorInt = Color.parseColor(hex);
            fillPaint.setColor(colorInt);
            invalidate();
        }
    }

    public void setDefaultTextFont(boolean isBoldFont) {
        int style = Typeface.NORMAL;
        if (isBoldFont) {
            style = Typeface.BOLD;
        }
        // Always uses the sans-serif family, in either normal or bold weight.
        setTypeface(Typeface.create(Typeface.SANS_SERIF, style));
        invalidate();
    }


    public void setDrawBox(boolean drawBox) {
        this.drawBox = drawBox;
        // postInvalidate, unlike invalidate, may also be called from a non-UI thread.
        postInvalidate();
    }

    public boolean isDrawBox() {
        return this.drawBox;
    }

    public boolean isDrawStroke() {
        return drawStroke;
    }

    public void setDrawStroke(boolean drawStroke) {
        // No redraw is requested here; the change appears on the next draw.
        this.drawStroke = drawStroke;
    }

    public void setStrokeColor(int mStrokeColor) {

        this.strokeColor = mStrokeColor;
        // Setting a stroke color also turns the outline on and redraws the view.
        setDrawStroke(true);
        invalidate();
    }

    public void setTextClickListener(TextStickerView.OnTextClickListener listener) {
        // The listener is called from ACTION_UP when the press stayed within the touch slop.
        this.clickListener = listener;
    }

}
