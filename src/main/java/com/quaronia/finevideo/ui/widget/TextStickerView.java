/*
 * Shows editable text of one or more lines as a sticker inside a padded, dashed box that the user
 * can drag and, through the corner icon, scale; the box and text are drawn turned by rotateAngle.
 * onDraw splits text on newlines and calls drawSticker, whose drawText measures the lines into
 * textBounds, derives stickerRect from offsetX/offsetY, PADDING and scale, and paints the text on
 * a canvas scaled and rotated around that rect's center. onTouchEvent hit-tests against
 * stickerRect and iconDstRect as left by the last draw, and its changes to offsetX, offsetY and
 * scale are read by the next draw. The first onMeasure places the sticker via resetLayout, and
 * until then setters store values without requesting a redraw.
 */
package com.quaronia.finevideo.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.quaronia.finevideo.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.RectUtils;
import unnamed.ScreenUtils;

/**
 * 可编辑文字的视图
 * <p>
 * [注]：
 * 1、支持分行
 * 2、支持单独设置字体大小(setTextSize)及颜色(setTextColor)
 */
public class TextStickerView extends View {
    /**
     * Size in sp; it is converted with ScreenUtils.spToPx before reaching the paint, and it is
     * also the fallback when setTextSize gets a value of zero or less.
     */
    public static final float DEFAULT_TEXT_SIZE = 28; //文字的默认大小
    /**
     * Pixels added on every side of the measured text to form stickerRect before scaling; drawText
     * also adds it to the first baseline.
     */
    public static final int PADDING = 25;//文字框的边距

    //触摸模式：空闲、拖动
    public static final int MODE_IDLE = 2;
    public static final int MODE_DRAG = 3;
    //x-y轴方向同比例拉伸的边框
    public static final int MODE_SCALE = 4;
    /**
     * No code in this class assigns this mode; if a caller leaves touchMode at it, the next
     * ACTION_DOWN that misses both icon and text resets it to idle and empties the linked
     * EditText.
     */
    public static final int MODE_RESET = 5;


    public String text;

    public Bitmap rotateIcon;

    public TextPaint textPaint = new TextPaint();
    public Paint borderPaint = new Paint();
    public Paint backgroundPaint = new Paint();


    public Rect textBounds = new Rect(); //文字的区域
    public RectF stickerRect = new RectF();    //StickerView的区域

    public Rect iconSrcRect = new Rect();  //旋转图标源图区域
    public RectF iconDstRect = new RectF();    //旋转图标目标的地域

    public EditText editText;

    public int touchMode = MODE_IDLE;

    /**
     * Top-left of the unpadded, unscaled text block in view pixels; dragging changes it and
     * drawText reads it on every frame.
     */
    public int offsetX = 0;
    public int offsetY = 0;
    public float lastTouchX = 0;
    public float lastTouchY = 0;

    public float downRawX = 0;
    public float downRawY = 0;
    public float upRawX = 0;
    public float upRawY = 0;

    public OnTextClickListener textClickListener = null;
    public float rotateAngle = 0;
    public float scale = 1;

    /**
     * Stays true until the first onMeasure runs resetLayout; while true, setters skip
     * postInvalidate.
     */
    public boolean firstMeasure = true;
    public boolean showHelpBox = true;
    public boolean highlighted = false;
    /**
     * Only stored and used to trigger a redraw; splitLines breaks lines at '\n' regardless of this
     * flag.
     */
    public boolean autoNewline = false;

    /**
     * Rebuilt from text on every onDraw, so edits to text show on the next draw.
     */
    public List<String> lines = new ArrayList<>(2);    //按行拆分的文字

    public float textSize = DEFAULT_TEXT_SIZE;

    /**
     * Scratch point reused by every hitTestText call, so it holds the last tested touch position,
     * truncated to int.
     */
    public Point center = new Point(0, 0);



    public TextStickerView(Context context) {
        super(context);
        initPaints(context);
    }

    public TextStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints(context);
    }

    public TextStickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints(context);
    }

    /**
     * The icon bitmap sets the size of iconDstRect, whose position drawSticker recomputes on each
     * frame. The LEFT alignment set after CENTER is the one left in effect, so the x given to
     * drawText is the left edge of every line. The border is dashed with 4 px drawn and 4 px
     * skipped.
     */
    public final void initPaints(Context context) {
        rotateIcon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_diy_edit_rotate);
        iconSrcRect.set(0, 0, rotateIcon.getWidth(), rotateIcon.getHeight());
        iconDstRect = new RectF(0, 0, rotateIcon.getWidth(), rotateIcon.getHeight());

        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(ScreenUtils.spToPx(textSize));
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.LEFT);

        borderPaint.setColor(Color.parseColor("#6859F6"));
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(ScreenUtils.dpToPx(1));
        borderPaint.setPathEffect(new DashPathEffect(new float[]{4, 4}, 0));
        borderPaint.setAntiAlias(true);
        borderPaint.setStrokeWidth(ScreenUtils.dpToPx(1));

        backgroundPaint.setColor(Color.parseColor("#33FF2323"));
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setAntiAlias(true);
    }


    /** 将画布转到这个Sticker区域, 然后画一个Sticker */
    public final void drawSticker(Canvas canvas) {

        /** 画文字内容 */
        drawContent(canvas);

        /** 此为拉伸图标的区域,并获取拉伸后[重设拉伸图标的区域]的旋转图标的区域 */
        int iconHalfWidth = (int) (iconDstRect.width()) >> 1;
        // Centers the icon on the bottom-right corner of stickerRect; a 48 px icon with the corner
        // at (500, 300) spans (476, 276) to (524, 324). This runs before the help-box check, so
        // even with the box hidden a touch on that spot still starts scaling.
        iconDstRect.offsetTo(stickerRect.right - iconHalfWidth, stickerRect.bottom - iconHalfWidth);
        // The icon is moved with the box's rotation so that onTouchEvent tests the touch against
        // its on-screen place.
        RectUtils.rotateRect(iconDstRect, stickerRect.centerX(), stickerRect.centerY(), rotateAngle);

        //显示边框的帮助框
        if(!showHelpBox){
            return;
        }

        /** 将画布旋转一定角度 */
        canvas.save();
        // The border is drawn on the rotated canvas, while the icon is drawn after restore because
        // iconDstRect already holds its rotated position.
        canvas.rotate(rotateAngle, stickerRect.centerX(), stickerRect.centerY());

        /** 画文字的边框 */
        canvas.drawRoundRect(stickerRect, 10, 10, borderPaint);
        canvas.restore();

        /** 在边框右下角画上旋转的图标 */
        canvas.drawBitmap(rotateIcon, iconSrcRect, iconDstRect, null);
    }

    /**
     * Places the sticker near the bottom center of the view from a width guess of pixel size times
     * character count. Example: 84 px text, 5 characters, 1080x1920 view gives width 420, offsetX
     * = (1080 - 420 - 50) / 2 = 305 and offsetY = 1920 - 134 - 50 = 1736. Needs text to be
     * non-null when called.
     */
    public void resetLayout(){
        int textSize = ScreenUtils.spToPx(this.textSize);
        int textWidth = textSize * text.length();

        offsetX = (getMeasuredWidth() - textWidth - 50) / 2;
        offsetY = getMeasuredHeight() - (textSize + 50) - 50;
        rotateAngle = 0;
        scale = 1;
        // Only clears the cached lines; onDraw splits text again before drawing.
        lines.clear();
    }

    public void clearEditText(){
        if(editText != null){
            editText.setText(null);
        }
    }

    /**
     * 设置背景
     */
    public void setBackgroundColor(String colorString, boolean isTransparent) {
        // Colors without a leading '#' are ignored; Color.parseColor still throws
        // IllegalArgumentException for a malformed value after it.
        if (TextUtils.isEmpty(colorString) || !colorString.startsWith("#")) {
            return;
        }

        // The background fill is painted only while highlighted is true, so a transparent request
        // switches it off rather than painting a clear color.
        highlighted = !isTransparent;
        int color = Color.parseColor(colorString);

        backgroundPaint.setColor(color);

        invalidate();
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(TextUtils.isEmpty(text)){
            return;
        }

        splitLines();

        drawSticker(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Runs resetLayout once, on the first measure pass only, so text must be set before the
        // view is first measured.
        if(firstMeasure){
            firstMeasure = false;
            resetLayout();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean result = super.onTouchEvent(event);

        int action = event.getAction();
        float currentX = event.getX();
        float currentY = event.getY();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                // The icon is tested before the text, so a touch where the corner icon overlaps
                // the box scales rather than drags.
                if (iconDstRect.contains(currentX, currentY)) {//点击了旋转图标
                    showHelpBox = true;
                    touchMode = MODE_SCALE;
                    // The reference is the icon center rather than the finger, so the first move's
                    // delta is measured from where the icon is drawn.
                    lastTouchX = iconDstRect.centerX();
                    lastTouchY = iconDstRect.centerY();
                    result = true;
                } else if (hitTestText(currentX, currentY)) {//点击了文字区域
                    showHelpBox = true;
                    touchMode = MODE_DRAG;
                    lastTouchX = currentX;
                    lastTouchY = currentY;
                    result = true;
                } else{
                    // A touch outside hides the border and icon and leaves result as the
                    // superclass returned it.
                    showHelpBox = false;
                    invalidate();
                }

                // touchMode can only still be MODE_RESET here when the touch missed both icon and
                // text, since those branches overwrite it.
                if(touchMode == MODE_RESET){
                    touchMode = MODE_IDLE;
                    clearEditText();
                    invalidate();
                }

                break;

            case MotionEvent.ACTION_MOVE:
                if (touchMode == MODE_DRAG) {//拖动
                    float deltaX = currentX - lastTouchX;
                    float deltaY = currentY - lastTouchY;
                    // The compound assignment narrows to int, so each move adds the delta with its
                    // fraction dropped toward zero.
                    offsetX += deltaX;
                    offsetY += deltaY;
                    invalidate();

                    lastTouchX = currentX;
                    lastTouchY = currentY;
                } else if (touchMode == MODE_SCALE) {//缩放
                    touchMode = MODE_SCALE;
                    // Passes the finger movement since the previous move event; scaleByDrag turns
                    // it into a change of scale.
                    scaleByDrag(currentX - lastTouchX, currentY - lastTouchY);
                    invalidate();

                    lastTouchX = currentX;
                    lastTouchY = currentY;
                }
                // Moves are reported as handled in every mode, including idle.
                result = true;
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:

                upRawX = event.getRawX();
                upRawY = event.getRawY();
                //抬起和按下的坐标间距
                double distance = Math.sqrt((downRawX - upRawX) * (downRawX - upRawX) + (downRawY - upRawY) * (downRawY - upRawY));

                //当间距小于5时, 则判定为点击事件
                if (distance < 5) {
                    if (textClickListener != null) {
                        textClickListener.onClick(this);
                    }
                }
                touchMode = MODE_IDLE;
                // Returning false after every up or cancel reports the gesture end as unhandled.
                result = false;
                break;
        }
        return result;
    }

    /**
     * 画文字
     * @param x 文字的x位置
     * @param y 文字的y位置
     * @param scale 文字的拉伸比例
     * @param rotateAngle 文字的旋转角度
     */
    public void drawText(Canvas canvas, int x, int y, float scale, float rotateAngle) {
        // With no lines nothing is drawn and stickerRect keeps the value from the last frame that
        // had text.
        if(lines == null || lines.size() == 0){
            return ;
        }

        // Reset so the loop below builds the block's size from this frame's lines only.
        textBounds.set(0, 0, 0, 0);

        Rect textRect = new Rect();

        Paint.FontMetricsInt fontMetrics = textPaint.getFontMetricsInt();
        // Line height is the font's full ascent plus descent, used both for line spacing and for
        // empty lines.
        int lineH = Math.abs(fontMetrics.ascent) + Math.abs(fontMetrics.descent);

        //遍历每行的情况，文字的宽度、高度变化
        for (int i = 0; i < lines.size(); i++) {
            String line = lines.get(i);
            textPaint.getTextBounds(line, 0, line.length(), textRect);  //计算当前行的大小(因为有些字会基线下的边缘, 实际高度是大于lineH)
            // An empty line measures zero height, so it is given a full line height and blank
            // lines still take up space in the box.
            if(textRect.height() <= 0){
                textRect.set(0, 0, 0, lineH);
            }

            RectUtils.appendBelow(textBounds, textRect, 0, lineH);  //计算当前文字的总大小
        }
        //移动到文字的位置
        textBounds.offset(x, y);
        // With text bounds (305, 1736)-(725, 1936) and PADDING 25, the box is (280, 1711)-(750,
        // 1961) before RectUtils.scaleRect applies scale.
        stickerRect.set(textBounds.left - PADDING, textBounds.top - PADDING, textBounds.right + PADDING, textBounds.bottom + PADDING);
        RectUtils.scaleRect(stickerRect, scale);

        if(highlighted){
            // The background is drawn before the canvas is scaled and rotated, so it fills
            // stickerRect as already scaled but unrotated.
            canvas.drawRoundRect(stickerRect, 10, 10, backgroundPaint);
        }

        canvas.save();
        // Scaling and rotation both pivot on the box center, so the text grows and turns in place.
        canvas.scale(scale, scale, stickerRect.centerX(), stickerRect.centerY());

        //旋转画布
        canvas.rotate(rotateAngle, stickerRect.centerX(), stickerRect.centerY());

        //画文字
        y += (lineH >> 1) + PADDING;
        for (int i = 0; i < lines.size(); i++) {
            canvas.drawText(lines.get(i), x, y, textPaint);
            y += lineH;
        }
        canvas.restore();
    }

    public final void drawContent(Canvas canvas) {
        drawText(canvas, offsetX, offsetY, scale, rotateAngle);
    }

    /**
     * Scales by the ratio of the icon center's distance from the box center after and before the
     * drag. Example: icon center 30, 40 px from the box center (distance 50) and a drag of (6, 8)
     * gives (36, 48), distance 60, so scale is multiplied by 1.2.
     */
    public void scaleByDrag(float deltaX, float deltaY) {
        /** 计算图标中心与文字框中心的距离变化 */
        float centerX = stickerRect.centerX();
        float centerY = stickerRect.centerY();

        float lastShortSide = iconDstRect.centerX() - centerX;
        float lastLongSide = iconDstRect.centerY() - centerY;

        float currentShortSide = lastShortSide + deltaX;
        float currentLongSide = lastLongSide + deltaY;

        float oldDistance = (float) Math.sqrt(lastShortSide * lastShortSide + lastLongSide * lastLongSide);
        float newDistance = (float) Math.sqrt(currentShortSide * currentShortSide + currentLongSide * currentLongSide);

        float deltaScale = newDistance / oldDistance;

        scale *= deltaScale;

        // The change is undone when the box width times the new scale falls under 70 px, so
        // shrinking stops near that size.
        if (stickerRect.width() * scale < 70) {
            scale /= deltaScale;
        }
    }

    //分行
    public void splitLines() {
        // Empty text leaves the previous lines untouched; onDraw returns early in that case
        // anyway.
        if (TextUtils.isEmpty(text)) return;
        lines.clear();
        // String.split keeps blank lines in the middle but drops trailing ones: "a\n\nb" gives
        // three lines and "a\n" gives one.
        for (String value : text.split("\n")) {
            lines.add(value);
        }
    }


    /** 手指的点是否点在StickerView的区域之内 */
    public final boolean hitTestText(float x, float y) {
        center.set((int) x, (int) y);
        // Turns the touch point back by the sticker's angle around its center so it can be tested
        // against the unrotated stickerRect.
        RectUtils.rotatePoint(center, stickerRect.centerX(), stickerRect.centerY(), -rotateAngle);
        return stickerRect.contains(center.x, center.y);
    }

    public boolean isShowHelpBox() {
        return showHelpBox;
    }
    public boolean isAutoNewline() {
        return autoNewline;
    }

    public float getRotateAngle() {
        return rotateAngle;
    }
    public float getScale() {
        return scale;
    }
    public String getText() {
        return text;
    }
    public int getTextColor() {
        return textPaint.getColor();
    }
    public float getTextSize() {
        return textSize;
    }
    public void setEditText(EditText editText) {
        this.editText = editText;
    }


    public void setTextClickListener(OnTextClickListener textClickListener) {
        this.textClickListener = textClickListener;
    }
    public void setTextAlign(Paint.Align textAlign) {
    }
    public void setAutoNewline(boolean autoNewline) {
        if(this.autoNewline != autoNewline){
            this.autoNewline = autoNewline;
            // Redraws only when the value actually changes.
            postInvalidate();
        }
    }
    public void setDefaultTextFont(boolean bold) {
        // Replaces any font from assets or a file with the default family in bold or normal style.
        Typeface typeface = Typeface.defaultFromStyle(bold ? Typeface.BOLD : Typeface.NORMAL);
        textPaint.setTypeface(typeface);
        if(!firstMeasure){
            postInvalidate();
        }
    }
    public void setShowHelpBox(boolean showHelpBox) {
        this.showHelpBox = showHelpBox;
        if(!firstMeasure){
            postInvalidate();
        }
    }
    /**
     * Null or empty text makes onDraw draw nothing; a non-null value must be set before the first
     * measure.
     */
    public void setText(String text) {
        this.text = text;
        if(!firstMeasure){
            postInvalidate();
        }
    }
    public void setTextColor(int newColor) {
        textPaint.setColor(newColor);
        if(!firstMeasure){
            postInvalidate();
        }
    }
    public void setTextFontFromAssets(String fontName) {
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), fontName);
        textPaint.setTypeface(typeface);
        if(!firstMeasure){
            postInvalidate();
        }
    }
    public void setTextFontFromPath(String fontPath) {
        Typeface typeface = Typeface.createFromFile(fontPath);
        textPaint.setTypeface(typeface);
        if(!firstMeasure){
            postInvalidate();
        }
    }
    /**
     * Values of zero or less fall back to DEFAULT_TEXT_SIZE; the stored value stays in sp and only
     * the paint gets pixels.
     */
    public void setTextSize(float textSize) {
        if(textSize > 0){
            this.textSize = textSize;
        }else{
            this.textSize = DEFAULT_TEXT_SIZE;
        }
        textPaint.setTextSize(ScreenUtils.spToPx(this.textSize));
        if(!firstMeasure){
            postInvalidate();
        }
    }
    public interface OnTextClickListener {
        void onClick(View view);
    }


    private void toggleHighlight() {
        highlighted = !highlighted;
        invalidate();
    }

    /**
     * highlighted ends this method false, and the four posted toggles at 200, 400, 600 and 800 ms
     * switch it on, off, on, off, making the background blink twice.
     */
    public void flashHighlight() {
        highlighted = true;
        for (int i = 1; i < 5; i++) {
            final TextStickerView _this = TextStickerView.this;
            postDelayed(() -> {
                _this.toggleHighlight();
            }, i * 200);
        }

        highlighted = false;
    }
}
