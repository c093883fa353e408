/*
 * Shows one picture inside a template frame and lets the user pan, pinch-scale and twist it, all
 * through one Matrix, currentMatrix, drawn with ScaleType.MATRIX. Touch handling, button-style
 * calls such as zoomIn, rotate90 and flipHorizontal, and layout all edit currentMatrix.
 * applyMatrix or updateImageMatrix then pushes it to the view and refreshes boundRect, the image
 * rectangle in view coordinates that later steps use as their pivot. When photoImageViewArrayList
 * holds linked views, each transform is replayed on them with isLink false so it does not echo
 * back. While a drag is under way the clip is widened from the frame to the whole view, and
 * listeners hear of taps and changes.
 */
package com.quaronia.finevideo.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.quaronia.finevideo.R;
import com.quaronia.finevideo.utils.ArithHelper;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;

import unnamed.BitmapHelper;
import unnamed.ImageSelectorListener;
import unnamed.Logger;

/**
 * Every field is public, so outside code can change the transform state directly, but the view
 * only shows such a change after applyMatrix or updateImageMatrix runs.
 */
public class PhotoImageView extends AppCompatImageView {

    public String filePath;  // 素材图片文件路径
    /**
     * The three gesture flags are set to pan only on ACTION_DOWN, to rotate plus scale when a
     * second pointer lands, and are all cleared on UP, CANCEL or when one of two fingers lifts.
     */
    public boolean isTranslating = false; // 一指平移
    public boolean isRotating = false; // 两指旋转
    public boolean isScaling = false; // 两指缩放
    /**
     * Divisor of the pinch step: each move scales by new spacing over lastDistance, so spacings of
     * 200 then 220 px give a factor of 1.1.
     */
    public float lastDistance; // 缩放时记录的上一次两指间距
    /**
     * Both limits start from the constants and are then overwritten in init from styled
     * attributes; clampScale reads these fields, while scaleBy checks against DEFAULT_MAX_SCALE
     * and DEFAULT_MIN_SCALE.
     */
    public float maxScaleFactor = DEFAULT_MAX_SCALE;  // 最大缩放比
    public float minScaleFactor = DEFAULT_MIN_SCALE;  // 最小缩放比
    /**
     * Holds the whole image transform; each post operation applies after what the matrix already
     * holds, in view coordinates, so the order of calls changes the result.
     */
    public Matrix currentMatrix = new Matrix();
    /**
     * Previous position of pointer 0 in view coordinates; the move handler pans by the difference
     * and then stores the new point.
     */
    public PointF lastTouchPoint = new PointF();
    /**
     * Set when a second finger lands and reset when one lifts; scaling and rotation pivot on
     * boundRect's centre, not on this point.
     */
    public PointF midPoint = new PointF(); // 两触点的中间点
    public boolean canTransform = true; // 是否允许触控变换
    public boolean chooseImage = false; // 代表当前素材是否被选中
    public boolean useDefaultMaterial = false; // 代表当前素材是否需要适配模板素材的尺寸
    /**
     * Refreshed by updateBounds as the drawable bounds mapped through currentMatrix; most
     * operations pivot on its centre, so if it is stale they pivot on the previous position.
     */
    public RectF boundRect = new RectF(); // 图片经矩阵变换后的边界矩形
    /**
     * Vector from pointer 1 to pointer 0; the angle from it to the next move's vector becomes the
     * rotation step.
     */
    public PointF lastVector = new PointF(); // 两触点的夹角向量

    public float baseScale = 1f; // 一层变换结束后每张图的基础比例
    /**
     * Product of the factors scaleBy accepted, e.g. 1.0, then zoomIn 1.1, then zoomOut 0.9 gives
     * 0.99; rotateAndScale, scaleNoLimit and layout scaling leave it unchanged.
     */
    public float totalScaleFactor = 1f; //图片当前缩放比例，初始1f（不放大不缩小）
    public boolean canBackRotate;// 是否可以恢复旋转
    public boolean canBackScale;// 是否可以恢复缩放
    public boolean canBackTranslate;// 是否可以恢复平移
    /**
     * The animation frames write start + (end - start) * fraction into animMatrixValues for each
     * of the nine entries; ACTION_POINTER_UP fills start and end from the current matrix before
     * starting.
     */
    public float[] startMatrixValues = new float[9];
    public float[] endMatrixValues = new float[9];
    public float[] animMatrixValues = new float[9];
    /**
     * Runs from 0 to 1; init attaches both listeners and sets the duration from the styled
     * animator time, 300 ms when the attribute is absent.
     */
    public ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    public ImageTouchCallback imageTouchCallback;
    public long groupIndex = 0; // 对应模板的子索引位置
    /**
     * A frame size of 0 means no frame: limitScale skips that axis, and updateClipBounds uses the
     * whole view when both sizes are 0.
     */
    public float viewWidth = 0;// 素材框的宽
    public float viewHeight = 0;// 素材框的高
    public float startX = 0;// 在分层多图拼接的时候，每一图在布局中的X坐标
    public float startY = 0;// 在分层多图拼接时候，每一图在布局中的Y坐标
    /**
     * applyFitAdjustments posts this as its first scale, so setScale must give a positive value
     * before layoutImage runs; at 0 the image is scaled to zero size.
     */
    public float scale = 0;//在分层多图拼接时候，每一图的初始缩放比例
    public float linkScaleWidth = 1;// 记录在多图联动关闭缩放的情况下，该图自身剪裁区域的比例系数
    public float linkScaleHeight = 1;// 记录在多图联动关闭缩放的情况下，该图自身剪裁区域的比例系数
    public boolean fitMode = false; // 多图时关闭缩放后的拼接模式
    /**
     * When false while fitMode is true, updateClipBounds clips to the whole view instead of the
     * frame.
     */
    public boolean background = true;//是否自由模式
    public boolean clipApplied = false; // 是否已临时切换为全量剪裁区域
    /**
     * The list may include this view; every linked operation skips entries equal to this view and
     * entries that are not PhotoImageView.
     */
    public ArrayList<View> photoImageViewArrayList;// 用于记录多图联动模式下，其关联图组的引用，关闭多图联动就为null
    public boolean singleImageMaterial = false;
    /**
     * Screen coordinates from getRawX and getRawY, so the 5 px tap and drag tests measure finger
     * travel and are unaffected by the view's own position.
     */
    public float downRawX = 0;
    public float downRawY = 0;
    public float currentRawX = 0;
    public float currentRawY = 0;
    public ImageSelectorListener imageSelectorListener;
    /**
     * Both are built by updateClipBounds: fullBounds is the whole view and clipBounds the frame
     * around the image centre. During a drag the view is clipped to fullBounds, then back to
     * clipBounds on release.
     */
    public Rect clipBounds;
    public Rect fullBounds;
    public int tempIndex;
    public int tempCount;
    public RectF initBoundRect;
    /**
     * Recorded on the first updateBounds call with a drawable while either value is 0 or less;
     * after that they stay fixed.
     */
    public float initCenterX;
    public float initCenterY;
    public static final float DEFAULT_MAX_SCALE = 3.0F;
    public static final float DEFAULT_MIN_SCALE = 0.3F;
    /**
     * Animation duration in milliseconds, passed to ValueAnimator.setDuration.
     */
    public static final int DEFAULT_ANIMATOR_TIME = 300;
    /**
     * Optional view faded to 0.3 once a drag passes 5 px and set back to 1 on release, for a
     * selected, transformable image.
     */
    public ImageView alphaView;


    /**
     * Blends linearly entry by entry: at fraction 0.5 a start of 1 and end of 2 give 1.5. It goes
     * through updateImageMatrix, so frames reach the view only while the image is selected and
     * transformable.
     */
    public ValueAnimator.AnimatorUpdateListener animatorUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator valueAnimator) {
            float value = (Float) valueAnimator.getAnimatedValue();
            for (int i = 0; i < 9; i++) {
                getAnimMatrixValues(PhotoImageView.this)[i] = getStartMatrixValues(PhotoImageView.this)[i]
                        + (getEndMatrixValues(PhotoImageView.this)[i] - getStartMatrixValues(PhotoImageView.this)[i]) * value;
            }
            getMatrix(PhotoImageView.this).setValues(getAnimMatrixValues(PhotoImageView.this));
            updateImageMatrix();
        }
    };
    /**
     * Sets the exact end values regardless of the last fraction; ValueAnimator also calls
     * onAnimationEnd after cancel(), so a second finger landing mid-animation snaps the matrix to
     * endMatrixValues.
     */
    public Animator.AnimatorListener animatorListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
            getMatrix(PhotoImageView.this).setValues(getEndMatrixValues(PhotoImageView.this));
            updateImageMatrix();
        }
    };

    /**
     * These static accessors let the listener callbacks reach the arrays of the enclosing view.
     */
    public static float[] getAnimMatrixValues(PhotoImageView photoImageView) {
        return photoImageView.animMatrixValues;
    }

    public static float[] getEndMatrixValues(PhotoImageView photoImageView) {
        return photoImageView.endMatrixValues;
    }

    /**
     * A static overload that returns currentMatrix; the inherited no-argument View.getMatrix
     * returns the view's own transform, not this one.
     */
    public static Matrix getMatrix(PhotoImageView photoImageView) {
        return photoImageView.currentMatrix;
    }

    public static float[] getStartMatrixValues(PhotoImageView photoImageView) {
        return photoImageView.startMatrixValues;
    }

    public boolean isBackground() {
        return background;
    }

    public boolean isChooseImage() {
        return chooseImage;
    }

    public boolean isUseDefaultMaterial() {
        return useDefaultMaterial;
    }

    /**
     * 重新布局图片
     */
    public void relayout(boolean isCheckWH) {
        // Called by onLayout, resetToDefault and setImageFromFilePath; each call rebuilds the
        // matrix from identity, so any pan, scale or rotation the user made is dropped.
        layoutImage(isCheckWH);
    }

    public boolean isCanTransform() {
        return canTransform;
    }

    public boolean isSingleImageMaterial() {
        return singleImageMaterial;
    }

    /**
     * onTouchDown gets uiIndex from the view tag under R.id.tag_material_ui_index, which must hold
     * an Integer.
     */
    public interface ImageTouchCallback {
        void onTouchDown(long imageIndex, int uiIndex); // 代表手指按下当前控件，imageIndex 代表当前控件的索引位置

        void onTouchUp(long imageIndex);
    }

    public PhotoImageView(Context context) {
        this(context, null);
    }

    public PhotoImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs after the superclass constructor, so the scale type, limits and animator listeners
        // are set before any layout or touch event.
        init(context, attrs);
    }

    /**
     * 按控件高度缩放图片，宽度不足时再按控件宽度缩放
     */
    public void fitToHeight() {
        currentMatrix.reset();
        updateBounds();

        // The reset before this makes boundRect the drawable's own size. A 1000x500 bitmap in a
        // 400x400 view gets 0.8, giving 800x400, wide enough. A 200x500 bitmap gets 160x400, then
        // 2.5, giving 400x1000.
        float initScale = getHeight() / (boundRect.height());
        // These scales pivot on the view origin, so the result covers the view, filling the height
        // and if needed the width, and overflows on the other axis.
        currentMatrix.postScale(initScale, initScale);
        applyMatrix();

        if (boundRect.width() < getWidth()) {
            initScale = getWidth() / (boundRect.width());
            currentMatrix.postScale(initScale, initScale);
            applyMatrix();
        }

        // 触发重新布局
        updateImageMatrix();
    }

    /**
     * 更新图片的矩阵信息
     */
    public void layoutImage(boolean isCheckWH) {
        // Starts from identity; each later step reads the boundRect left by the previous step's
        // applyMatrix, so the steps must keep this order.
        currentMatrix.reset();
        // 标准布局流程
        updateBounds();                      // 更新边界数据
        fitCenter();                         // 初始适应控件
        // fitCenter centres the image at (W/2, H/2); this shift moves that centre to the origin.
        // The next step then lands it on (startX, startY), e.g. 150,100 in a 400x400 view. The
        // frame scales that follow pivot on that centre, so it stays put.
        centerImage();
        applyStartTranslate();               // 应用初始平移
        applyFitAdjustments();               // 应用最终适配

        Paint paint = new Paint();
        paint.setAntiAlias(true);    // 打开抗锯齿
        paint.setFilterBitmap(true); // 打开位图过滤
    }

    /**
     * This method should be called whenever the matrix is changed externally.
     */
    public void applyMatrix() {
        // Pushes the matrix even when the image is unselected or locked, unlike updateImageMatrix,
        // so linked views that are not selected still show a replayed change.
        setImageMatrix(currentMatrix);
        updateBounds(); // It's important to keep the bounds rectangle synchronized
    }

    public void resetToDefault() {
        // Clears both scale counters before relayout, so scaleBy limits count from 1 again; the
        // listener is told only when this view is selected.
        resetScaleFactors();
        relayout(false);
        if (imageSelectorListener != null && isChooseImage()) {
            imageSelectorListener.onImageChanged(groupIndex);
        }
    }


    /**
     * 更新边界矩形
     */
    public void updateBounds() {
        // Without a drawable, boundRect keeps its previous value.
        if (getDrawable() != null) {
            boundRect.set(getDrawable().getBounds());
            // mapRect gives the axis-aligned box of the transformed rectangle, so a 100x100 image
            // turned 45 degrees yields about 141x141.
            currentMatrix.mapRect(boundRect);
            if (initCenterX <= 0 || initCenterY <= 0)
            {
                initCenterX = boundRect.centerX();
                initCenterY = boundRect.centerY();
            }
        }
    }


    /**
     * 应用当前矩阵到 ImageView
     * 此方法在当组件为可进行变换的情况下，进行View的状态更新。
     */
    public void updateImageMatrix() {
        // When the image is locked or unselected, the matrix can still change, but the view is not
        // updated and boundRect stays as it was until applyMatrix runs.
        if (isCanTransform()) {
            if (isChooseImage()) {
                setImageMatrix(currentMatrix);
                updateBounds(); // 保持边界矩形同步
            }
        }
    }

    /**
     * 旋转图片并更新View的状态信息
     *
     * @param angle
     */
    public void rotateImage(float angle, boolean isLink) {
        // Rotation is replayed on linked views only when isLink is true; only a selected image
        // reports to the listener.
        rotateBy(angle, isLink);
        updateImageMatrix();
        if (imageSelectorListener != null && isChooseImage()) {
            imageSelectorListener.onImageChanged(groupIndex);
        }
    }

    /**
     * 依外部给定的旋转、缩放值更新View的状态信息
     *
     * @param degrees
     * @param scale
     */
    public void rotateAndScale(float degrees, float scale, boolean isLink) {
        // Both steps share one pivot that is not refreshed between them. Rotating about the image
        // centre keeps that point fixed, so the scale still pivots on the image centre. The scale
        // is not added to totalScaleFactor.
        currentMatrix.postRotate(degrees, boundRect.centerX(), boundRect.centerY());
        Logger.debug("degrees = " + degrees + "  scale = " + scale + "   mTotalScaleFactor = " + this.totalScaleFactor);
        currentMatrix.postScale(scale, scale, boundRect.centerX(), boundRect.centerY());

        updateImageMatrix();
        // Linked views are called with isLink false, so a change spreads one level and never
        // returns here.
        if (photoImageViewArrayList != null && photoImageViewArrayList.size() > 0 && isLink) {
            for (View view : photoImageViewArrayList) {
                if (view instanceof PhotoImageView) {
                    if (!view.equals(PhotoImageView.this)) {
                        ((PhotoImageView) view).rotateAndScale(degrees, scale, false);
                        ((PhotoImageView) view).applyMatrix();
                    }
                }
            }
        }
    }

    /**
     * 约束缩放的边界限制
     */
    public final void limitScale() {
        // 限制缩放范围
        if (viewWidth != 0f && viewWidth > boundRect.width()) {
            // 若框的宽大于图片的宽，以框的宽作为参考
            float initScale = viewWidth / (boundRect.width());

            // Example: a frame 300 wide and an image 200 wide give 1.5 about the centre, making it
            // 300 wide. applyMatrix refreshes boundRect, so the height check below sees the
            // enlarged image.
            currentMatrix.postScale(initScale, initScale, boundRect.centerX(), boundRect.centerY());
            applyMatrix();
        }

        if (viewHeight != 0f && viewHeight > boundRect.height()) {
            // 若框的高大于图片的高，以框的高作为参考
            float initScale = viewHeight / (boundRect.height());

            currentMatrix.postScale(initScale, initScale, boundRect.centerX(), boundRect.centerY());
            applyMatrix();
        }
    }

    /**
     * 计算两指之间的距离
     */
    public final float getFingerSpacing(MotionEvent event) {
        // Reads pointers 0 and 1, so it needs two or more pointers down; points (0,0) and (30,40)
        // give 50.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    //缩放到中心 使图片内部缩放到中心大小
    public final void fitCenter() {
        // srcRect starts at 0,0 and setRectToRect replaces the whole matrix, so only the image's
        // current size matters. An 800x400 image in a 400x400 view gets scale 0.5 and moves down
        // 100, becoming 400x200 at y 100.
        RectF srcRect = new RectF(0, 0, boundRect.width(), boundRect.height());
        RectF dstRect = new RectF(0, 0, getWidth(), getHeight());
        currentMatrix.setRectToRect(srcRect, dstRect, Matrix.ScaleToFit.CENTER);
        applyMatrix();
    }

    /**
     * 不受缩放范围限制的缩放
     *
     * @param scaleFactor
     * @param isLink
     */
    public void scaleNoLimit(float scaleFactor, boolean isLink) {
        // Skips totalScaleFactor and the limits; the factor pivots on boundRect's centre, and
        // applyMatrix refreshes the view and bounds at once.
        currentMatrix.postScale(scaleFactor, scaleFactor, boundRect.centerX(), boundRect.centerY());
        applyMatrix();
        if (photoImageViewArrayList != null && photoImageViewArrayList.size() > 0 && isLink) {
            for (View view : photoImageViewArrayList) {
                if (view instanceof PhotoImageView) {
                    if (!view.equals(PhotoImageView.this)) {
                        ((PhotoImageView) view).scaleNoLimit(scaleFactor, false);
                        ((PhotoImageView) view).applyMatrix();
                    }
                }
            }
        }
    }

    /**
     * 将相对基础比例的缩放限制在最小、最大缩放比之间
     */
    public void clampScale() {
        float scaleFactor = 1;

        // Example with baseScale 1 and min 0.3: a total of 0.2 gives factor (1/0.2)*0.3 = 1.5 and
        // total 0.3. With max 3, a total of 4 gives 0.75 and total 3.
        if (totalScaleFactor / baseScale < minScaleFactor) {
            scaleFactor = (baseScale / totalScaleFactor) * minScaleFactor;
            totalScaleFactor = baseScale * minScaleFactor;
        } else if (totalScaleFactor / baseScale > maxScaleFactor) {
            scaleFactor = (baseScale / totalScaleFactor) * maxScaleFactor;
            totalScaleFactor = baseScale * maxScaleFactor;
        }
        // An in-range scale leaves the factor at 1, a no-op; nothing is pushed to the view here,
        // so the caller must apply the matrix.
        currentMatrix.postScale(scaleFactor, scaleFactor, boundRect.centerX(), boundRect.centerY());
    }

    public void resetScaleFactors() {
        totalScaleFactor = 1f;
        baseScale = 1f;
    }

    /**
     * 在模板编辑时，对模板内的素材进行适配
     */
    public final void applyFitAdjustments() {
        // 按初始比例缩放
        float initScale = scale;
        // Pivots on the image centre placed by applyStartTranslate, so the start position survives
        // the scaling.
        currentMatrix.postScale(initScale, initScale, boundRect.centerX(), boundRect.centerY());
        applyMatrix();
        if (viewWidth != 0f && viewWidth > boundRect.width()) {
            // 若框的宽大于图片的宽，以框的宽作为参考
            initScale = viewWidth / (boundRect.width());
            currentMatrix.postScale(initScale, initScale, boundRect.centerX(), boundRect.centerY());
            applyMatrix();
        }

        if (viewHeight != 0f && viewHeight > boundRect.height()) {
            // 若框的高大于图片的高，以框的高作为参考
            initScale = viewHeight / (boundRect.height());
            currentMatrix.postScale(initScale, initScale, boundRect.centerX(), boundRect.centerY());
            applyMatrix();
        }

        // Example with frame 300x300 and image 400x600: neither check above fires, so this shrinks
        // the image by 0.5 to 200x300, then widens it by 1.5 to 300x450.
        if (viewHeight < boundRect.height()) {
            initScale = viewHeight / (boundRect.height());

            currentMatrix.postScale(initScale, initScale, boundRect.centerX(), boundRect.centerY());
            applyMatrix();

            if (viewWidth > boundRect.width()) {
                initScale = viewWidth / (boundRect.width());
                currentMatrix.postScale(initScale, initScale, boundRect.centerX(), boundRect.centerY());
                applyMatrix();
            }
        }

        // Within 20 px the view counts as matching the frame on that axis; these scales pivot on
        // the origin rather than the centre, so they also shift the image.
        if (fitMode) {
            if (Math.abs(getHeight() - this.viewHeight) < 20f) {
                // 高度差值小于20认定为选中模式拼接
                initScale = getHeight() / (boundRect.height());
                currentMatrix.postScale(initScale, initScale);
                applyMatrix();

                if (boundRect.width() < getWidth()) {
                    initScale = getWidth() / (boundRect.width());
                    currentMatrix.postScale(initScale, initScale);
                    applyMatrix();
                }
            } else if (Math.abs(getWidth() - this.viewWidth) < 20f) {
                // 宽度差值小于20认定为选中模式拼接
                if (boundRect.width() < getWidth()) {
                    initScale = getWidth() / (boundRect.width());
                    currentMatrix.postScale(initScale, initScale);
                    applyMatrix();
                }
            }
        }
        // Copied only on the first layout, so later changes to boundRect do not alter it and later
        // layouts keep the first rectangle.
        if (initBoundRect == null) {
            initBoundRect = new RectF(getBoundRectF());
        }
    }


    /**
     * 初始化适应大小
     */
    public void fillView() {
        // Source and destination are the same rectangle, so FILL gives scale 1 and no offset: the
        // matrix becomes identity and every transform is dropped.
        updateBounds();
        RectF srcRect = new RectF(0, 0, boundRect.width(), boundRect.height());
        RectF dstRect = new RectF(0, 0, boundRect.width(), boundRect.height());
        currentMatrix.setRectToRect(srcRect, dstRect, Matrix.ScaleToFit.FILL);
        applyMatrix();
    }

    //应用起始位移
    public final void applyStartTranslate() {
        // 应用初始位移（合并到当前矩阵）
        currentMatrix.postTranslate(startX, startY);
        // After centerImage the image centre sits at the origin, so this posts it to exactly
        // (startX, startY).
        applyMatrix();
    }

    /**
     * 计算两指的中间点
     */
    public final PointF getMidPoint(MotionEvent event) {
        // Average of pointers 0 and 1, e.g. (100,100) and (200,300) give (150,200); returns a new
        // PointF each call.
        float x = (event.getX(0) + event.getX(1)) / 2;
        float y = (event.getY(0) + event.getY(1)) / 2;
        return new PointF(x, y);
    }

    public final void init(Context context, AttributeSet attrs) {
        // setImageMatrix only takes effect with the MATRIX scale type.
        setScaleType(ScaleType.MATRIX);
        // Styleable indices 4 and 5 feed the scale limits, 1 to 3 the canBack flags and 0 the
        // animator time, each with its default when absent; recycle must come after the last read.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ImageSelectorView);
        float maxScale = typedArray.getFloat(4, DEFAULT_MAX_SCALE);
        float minScale = typedArray.getFloat(5, DEFAULT_MIN_SCALE);
        boolean canTranslate = typedArray.getBoolean(3, true);
        boolean canRotate = typedArray.getBoolean(1, true);
        boolean canSale = typedArray.getBoolean(2, true);
        int time = typedArray.getInt(0, DEFAULT_ANIMATOR_TIME);
        typedArray.recycle();

        setMaxScaleFactor(maxScale);
        setMinScaleFactor(minScale);
        setCanBackTranslate(canTranslate);
        setCanBackRotate(canRotate);
        setCanBackSale(canSale);
        animator.addUpdateListener(animatorUpdateListener);
        animator.addListener(animatorListener);
        setAnimatorTime(time);
    }

    /**
     * 约束平移边界
     */
    public void keepInBounds() {
        // 平移
        float dx = 0;
        float dy = 0;
        // An image at least as wide as the view closes a gap on the left by moving left to 0,
        // otherwise a gap on the right by moving right to the view width. A narrower image is
        // centred on the pivot, which defaults to the view centre.
        if (boundRect.width() >= getWidth()) {
            if ((boundRect.left > 0 && boundRect.left <= getWidth())
                    || boundRect.left > getWidth()) {
                // 确保缩放后的图片的边界在边框内部
                dx = 0 - boundRect.left;
            } else if (boundRect.right >= 0 && boundRect.right < getWidth()
                    || boundRect.right < 0) {
                // Example: view 400, image 500 wide with left -120 and right 380 gives dx 20, so
                // right becomes 400.
                dx = getWidth() - boundRect.right;
            }
        } else {
            // 图片宽度小于控件，居中
            dx = getPivotX() - boundRect.centerX();
        }
        if (boundRect.height() >= getHeight()) {
            if ((boundRect.top > 0 && boundRect.top <= getHeight())
                    || boundRect.top > getHeight()) {
                dy = 0 - boundRect.top;
            } else if (boundRect.bottom >= 0 && boundRect.bottom < getHeight()
                    || boundRect.bottom < 0) {
                dy = getHeight() - boundRect.bottom;
            }
        } else {
            dy = getPivotY() - boundRect.centerY();
        }
        // Reads boundRect, so bounds must be current first; it only posts the shift, which the
        // caller must apply.
        currentMatrix.postTranslate(dx, dy);
    }

    // 此处处理初次布局问题
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // For a selected or locked image nothing runs here, not even super.onLayout, so layout
        // passes keep the matrix the user set.
        if (isCanTransform()) {
            if (!isChooseImage()) {
                super.onLayout(changed, left, top, right, bottom);
                // Default material is cover-fitted to the view; other images get the full template
                // layout.
                if (isUseDefaultMaterial()) {
                    fitToHeight();
                } else {
                    relayout(true);
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // In this mode clipBounds must already be set by updateClipBounds. Returning false for a
        // press outside the frame means this view gets no later events of that gesture.
        if(!fitMode && !singleImageMaterial){   // 非拼接模式且非单图素材时，按下点超出剪裁区域则不处理
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                // 点击区是否超出界限
                float x = event.getX();
                float y = event.getY();
                if (clipBounds.left > x || x > clipBounds.right || clipBounds.top > y || y > clipBounds.bottom) {
                    return false;
                }
            }
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // 第一根手指按下
                Logger.debug("touhEvet");
                // Every gesture starts as a one-finger pan; rotation and scaling start only when a
                // second pointer lands.
                isTranslating = true;
                isRotating = false;
                isScaling = false;

                lastTouchPoint.set(event.getX(), event.getY());

                // 回调按下的功能
                downRawX = event.getRawX();
                downRawY = event.getRawY();

                if (imageTouchCallback != null) {
                    // The tag under R.id.tag_material_ui_index must be an Integer set beforehand.
                    imageTouchCallback.onTouchDown(groupIndex, (Integer) getTag(R.id.tag_material_ui_index));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (alphaView != null) {
                    if (isCanTransform() && isChooseImage()) {
                        alphaView.setAlpha(1.0f);
                    }
                }

                if (imageTouchCallback != null) {
                    imageTouchCallback.onTouchUp(groupIndex);
                }

                // 还原初始状态
                lastTouchPoint.set(0f, 0f);
                isTranslating = false;
                isScaling = false;
                isRotating = false;

                // 已经设置过剪裁则进行恢复操作
                if (clipBounds != null && clipApplied) {
                    setAllImageClipBounds(false);
                    clipApplied = false;
                }

                currentRawX = event.getRawX();
                currentRawY = event.getRawY();

                // Finger travel in screen pixels; under 5 counts as a tap, so a move of 3 and 4
                // gives 5 and is not a tap, since the test is strict.
                double offset = Math.sqrt((downRawX - currentRawX) * (downRawX - currentRawX)
                        + (downRawY - currentRawY) * (downRawY - currentRawY));
                if (imageSelectorListener != null) {
                    if (offset < 5) {
                        imageSelectorListener.onImageClick(this, isChooseImage());
                    } else if (isChooseImage() || (clipBounds != null && clipApplied)) {
                        imageSelectorListener.onImageChanged(groupIndex);
                    }

                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // 多点触控
                if (isCanTransform() && isChooseImage()) {
                    // Stops any running animation so its frames do not overwrite the pinch.
                    animator.cancel();

                    isTranslating = false;

                    // Only the second pointer starts rotate and scale; a third pointer clears
                    // isTranslating and leaves the two-finger state as it was.
                    if (event.getPointerCount() == 2) {
                        isRotating = true;
                        isScaling = true;

                        PointF mid = getMidPoint(event);
                        midPoint.set(mid.x, mid.y);
                        lastDistance = getFingerSpacing(event);

                        lastVector.set((event.getX(0) - event.getX(1)), (event.getY(0) - event.getY(1)));
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // 多余的手指松开
                if (!isCanTransform() || !isChooseImage()) {
                    return true;
                }

                // The pointer count still includes the lifting finger, so 2 means one finger
                // stays. All three flags are cleared, so that finger neither pans nor scales until
                // a new gesture.
                if (event.getPointerCount() == 2) {
                    isScaling = false;
                    isRotating = false;
                    isTranslating = false;
                    midPoint.set(0, 0);
                    lastDistance = 0;
                    lastVector.set(0f, 0f);
                }

                // Both arrays hold the current matrix, so each animation frame re-applies it and
                // the end listener sets it once more.
                currentMatrix.getValues(startMatrixValues);
                currentMatrix.getValues(endMatrixValues);
                animator.start();
                break;
            case MotionEvent.ACTION_MOVE:
                if (isCanTransform() && isChooseImage()) {
                    // Deltas of pointer index 0 since the last move: from (100,100) to (110,95)
                    // pans 10 right and 5 up.
                    float dx = event.getX() - lastTouchPoint.x;
                    float dy = event.getY() - lastTouchPoint.y;

                    currentRawX = event.getRawX();
                    currentRawY = event.getRawY();

                    double distance = Math.sqrt((downRawX - currentRawX) * (downRawX - currentRawX)
                            + (downRawY - currentRawY) * (downRawY - currentRawY));
                    if (alphaView != null) {
                        if (distance > 5) {
                            alphaView.setAlpha(0.3f);
                            // The clip is widened once per gesture, guarded by clipApplied, so the
                            // image stays visible outside its frame while dragged.
                            if (fullBounds != null && !clipApplied) {
                                // 设置剪切范围（全量范围），以便可以在框以外移动
                                setAllImageClipBounds(true);
                                clipApplied = true;
                            }
                        }
                    }

                    if (isTranslating) {
                        translateBy(dx, dy, false, true);
                        lastTouchPoint.set(event.getX(), event.getY());
                    }

                    if (isScaling) {
                        // Ratio of successive spacings; scaleBy drops a step that would leave 0.3
                        // to 3, but lastDistance still updates, so the next ratio starts from
                        // here.
                        float delta = (getFingerSpacing(event) / lastDistance);
                        scaleBy(delta, true);
                        lastDistance = getFingerSpacing(event);
                    }

                    if (isRotating) {
                        PointF newVector = new PointF(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
                        // Example: the vector turning from (100,0) to (0,100) gives +90, rotating
                        // the image 90 degrees about boundRect's centre.
                        float angle = getAngleBetween(lastVector, newVector);
                        rotateBy(angle, true);
                        lastVector.set(newVector.x, newVector.y);
                    }
                    // Shows this move's combined pan, scale and rotation and refreshes boundRect
                    // for the next move.
                    updateImageMatrix();
                }

                break;
            default:
                break;

        }
        return true;
    }

    // 缩小
    public void zoomOut() {
        // 0.9^11 is about 0.31, still allowed from 1.0, while the twelfth step, about 0.28, is
        // dropped by scaleBy.
        scaleBy(0.9f, true);
        updateImageMatrix();
        if (imageSelectorListener != null && isChooseImage()) {
            imageSelectorListener.onImageChanged(groupIndex);
        }
    }

    // 放大
    public void zoomIn() {
        // From 1.0 the eleventh step gives about 2.85, still allowed; the twelfth, about 3.14,
        // passes the limit of 3 and is dropped.
        scaleBy(1.1f, true);
        updateImageMatrix();
        if (imageSelectorListener != null && isChooseImage()) {
            imageSelectorListener.onImageChanged(groupIndex);
        }
    }

    public void updateClipBounds() {
        // Both rects are in this view's coordinates; fullBounds always covers the whole view.
        Rect rect = new Rect(0, 0, getWidth(), getHeight());
        this.fullBounds = rect;

        if (viewWidth == 0 && viewHeight == 0) {
            this.clipBounds = rect;
        } else {
            if (!background) {
                if (fitMode) {
                    this.clipBounds = rect;
                    return;
                }
            }
            // The frame is centred on boundRect's current centre, so this must run after layout. A
            // 300x200 frame centred at (200,150) gives left 50, top 50, right 350, bottom 250,
            // widened by 5 on every side in fit mode.
            float halfWidth = viewWidth / 2;
            float halfHeight = viewHeight / 2;

            float centerX = boundRect.centerX();
            float centerY = boundRect.centerY();

            int offset = 0;
            if (fitMode) {
                offset = 5;
            }

            int left = Math.round(centerX - halfWidth) - offset;
            int right = Math.round(centerX + halfWidth) + offset;
            int bottom = Math.round(centerY + halfHeight) + offset;
            int top = Math.round(centerY - halfHeight) - offset;
            Log.e("ClipBounds", "*** left = " + left + "   top = " + top + "   right = " + right + "   bottom = " + bottom);

            this.clipBounds = new Rect(left, top, right, bottom);
        }
    }

    // 水平翻转
    public void flipHorizontal(boolean isLink) {
        // Scaling by -1 about the image centre mirrors it in place; two flips restore it.
        currentMatrix.postScale(-1, 1, boundRect.centerX(), boundRect.centerY());//水平翻转用postScale实现
        if (photoImageViewArrayList != null && photoImageViewArrayList.size() > 0 && isLink) {
            for (View view : photoImageViewArrayList) {
                if (view instanceof PhotoImageView) {
                    if (!view.equals(PhotoImageView.this)) {
                        ((PhotoImageView) view).flipHorizontal(false);
                        ((PhotoImageView) view).applyMatrix();
                    }
                }
            }
        }
        // Each view, including linked ones reached with isLink false, updates itself and notifies
        // its own listener when selected.
        updateImageMatrix();
        if (imageSelectorListener != null && isChooseImage()) {
            imageSelectorListener.onImageChanged(groupIndex);
        }
    }

    /**
     * 缩放操作
     *
     * @param scaleFactor 缩放比例
     */
    public void scaleBy(float scaleFactor, boolean isLink) {
        // Tests the running product against the DEFAULT constants; a total of 2.8 with 1.1 gives
        // 3.08, so the whole step is skipped and linked views are not touched either.
        float newScale = totalScaleFactor * scaleFactor;
        if (newScale <= DEFAULT_MAX_SCALE && newScale >= DEFAULT_MIN_SCALE) {
            //调用参数为（缩放因子，缩放因子，缩放中心的X和Y坐标）的方法对当前操作矩阵进行缩放操作
            totalScaleFactor = newScale;
            currentMatrix.postScale(scaleFactor, scaleFactor, boundRect.centerX(), boundRect.centerY());
            // Each linked view checks its own totalScaleFactor, so one can refuse a step the
            // others take; nothing is pushed to this view here, so the caller applies the matrix.
            if (photoImageViewArrayList != null && photoImageViewArrayList.size() > 0 && isLink) {
                for (View view : photoImageViewArrayList) {
                    if (view instanceof PhotoImageView) {
                        if (!view.equals(PhotoImageView.this)) {
                            ((PhotoImageView) view).scaleBy(scaleFactor, false);
                            ((PhotoImageView) view).applyMatrix();
                        }
                    }
                }
            }
        }
    }

    public void rotate90(boolean isLink) {
        // Positive angles turn clockwise on screen; a quarter turn about the image centre, so four
        // calls return to the start.
        currentMatrix.postRotate(90, boundRect.centerX(), boundRect.centerY());
        if (photoImageViewArrayList != null && photoImageViewArrayList.size() > 0 && isLink) {
            for (View view : photoImageViewArrayList) {
                if (view instanceof PhotoImageView) {
                    if (!view.equals(PhotoImageView.this)) {
                        ((PhotoImageView) view).rotate90(false);
                        ((PhotoImageView) view).applyMatrix();
                    }
                }
            }
        }
        updateImageMatrix();
    }

    /**
     * 将矩阵向左上平移半个控件尺寸
     */
    public final void centerImage() {
        // Dividing by 2f keeps the half pixel: a 401 wide view shifts by 200.5.
        float dstX = -getWidth() / 2f;
        float dstY = -getHeight() / 2f;

        currentMatrix.postTranslate(dstX, dstY);

        applyMatrix();

    }

    /**
     * 平移操作
     *
     * @param dx 水平位移距离
     * @param dy 垂直位移距离
     */
    public void translateBy(float dx, float dy, boolean ischeck, boolean isLink) {
        currentMatrix.postTranslate(dx, dy);
        if (photoImageViewArrayList != null && photoImageViewArrayList.size() > 0 && isLink) {
            for (View view : photoImageViewArrayList) {
                if (view instanceof PhotoImageView) {
                    if (!view.equals(PhotoImageView.this)) {
                        // 平移多个图片需要按照图片宽高的比例去平移。
                        applyMatrix();
                        PhotoImageView photoImageView = ((PhotoImageView) view);
                        // Linked views move in proportion to their size: if this image is 400 wide
                        // and a linked one 200, a 10 px pan moves that one 5 px.
                        float ratioW = ArithHelper.div(photoImageView.getBoundRectF().width(), getBoundRectF().width());
                        float ratioH = ArithHelper.div(photoImageView.getBoundRectF().height(), getBoundRectF().height());
                        photoImageView.translateBy(ArithHelper.mul(dx, ratioW), ArithHelper.mul(dy, ratioH), false, false);
                        photoImageView.applyMatrix();
                    }
                }
            }
        }
    }

    public void fitImageToView() {
        // Rebuilds from identity and never reads viewWidth or viewHeight.
        currentMatrix.reset();
        updateBounds(); // 初始边界测量

        if (!fitMode) {
            // 非拼接模式的缩放计算
            float initialScale = Math.min(
                    getWidth() / boundRect.width(),
                    getHeight() / boundRect.height()
            );
            currentMatrix.postScale(initialScale, initialScale);

            // 合并预加载的缩放比例
            currentMatrix.preScale(scale, scale, 0, 0);

            // 更新缩放后边界
            updateBounds();

            // 处理初始偏移位置
            float translateX = startX - boundRect.centerX();
            float translateY = startY - boundRect.centerY();
            currentMatrix.postTranslate(translateX, translateY);
        } else {
            // 拼接模式的适配逻辑
            float initScale = getHeight() / boundRect.height();
            currentMatrix.postScale(initScale, initScale);
            applyMatrix();

            // 再按宽度缩放
            if (boundRect.width() < getWidth()) {
                float initScaleH = getWidth() / boundRect.width();
                currentMatrix.postScale(initScaleH, initScaleH);
            }
        }

        // Reaches the view only while the image is selected and transformable.
        updateImageMatrix(); // 应用最终变换
    }

    public void snapRotation() {
        // Maps the unit x-vector through the matrix to read the current rotation, in degrees from
        // atan2.
        float[] matrixArray = {1f, 0f};
        currentMatrix.mapVectors(matrixArray);
        float currentAngle = (float) Math.atan2(matrixArray[1], matrixArray[0]);
        float degree = (float) Math.toDegrees(currentAngle);
        float absDegree = Math.abs(degree);

        // 吸附到最近的90度倍数
        float snappedDegree = 0;
        // Examples: 100 degrees snaps to 90 and posts -10; -100 snaps to -90 and posts +10; 30
        // snaps to 0 and posts -30.
        if (absDegree > 45 && absDegree <= 135) {
            snappedDegree = 90;
        } else if (absDegree > 135 && absDegree <= 225) {
            snappedDegree = 180;
        } else if (absDegree > 225 && absDegree <= 315) {
            snappedDegree = 270;
        }

        // 旋转到吸附角度
        float snapRadian = degree < 0 ? -snappedDegree : snappedDegree;
        // Turns about the image centre; the result is not shown until the matrix is applied.
        currentMatrix.postRotate(snapRadian - degree,
                boundRect.centerX(),
                boundRect.centerY());
    }

    /**
     * 旋转操作
     *
     * @param angle 旋转角度（度）
     */
    public void rotateBy(float angle, boolean isLink) {
        //调用由rotate方法对操作矩阵进行旋转
        currentMatrix.postRotate(angle, boundRect.centerX(), boundRect.centerY());
        // Replays the same angle on linked views; only the matrix changes, so the caller must
        // apply it.
        if (photoImageViewArrayList != null && photoImageViewArrayList.size() > 0 && isLink) {
            for (View view : photoImageViewArrayList) {
                if (view instanceof PhotoImageView) {
                    if (!view.equals(PhotoImageView.this)) {
                        ((PhotoImageView) view).rotateBy(angle, false);
                        ((PhotoImageView) view).applyMatrix();
                    }
                }
            }
        }
    }

    /**
     * 计算两个向量的夹角（度）
     *
     * @param v1 第一个向量
     * @param v2 第二个向量
     * @return 夹角值（度）
     */
    public final float getAngleBetween(PointF v1, PointF v2) {
        // Difference of the two atan2 angles in degrees, from -360 to 360; (1,0) to (0,1) gives
        // 90.
        float radAngle1 = (float) Math.atan2(v1.y, v1.x);
        float radAngle2 = (float) Math.atan2(v2.y, v2.x);
        float angle = (float) Math.toDegrees(radAngle2 - radAngle1);

        return angle;
    }

    public void setAnimatorTime(long animatorTime) {
        animator.setDuration(animatorTime);
    }


    public void setAllImageClipBounds(boolean flag){
        // true selects each view's fullBounds and false its clipBounds; a view whose rect is null
        // keeps its clip. With links, this view changes only if it is in the list.
        if (photoImageViewArrayList != null && photoImageViewArrayList.size() > 0) {   //多图关联，需对所有关联图片赋值剪裁区域
            for (View view : photoImageViewArrayList) {
                if (view instanceof PhotoImageView) {
                    if(flag) {
                        Rect rect = ((PhotoImageView) view).fullBounds;
                        if (rect != null) {
                            view.setClipBounds(rect);
                        }
                    }else{
                        Rect rect = ((PhotoImageView) view).clipBounds;
                        if (rect != null) {
                            view.setClipBounds(rect);
                        }
                    }

                    Logger.debug("setClipBounds : " + view.toString());
                }
            }
        } else {  //单图模式
            if (flag) {
                if (fullBounds != null) {
                    setClipBounds(fullBounds);
                }
            } else {
                if (clipBounds != null) {
                    setClipBounds(clipBounds);
                }
            }
        }
    }

    public void setAlpahView(ImageView alpahView) {
        // Also resets totalScaleFactor to 1 without touching the matrix, so later scaleBy limits
        // count from the current size.
        this.totalScaleFactor = 1f;
        this.alphaView = alpahView;
    }

    public void setCanBackRotate(boolean canBackRotate) {
        this.canBackRotate = canBackRotate;
    }

    public void setCanBackSale(boolean canBackSale) {
        this.canBackScale = canBackSale;
    }

    public void setCanTransform(boolean canTransform) {
        this.canTransform = canTransform;
    }

    public void setCanBackTranslate(boolean canBackTranslate) {
        this.canBackTranslate = canBackTranslate;
    }

    public void setChooseImage(boolean chooseImage) {
        this.chooseImage = chooseImage;
    }

    public RectF getBoundRectF() {
        return boundRect;
    }

    public Matrix getCurrentMatrix() {
        return currentMatrix;
    }

    public void setCurrMatrix(Matrix currentMatrix) {
        // Keeps the given Matrix object itself, so later edits through either reference change
        // this view.
        this.currentMatrix = currentMatrix;
        applyMatrix();
    }

    /**
     * 从文件路径加载素材图片并重新布局
     */
    public void setImageFromFilePath(final String filePath) throws FileNotFoundException {
        File file = new File(filePath);
        // A missing path returns with nothing changed.
        if (file.exists()) {
            this.filePath = filePath;
            setUseDefaultMaterial(false);
            // Marks the image selected so updateImageMatrix will push later changes.
            setChooseImage(true);
            currentMatrix.reset();
            applyMatrix();
            Logger.debug("mCurrentMatrix b" + currentMatrix);
            Bitmap bmp = BitmapHelper.INSTANCE.loadBitmap(filePath, true);
            // If decoding yields null, the matrix stays reset and the old drawable stays, though
            // filePath and the selection are already updated.
            if (bmp != null) {
                setImageBitmap(bmp);
                totalScaleFactor = 1f;
                baseScale = totalScaleFactor;
                Logger.debug("mCurrentMatrix after" + currentMatrix);
                relayout(false);
            }
        }
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String mFilePath) {
        this.filePath = mFilePath;
    }

    public void setGroupIndex(long groupIndex) {
        this.groupIndex = groupIndex;
    }

    public long getGroupIndex() {
        return groupIndex;
    }

    public void setICurrImageClickCallBack(ImageTouchCallback ICurrImageClickCallBack) {
        this.imageTouchCallback = ICurrImageClickCallBack;
    }

    public void setImageSelectorListener(ImageSelectorListener imageSelectorListener) {
        this.imageSelectorListener = imageSelectorListener;
    }

    public ImageSelectorListener getViewClick() {
        return imageSelectorListener;
    }

    public float getViewHeight() {
        return viewHeight;
    }

    public void setViewHeight(float viewHeight) {
        this.viewHeight = viewHeight;
    }

    public float getViewWidth() {
        return viewWidth;
    }

    public void setViewWidth(float viewWidth) {
        this.viewWidth = viewWidth;
    }

    public void setUseDefaultMaterial(boolean useDefaultMaterial) {
        this.useDefaultMaterial = useDefaultMaterial;
    }

    public void setStartX(float startX) {
        this.startX = startX;
    }

    public void setStartY(float startY) {
        this.startY = startY;
    }

    public float getLinkScaleWidth() {
        return linkScaleWidth;
    }

    public void setLinkScaleWidth(float linkScaleWidth) {
        this.linkScaleWidth = linkScaleWidth;
    }

    public float getLinkScaleHeight() {
        return linkScaleHeight;
    }

    public void setLinkScaleHeight(float linkScaleHeight) {
        this.linkScaleHeight = linkScaleHeight;
    }

    public void setPhotoImageViewArrayList(ArrayList<View> photoImageViewArrayList) {
        // Stored by reference, so views sharing the list see the same members.
        this.photoImageViewArrayList = photoImageViewArrayList;
    }

    public float getTotalScaleFactor() {
        return totalScaleFactor;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public ArrayList<View> getPhotoImageViewArrayList() {
        return photoImageViewArrayList;
    }

    public void setMinScaleFactor(float minScaleFactor) {
        this.minScaleFactor = minScaleFactor;
    }

    public void setMaxScaleFactor(float maxScaleFactor) {
        this.maxScaleFactor = maxScaleFactor;
    }

    public void setSingleImageMaterial(boolean singleImageMaterial) {
        this.singleImageMaterial = singleImageMaterial;
    }

    /**
     * Overloads rather than overrides View.setBackground(Drawable); it only sets the flag that
     * updateClipBounds reads.
     */
    public void setBackground(boolean isBackground) {
        this.background = isBackground;
    }

    public float getInitCenterX() {
        return initCenterX;
    }

    public float getInitCenterY() {
        return initCenterY;
    }
}
