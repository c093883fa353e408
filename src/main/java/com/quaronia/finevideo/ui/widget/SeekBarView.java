/*
 * Draws a horizontal slider whose zero point is the center of the bar, and turns touches into a
 * signed progress value. The constructor reads styled attributes, turns BitmapDrawable thumb and
 * top icons into bitmaps, and loads the bubble bitmap. onDraw maps progress to thumbX, and
 * isTouchOnThumb hit-tests against that position, so touches use the position from the last draw.
 * On ACTION_DOWN over the thumb, an ObjectAnimator grows thumbRadius. ACTION_MOVE turns touch X
 * into progress through valueAtX, clamps and filters it, and notifies a listener. ACTION_UP
 * shrinks the thumb and reports the stop. The bubble and label fade in with the radius.
 */
package com.quaronia.finevideo.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import androidx.annotation.ColorInt;

import com.quaronia.finevideo.R;

import unnamed.Logger;
import unnamed.ScreenUtils;

/**
 * <pre>
 *     desc   : 以中心为零点的水平滑动条
 * </pre>
 */
public class SeekBarView extends View {

    public final Paint paint;

    /**
     * Upper bound, in dp, for bitmaps made by drawableToBitmap; wider drawables are drawn into a
     * square of this size.
     */
    public static final int MAX_ICON_SIZE = 30;

    public final int tickCount = 10;

    public int minProgress = 0;

    public int maxProgress = 100;

    /**
     * Signed value measured from the center: negative values put the thumb left of center and
     * positive ones right of it.
     */
    public int progress = 50;

    @ColorInt
    public int enabledColor = Color.GRAY;

    public final int disabledColor = Color.GRAY;

    /**
     * Full pixel length of the bar; each half spans maxProgress - minProgress units in both
     * valueAtX and onDraw.
     */
    public float barWidth = 800.0f;

    @ColorInt
    public int trackColor = Color.BLACK;

    public float trackWidth = 5.0f;

    @ColorInt
    public int trackStrokeColor = Color.WHITE;

    public float trackStrokeWidth = 3.0f;

    @ColorInt
    public int progressColor = Color.GREEN;

    public float progressWidth = 20.0f;


    @ColorInt
    public int textColor = Color.BLACK;

    public float textSize = 40.0f;

    public float cornerRadius = 10.0f;
    public float thumbRadius = 14.0f;
    public Bitmap bubbleBitmap;
    public int bubbleWidth;
    public int bubbleHeight;

    public Drawable thumbDrawable;

    public Bitmap thumbBitmap;

    public Drawable topDrawable;

    public Bitmap topBitmap;

    public ObjectAnimator thumbAnimator;
    /**
     * Pixel X of the thumb within the view, recomputed on every draw.
     */
    public float thumbX;
    /**
     * Last positive thumbX, used by onDraw when the computed position is negative; it is -1 until
     * a draw records one, and setProgress resets it.
     */
    public float lastValidX = -1;

    /**
     * Bitmap thumb height plus 5dp; it stays zero without a bitmap thumb, and half of it raises
     * the track above the view's bottom edge.
     */
    public int thumbHeight;


    /**
     * Idle and pressed thumb radius; createThumbAnimator moves between them, and onDraw derives
     * the bubble alpha from where thumbRadius sits between them.
     */
    public float minThumbRadius = 14.0f;
    public float maxThumbRadius = 24.0f;
    // 触摸范围
    public static final int TOUCH_RANGE = 40;
    /**
     * Set by isTouchOnThumb on ACTION_DOWN and read on ACTION_MOVE and ACTION_UP, so only gestures
     * that begin on the thumb change or report progress.
     */
    public boolean touchingThumb = false;
    public int thumbFillColor = Color.GRAY;

    public RectF trackRect;
    public RectF progressRect;

    // 上次通知的进度
    public int lastNotifiedProgress = -1;
    public long lastUpdateTime;

    public float pendingOffset;


    public SeekBarView(Context context) {
        this(context, null);
    }

    public SeekBarView(Context context, AttributeSet attributeset) {
        this(context, attributeset, 0);
    }

    public SeekBarView(Context context, AttributeSet attributeset, int defStyleAttr) {
        super(context, attributeset, defStyleAttr);
        paint = new Paint();
        paint.setAntiAlias(true);
        // The bubble comes from the attribute when given, else from the default resource.
        int bubbleResId = R.mipmap.bg_seekbar_text;
        if (attributeset != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attributeset,
                    R.styleable.CenterSeekBar, 0, 0);
            // Attributes are read by position in the CenterSeekBar styleable array, so each index
            // must match the order of the declared attributes.
            this.maxProgress = typedArray.getInteger(4, 100);
            this.minProgress = typedArray.getInteger(5, 0);
            this.barWidth = typedArray.getDimension(19, 800.0f);
            this.trackColor = typedArray.getColor(0, Color.BLACK);
            this.trackWidth = typedArray.getDimension(3, 10.0f);
            this.trackStrokeColor = typedArray.getColor(1, Color.WHITE);
            this.trackStrokeWidth = typedArray.getDimension(2, 2.0f);
            // Read after trackWidth, so the progress bar defaults to the track's width.
            this.progressWidth = typedArray.getDimension(8, trackWidth);
            this.progress = typedArray.getInteger(6, 50);
            this.thumbDrawable = typedArray.getDrawable(14);
            this.topDrawable = typedArray.getDrawable(18);
            this.minThumbRadius = typedArray.getDimension(16, 14.0f);
            this.maxThumbRadius = typedArray.getDimension(17, 24.0f);
            this.enabledColor = typedArray.getColor(15, Color.BLUE);
            this.progressColor = typedArray.getColor(7, Color.BLUE);
            this.textColor = typedArray.getColor(9, Color.BLACK);
            this.textSize = typedArray.getDimension(10, 40.0f);
            this.cornerRadius = typedArray.getDimension(12, 10.0f);
            // These two lines depend on minThumbRadius and enabledColor read above, so they must
            // stay after them.
            this.thumbRadius = minThumbRadius;
            this.thumbFillColor = enabledColor;
            bubbleResId = typedArray.getResourceId(13, bubbleResId);
            typedArray.recycle();

            // Only BitmapDrawable thumbs become bitmaps; other types leave thumbBitmap null, and
            // onDraw then paints a plain circle.
            if (thumbDrawable != null && thumbDrawable instanceof BitmapDrawable) {
                thumbBitmap = drawableToBitmap(thumbDrawable);
                if (thumbBitmap != null) {
                    thumbHeight = thumbBitmap.getHeight() + ScreenUtils.dp2px(5);
                }
            }

            if (topDrawable != null && topDrawable instanceof BitmapDrawable) {
                topBitmap = drawableToBitmap(topDrawable);
            }
        }
        // Runs with or without attributes, so the bubble size is known before the first draw.
        bubbleBitmap = BitmapFactory.decodeResource(getResources(), bubbleResId);
        this.bubbleWidth = bubbleBitmap.getWidth();
        this.bubbleHeight = bubbleBitmap.getHeight();

        // Gives animateThumbPress an animator to cancel on the first press.
        thumbAnimator = createThumbAnimator(false);
        trackRect = new RectF();
        progressRect = new RectF();
    }

    /**
     * When the press hits the thumb, stops any running radius animation and starts a new one from
     * the current radius toward maxThumbRadius.
     */
    public final void animateThumbPress(MotionEvent event) {
        if (isTouchOnThumb(event)) {
            thumbAnimator.cancel();
            thumbAnimator = createThumbAnimator(true);
            thumbAnimator.start();
        }
    }

    public final Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        // Example: if 30dp is 90 pixels, a 120-pixel-wide drawable becomes a 90 by 90 bitmap,
        // while a 60 by 40 drawable keeps its 60 by 40 size.
        int viewSize = ScreenUtils.dp2px(MAX_ICON_SIZE);
        int newIconSize;
        int height;
        if (drawable.getIntrinsicWidth() > viewSize) {
            newIconSize = viewSize;
            height = viewSize;
        } else {
            newIconSize = drawable.getIntrinsicWidth();
            height = drawable.getIntrinsicHeight();
        }
        int width = newIconSize;

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Bounds equal the bitmap size, so the drawable is scaled to fill it.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    public final boolean isTouchOnThumb(MotionEvent event) {
        // Compares the view-local touch X with the view-local thumb position.
        float thumbScreenX = this.thumbX;  // 圆球实际位置
        // Only X is tested: any touch within TOUCH_RANGE pixels of thumbX counts, whatever its Y.
        touchingThumb = event.getX() > thumbScreenX - TOUCH_RANGE && // 增加触摸范围 取决于TOUCH_RANGE的值
                event.getX() < thumbScreenX + TOUCH_RANGE;
        return touchingThumb;
    }

    public final ObjectAnimator createThumbAnimator(boolean pressed) {
        // ObjectAnimator builds the setter name setMThumbRadius from the property name
        // mThumbRadius, so the two must stay in step. Starting from the current radius lets an
        // interrupted animation continue smoothly.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "mThumbRadius", thumbRadius, pressed ? maxThumbRadius : minThumbRadius);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The setter only stores the radius, so each frame asks for a redraw here.
                postInvalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animator.removeAllListeners();
            }
        });
        animator.setInterpolator(new AccelerateInterpolator());
        return animator;
    }

    /**
     * Maps a view-local X to a signed value: the distance from center times (maxProgress -
     * minProgress), divided by half of barWidth and truncated toward zero. Example: with width
     * 1000, barWidth 800 and a range of 0 to 100, x 700 gives 200*100/400 = 50, and x 300 gives
     * -50.
     */
    public final float valueAtX(int x) {
        int centerX = getWidth() / 2;
        float restDx = centerX + barWidth / 2.0f;
        float restDx2 = centerX - barWidth / 2.0f;
        if (x > centerX) {
            if (x >= restDx) {
                // At or past the right end the result is twice maxProgress, and onTouchEvent
                // clamps it later.
                return maxProgress * 2;
            }
            return (int) (((x - centerX) * (maxProgress - minProgress)) / (barWidth / 2.0f));
        } else if (x >= centerX) {
            // Exactly at the center the result is twice minProgress.
            return minProgress * 2;
        } else {
            if (x <= restDx2) {
                return -(maxProgress * 2);
            }
            return (int) (((x - centerX) * (maxProgress - minProgress)) / (barWidth / 2.0f));
        }
    }

    public SeekBarView setProgress(int progress) {
        // The notified value follows the new progress, so the next drag starts from it.
        lastValidX = -1;
        // Accepts values from minProgress - maxProgress up to maxProgress, which is -100 to 100
        // with the defaults; anything outside falls back to minProgress.
        if (progress <= maxProgress && progress >= minProgress - maxProgress) {
            this.progress = progress;
        } else {
            this.progress = minProgress;
        }
        lastNotifiedProgress = this.progress;
        invalidate();
        return this;
    }

    public SeekBarView setSeekEnabled(boolean enable) {
        if (enable) {
            setEnabled(true);
            thumbFillColor = enabledColor;
        } else {
            setEnabled(false);
            // Disabling also moves the thumb back to the center without notifying listeners.
            progress = 0;
            thumbFillColor = disabledColor;
        }
        invalidate();
        return this;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int centerX = getWidth() / 2;
        // The track's bottom sits half a bitmap thumb's height above the view's bottom edge.
        int centerY = getHeight() - thumbHeight / 2;
        float trackStart = centerX - barWidth / 2.0f;

        // 绘制轨道填充色
        paint.setColor(trackColor);
        paint.setStrokeWidth(trackWidth);
        paint.setStyle(Paint.Style.FILL);
        // The track is shortened at each end by half the bubble width less 5dp.
        trackRect.left = trackStart + bubbleWidth / 2 - ScreenUtils.dp2px(5);
        trackRect.top = centerY - trackWidth;
        trackRect.right = trackStart + barWidth - bubbleWidth / 2 + ScreenUtils.dp2px(5);
        trackRect.bottom = centerY;
        canvas.drawRoundRect(trackRect, cornerRadius, cornerRadius, paint);

        // 绘制轨道白边
        paint.setColor(trackStrokeColor);
        paint.setStrokeWidth(trackStrokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawRoundRect(trackRect, cornerRadius, cornerRadius, paint);


        // 绘制进度条填充色
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(progressColor);
        paint.setStrokeWidth(progressWidth);

        paint.setColor(progressColor);
        // Inverse of valueAtX: with width 1000, barWidth 800 and a range of 0 to 100, progress 50
        // gives 500 + 200 = 700, and -50 gives 300.
        this.thumbX = centerX + (int) ((progress * (barWidth / 2.0f)) / (maxProgress - minProgress));
        // A negative position is replaced by the last positive one, and only positive positions
        // are stored for later use.
        if (this.thumbX < 0) {
            this.thumbX = this.lastValidX;
        }
        if (this.thumbX > 0) {
            this.lastValidX = this.thumbX;
        }
        Logger.d("progressPosition: " + this.thumbX);

        progressRect.top = centerY - trackWidth;
        progressRect.bottom = centerY;
        // The progress bar always runs from the center to the thumb, on whichever side the thumb
        // is.
        if (progress > 0) { // 进度大于0的情况
            progressRect.left = centerX;
            progressRect.right = this.thumbX; // 设置右端点为圆球位置
        } else {
            progressRect.left = this.thumbX; // 设置左端点为圆球位置
            progressRect.right = centerX;
        }
        canvas.drawRoundRect(progressRect, cornerRadius, cornerRadius, paint);

        //绘制轨道上的刻度
        paint.setColor(trackStrokeColor);
        // Three dots mark the two ends of the track and its center; the center dot uses the
        // progress color.
        float radius = ScreenUtils.dp2px(3);
        canvas.drawCircle(trackRect.left, trackRect.centerY(), radius, paint);
        canvas.drawCircle(trackRect.right, trackRect.centerY(), radius, paint);
        paint.setColor(progressColor);
        canvas.drawCircle(trackRect.centerX(), trackRect.centerY(), radius, paint);


        // 绘制顶部图标
        if (topBitmap != null) {
            float iconX = this.thumbX - topBitmap.getWidth() / 2.0f;
            float iconY = centerY - ScreenUtils.dp2px(8);
            canvas.drawBitmap(topBitmap, iconX, iconY, paint);
        }

        // 绘制圆球图标
        if (this.thumbBitmap != null) {
            float iconX = this.thumbX - thumbBitmap.getWidth() / 2.0f;
            float iconY = centerY - thumbBitmap.getHeight() / 2.0f - trackWidth / 2.0f;
            canvas.drawBitmap(this.thumbBitmap, iconX, iconY, paint);
        } else {
            // 绘制圆球
            paint.setColor(thumbFillColor);
            canvas.drawCircle(this.thumbX, centerY - trackWidth / 2.0f, this.thumbRadius, paint);
        }


        // Bubble and label opacity follow the thumb radius: 0 at minThumbRadius and 255 at
        // maxThumbRadius. With radii 14 and 24, a radius of 19 gives 127, so they show only while
        // the thumb is pressed or animating.
        float alpha = (this.thumbRadius - this.minThumbRadius) * 255 / (this.maxThumbRadius - this.minThumbRadius);
        paint.setAlpha((int) alpha);
        float bubbleX = this.thumbX - bubbleWidth / 2;
        float bubbleY = centerY - bubbleHeight - ScreenUtils.dp2px(8);
        canvas.drawBitmap(bubbleBitmap, bubbleX, bubbleY, paint);
        paint.setTextSize(this.textSize);
        paint.setColor(this.textColor);
        paint.setAlpha((int) alpha);
        paint.setTextAlign(Paint.Align.CENTER);
        // 计算文本绘制位置
        float textX = this.thumbX;
        int shadowOffset = bubbleHeight / ScreenUtils.sp2px(3);
        ScreenUtils.dp2px(4);
        // Puts the label's baseline 5 pixels below the bubble's vertical middle.
        float textY = bubbleY + bubbleHeight - bubbleHeight / 2 + 5.0f;
        // The label is the signed progress followed by a degree sign.
        canvas.drawText(this.progress + "\u00B0", textX, textY, paint);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false means a disabled view does not take the gesture.
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:// 按下时若在圆球上则放大圆球
                animateThumbPress(event);
                break;
            case MotionEvent.ACTION_UP:
                invalidate();
                // A stop is reported only for gestures that began on the thumb; when the combined
                // listener is set it is used, and the separate stop listener is not called.
                if (touchingThumb) {
                    thumbAnimator.cancel();
                    thumbAnimator = createThumbAnimator(false);
                    thumbAnimator.start();
                    if (seekBarChangeListener != null) {
                        seekBarChangeListener.onProgressStopped(progress);
                    } else if (progressStopListener != null) {
                        progressStopListener.onProgressStopped(progress);
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchingThumb) {
                    // The touch X is already relative to the view.
                    int previousProgress = progress;
                    // valueAtX can return up to twice maxProgress, so the result is clamped to the
                    // range -45 to 45.
                    progress = (int) valueAtX((int) event.getX()); //根据偏移计算
                    if (progress > 45) {
                        progress = 45;
                    } else if (progress < -45) {
                        progress = -45;
                    }
                    // Ignores a move that repeats the last notified value or jumps more than 10
                    // from it, and restores the old progress. Example: if the last value was 20,
                    // 35 is ignored and 28 is accepted. Because lastNotifiedProgress starts at -1,
                    // a first drag lands within 10 of -1 unless setProgress has run.
                    if (lastNotifiedProgress == progress || Math.abs(lastNotifiedProgress - progress) > 10) {
                        progress = previousProgress;
                        return true;
                    }
                    lastNotifiedProgress = progress;

                    Log.e("SeekBarView", "*** progress = " + progress);
                    invalidate();

                    // As on release, the combined listener takes precedence over the separate
                    // change listener.
                    if (seekBarChangeListener != null) {
                        seekBarChangeListener.onProgressChanged(progress);
                    } else if (progressChangedListener != null) {
                        progressChangedListener.onProgressChanged(progress);
                    }
                }
                break;
        }
        return true;
    }

    /**
     * Changes the bar length used for drawing and for value mapping; it only redraws and does not
     * ask for a new layout.
     */
    public void setWidth(float width) {
        this.barWidth = width;
        invalidate();
    }

    public SeekBarView setOnProgressStopListener(ProgressStopListener listener) {
        this.progressStopListener = listener;
        return this;
    }

    public SeekBarView setOnProgressChangedListener(ProgressChangedListener listener) {
        this.progressChangedListener = listener;
        return this;
    }

    public int getProgress() {
        return this.progress;
    }

    public SeekBarView setOnSeekBarChangeListener(SeekBarChangeListener listener) {
        this.seekBarChangeListener = listener;
        return this;
    }

    /**
     * Target of the radius animation; it only stores the value, and the animator's update listener
     * triggers the redraw.
     */
    public void setMThumbRadius(float radius) {
        this.thumbRadius = radius;
    }

    public SeekBarChangeListener seekBarChangeListener;

    public interface SeekBarChangeListener extends ProgressChangedListener, ProgressStopListener {
    }

    public interface ProgressChangedListener {
        void onProgressChanged(int progress);
    }

    public interface ProgressStopListener {
        void onProgressStopped(int progress);
    }

    public ProgressStopListener progressStopListener;
    public ProgressChangedListener progressChangedListener;
}
