/*
 * Displays a user-chosen picture inside a template slot and lets the user drag, pinch-scale and
 * two-finger rotate it by editing one Matrix, currentMatrix, which is pushed to the view with
 * setImageMatrix. After each applied change, the drawable bounds are mapped through that matrix
 * into imageBounds. The centre of imageBounds is the pivot for the next scale, rotation or mirror
 * step. Every transform method that receives isCallBack true replays its step on the other
 * TemplateImageView entries of photoImageViewArrayList with isCallBack false, so linked views move
 * together without recursing. Placement starts in fitBitmap, which needs setAnchorPoints and
 * setCanvasSize first, and unless clipToArea or singleImageMaterial is set, onTouchEvent reads
 * areaRect on the first touch, so setClipArea must run before then.
 */
package com.quaronia.finevideo.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.quaronia.finevideo.R;
import com.quaronia.finevideo.utils.ArithHelper;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import unnamed.AffineMatrixBuilder;
import unnamed.BitmapHelper;
import unnamed.ImageSelectorListener;
import unnamed.Logger;

/**
 * Holds gesture state, clip rectangles and the fitted placement as public fields that linked views
 * read from each other directly, for example imageBounds in translateImage and fullRect or
 * areaRect in setAllImageClipBounds.
 */
public class TemplateImageView extends AppCompatImageView {

    // 默认配置
    public static final float DEFAULT_MAX_SCALE_FACTOR = 3.0f;
    /**
     * zoomBy checks the running product against these two constants directly, while clampScale
     * uses the configurable minScaleFactor and maxScaleFactor fields.
     */
    public static final float DEFAULT_MIN_SCALE_FACTOR = 0.3f;
    /**
     * Default length of valueAnimator in milliseconds, used when the layout gives no animator time
     * attribute.
     */
    public static final int   DEFAULT_ANIMATOR_TIME    = 300;

    // 触摸状态标志
    public        boolean              isDragging         = false;
    /**
     * ACTION_DOWN sets only isDragging. A second pointer sets isScaling and isRotating and clears
     * isDragging. Lifting to one finger or ending the gesture clears all three, so the remaining
     * finger does not drag.
     */
    public        boolean              isRotating         = false;
    public        boolean              isScaling          = false;
    // 缩放限制
    public        float                maxScaleFactor     = DEFAULT_MAX_SCALE_FACTOR;
    /**
     * Lower and upper bounds on totalScaleFactor / baseScale that clampScale enforces. init
     * overwrites both from the styled attributes.
     */
    public        float                minScaleFactor     = DEFAULT_MIN_SCALE_FACTOR;
    // 矩阵状态
    public        Matrix               currentMatrix      = new Matrix();
    /**
     * Position of the previous drag sample in view coordinates. ACTION_MOVE translates by the
     * difference from it and then stores the new position, so each move applies only its own
     * delta.
     */
    public        PointF               lastTouchPoint     = new PointF();
    public        PointF               midPoint           = new PointF();
    /**
     * Gates every touch transform and updateImageMatrix, together with isImageChosen.
     */
    public                boolean              canTransform          = true;
    public                int                  selectedIndex;
    public                int                  selectedCount;
    /**
     * Vector from pointer 1 to pointer 0 at the previous sample. getRotationAngle compares it with
     * the current vector to get the per-move rotation.
     */
    public                PointF               lastVector            = new PointF();
    /**
     * Reference scale that clampScale divides by. resetScale and both image setters return it to
     * 1.
     */
    public                float                baseScale         = 1.0f;
    /**
     * 创建一个 TemplateImageView
     *
     * @param context 上下文参数
     */
    public TemplateImageView(Context context) {
        // Chains to the three-argument constructor, so init runs for every construction path.
        this (context, null);
    }
    /**
     * Product of all zoomBy factors accepted since the last reset. Two zoomIn calls give 1.1 × 1.1
     * = 1.21. scaleImage and rotateAndScale change the matrix without touching it.
     */
    public                float                totalScaleFactor      = 1.0f;
    /**
     * startValues, endValues and animatedValues each hold the nine Matrix entries. The update
     * listener interpolates the first two into the third.
     */
    public                float[]              startValues           = new float[9];
    public                float[]              endValues             = new float[9];
    public                float[]              animatedValues        = new float[9];
    /**
     * Runs from fraction 0 to 1. Its listeners are attached once in init, and its duration is set
     * by setAnimatorTime.
     */
    public                ValueAnimator        valueAnimator         = ValueAnimator.ofFloat (0f, 1f);
    /**
     * Identifier that is passed to viewClickListener and clickCallback so that receivers can tell
     * which group changed.
     */
    public                long                 groupIndex = 0;
    /**
     * 创建一个 TemplateImageView
     *
     * @param context 上下文参数
     * @param attrs   属性
     */
    public TemplateImageView(Context context, AttributeSet attrs) {
        // Passes 0 as defStyleAttr, so only attributes from the layout and theme apply.
        this (context, attrs, 0);
    }
    /**
     * 创建一个 TemplateImageView
     *
     * @param context      上下文参数
     * @param attrs        属性
     * @param defStyleAttr 缺省风格
     */
    public TemplateImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super (context, attrs, defStyleAttr);
        // init runs after super so that setScaleType and obtainStyledAttributes act on a fully
        // constructed view.
        init (context, attrs);
    }
    /**
     * setClipArea treats viewWidth and viewHeight both being 0 as no size given and clips to the
     * whole layout.
     */
    public    float                viewWidth     = 0F;
    public    float                viewHeight    = 0F;
    public    float                linkScaleWidth  = 1f;
    public    float                linkScaleHeight = 1f;
    // 是否允许反向更改角度
    public    boolean              canBackRotate;
    // 是否允许反向更改缩放
    public    boolean              canBackScale;
    /**
     * Set only through setChooseImage, which both image setters call with true. While it is false,
     * touches still produce clicks but never transform the image.
     */
    public    boolean              isImageChosen     = false;
    // 图片的边界矩形
    public    RectF                imageBounds       = new RectF ();
    /**
     * Captured by updateBoundRect whenever either stored coordinate is still 0 or less, so the
     * first positive centre is kept from then on.
     */
    public    float                initCenterX;
    public    float                initCenterY;
    // 当前旋转角度
    public    double               rotationAngle;
    /**
     * Each array is read at indices 0 and 1 as an x,y point: left-top, right-top and left-bottom
     * from setAnchorPoints, in that order.
     */
    public    float[]              anchorPointA;
    public    float[]              anchorPointB;
    public    float[]              anchorPointC;
    /**
     * Multiplier from template units to layout pixels. setClipArea applies it to clip points, and
     * fitBitmap post-scales the anchor matrix by it.
     */
    public    float                layoutScale;
    /**
     * Size the bitmap is fitted to in fitBitmap before the anchor matrix applies. If either value
     * is 0 when a bitmap is fitted, the scale factor or the centring offset is computed from that
     * 0.
     */
    public    float                canvasWidth;
    public    float                canvasHeight;
    /**
     * Cached by fitBitmap from the last bitmap, so a later fitBitmap(null) can refit without the
     * bitmap.
     */
    public    int                  bitmapWidth;
    public    int                  bitmapHeight;

    /**
     * Copy of the anchor matrix from AffineMatrixBuilder. When a bitmap size is known, fitBitmap
     * reuses it as the final placement and hands this same object to setCurrMatrix, so
     * currentMatrix and baseMatrix then refer to one Matrix.
     */
    public    Matrix               baseMatrix;
    /**
     * Inverse of the anchor matrix after the layoutScale post-scale. Matrix.invert ignores the
     * target when the matrix is singular, which leaves this at identity.
     */
    public    Matrix                           inverseMatrix;
    /**
     * Ensures the clip is widened at most once per gesture and restored on up or cancel.
     */
    public    boolean                          clipBoundsExpanded    = false;  // 记录是否已扩大裁剪范围
    /**
     * Copy of imageBounds taken after the first fitBitmap only. Later refits do not replace it.
     */
    public    RectF                            initialBoundRect;
    /**
     * fullRect covers the whole layout and areaRect the slot. setAllImageClipBounds swaps between
     * them while a drag is in progress.
     */
    public    Rect                             fullRect;
    public    Rect                             areaRect;
    public    String                           viewName;
    public    ImageSelectorListener            viewClickListener;
    public    int                              currTemplateType      = 0;
    /**
     * May include this view, so every propagation loop skips the entry equal to this.
     */
    public    ArrayList<View>                  photoImageViewArrayList;
    // 背景
    public    boolean                          isBackground          = true;
    public    String                           filePath;
    /**
     * When either clipToArea or singleImageMaterial is true, ACTION_DOWN skips the areaRect hit
     * test and accepts touches anywhere on the view.
     */
    public    boolean                          clipToArea            = false;
    public    long                             startTime;             // 开始播放时间
    public    boolean                          singleImageMaterial   = false;           // 单图片素材默认为false
    /**
     * Dimmed to 0.3 once a drag moves more than 5 px, and restored to 1 on up or cancel.
     */
    public    ImageView                        alphaImageView;
    /**
     * Screen coordinates at down, during move and at up. Their distance decides the 5 px
     * click-versus-drag threshold.
     */
    public    float                            downRawX              = 0;
    public    float                            downRawY              = 0;
    public    float                            moveRawX              = 0;
    public    float                            moveRawY              = 0;
    /**
     * Pointer spacing at the previous sample. Each move divides the new spacing by it to get a
     * relative scale step.
     */
    public    float                            lastDistance;          // 上次指尖间距
    /**
     * 监听器callback
     */
    public    ImageClickCallback               clickCallback;
    /**
     * Interpolates each of the nine entries linearly. With fraction 0.5, start 2 and end 4 give 3.
     * The result is applied through updateImageMatrix, so nothing is shown while transforms are
     * disabled or no image is chosen.
     */
    public ValueAnimator.AnimatorUpdateListener animatorUpdateListener = new ValueAnimator.AnimatorUpdateListener () {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            float value = (float) animation.getAnimatedValue ();
            for (int i = 0; i < 9; i++) {
                animatedValues[i] = startValues[i] + (endValues[i] - startValues[i]) * value;
            }
            currentMatrix.setValues (animatedValues);
            updateImageMatrix ();
        }
    };
    /**
     * ValueAnimator.cancel also ends the animation, so when ACTION_POINTER_DOWN cancels a running
     * animation this listener still jumps the matrix to endValues.
     */
    public Animator.AnimatorListener    animatorListener    = new AnimatorListenerAdapter () {
        @Override
        public void onAnimationEnd(Animator animation) {
            //结束动画的状态 与endValues一致
            currentMatrix.setValues (endValues);
            updateImageMatrix ();
        }
    };

    /**
     * postScale(-1, 1) around the bounds centre flips the picture in place. Linked views flip
     * around their own centres and are applied immediately, while this view is shown through
     * updateImageMatrix.
     */
    public void mirrorHorizontally(boolean isCallBack) {
        currentMatrix.postScale (-1, 1, imageBounds.centerX (), imageBounds.centerY ());
        if (photoImageViewArrayList != null && photoImageViewArrayList.size () > 0 && isCallBack) {
            for (View imageView : photoImageViewArrayList) {
                if (imageView instanceof TemplateImageView && !imageView.equals (this)) {
                    ((TemplateImageView) imageView).mirrorHorizontally (false);
                    ((TemplateImageView) imageView).applyMatrix ();
                }
            }
        }
        updateImageMatrix ();
        if (viewClickListener != null && isChooseImage ()) {
            viewClickListener.onImageChanged (groupIndex);
        }
    }

    /**
     * Only the bookkeeping is reset. The matrix keeps its current scale until a refit.
     */
    public void resetScale() {
        totalScaleFactor = 1.0f;
        baseScale = 1.0f;
    }

    /**
     * rotateImage does not apply the matrix to this view, so the explicit updateImageMatrix here
     * is what shows the rotation.
     */
    public void rotateAndNotify(float degrees, boolean isCallBack) {
        rotateImage (degrees, isCallBack);
        updateImageMatrix ();
        if (viewClickListener != null && isChooseImage ()) {
            viewClickListener.onImageChanged (groupIndex);
        }
    }

    /**
     * For each linked view, dx and dy are scaled by ratioW and ratioH, the ArithHelper.div of that
     * view's width or height by this view's, so offsets follow the size difference. applyMatrix
     * inside the loop refreshes imageBounds and shows the moved matrix before the ratio is taken.
     * The final display of this view is left to the caller.
     */
    public void translateImage(float dx, float dy, boolean isCheck, boolean isCallBack) {
        currentMatrix.postTranslate (dx, dy);
        if (photoImageViewArrayList != null && photoImageViewArrayList.size () > 0 && isCallBack) {
            for (View imageView : photoImageViewArrayList) {
                if (imageView instanceof TemplateImageView && !imageView.equals (this)) {
                    applyMatrix ();
                    float mw = ((TemplateImageView) imageView).imageBounds.width ();
                    float w = imageBounds.width ();
                    float ratioW = ArithHelper.div(mw, w);
                    float mh = ((TemplateImageView) imageView).imageBounds.height ();
                    float h = imageBounds.height ();
                    float ratioH = ArithHelper.div(mh, h);
                    float linkedDx = ArithHelper.mul(dx, ratioW);
                    float linkedDy = ArithHelper.mul(dy, ratioH);
                    ((TemplateImageView) imageView).translateImage (linkedDx, linkedDy, false, false);
                    ((TemplateImageView) imageView).applyMatrix ();
                }
            }
        }
    }

    /**
     * Computes areaRect and fullRect without applying either. setAllImageClipBounds applies them.
     * layoutScale must already be set, because the slot rectangle is built from it.
     */
    public void setClipArea(List<Integer> points, int layoutWidth, int layoutHeight) {
        fullRect = new Rect (0, 0, layoutWidth, layoutHeight);
        if (viewWidth == 0F && viewHeight == 0F) {
            areaRect = fullRect;
        } else {
            // A non-background view that clips to its area takes the whole layout as its slot.
            if (!isBackground && clipToArea) {
                areaRect = fullRect;
            } else {           // 点位个数不足 直接裁剪至view边界
                // Points are read as x, y, width and height in template units. Null or fewer than
                // four entries falls back to fullRect.
                if (points == null || points.size () < 4) {
                    areaRect = fullRect;
                } else {
                    // 根据起始点和范围计算出view裁剪边界 根据缩放比例现在边界长宽
                    int left = (int) (points.get (0) * layoutScale);
                    // For points (10, 20, 100, 50) and layoutScale 2 this yields Rect(20, 40, 220,
                    // 140). Each product is truncated toward zero by the int cast.
                    int right = (int) (points.get (0) * layoutScale + points.get (2) * layoutScale);
                    int top = (int) (points.get (1) * layoutScale);
                    int bottom = (int) (points.get (1) * layoutScale + points.get (3) * layoutScale);
                    areaRect = new Rect (left, top, right, bottom);
                }
            }
        }
    }

    /**
     * Without a drawable, imageBounds keeps its previous value, so pivots can be stale until an
     * image is set.
     */
    public void updateBoundRect() {
        if (getDrawable () != null) {
            imageBounds.set (getDrawable ().getBounds ());
            // mapRect replaces the rectangle with the bounding box of its transformed corners,
            // which is why rotated images report larger bounds.
            currentMatrix.mapRect (imageBounds);
            if (initCenterX <= 0F || initCenterY <= 0) {
                initCenterX = imageBounds.centerX ();
                initCenterY = imageBounds.centerY ();
            }
        }
    }

    /**
     * Steps by 0.9 through zoomBy, so a step that would take totalScaleFactor below 0.3 is ignored
     * entirely.
     */
    public void zoomOut() {
        zoomBy (0.9f, true);
        updateImageMatrix ();
        if (viewClickListener != null && isChooseImage ()) {
            viewClickListener.onImageChanged (groupIndex);
        }
    }

    /**
     * 计算两指间距
     */
    public final float getPointerSpacing(MotionEvent event) {
        float dx = event.getX (0) - event.getX (1);
        float dy = event.getY (0) - event.getY (1);
        return (float) Math.sqrt (dx * dx + dy * dy);
    }

    /**
     * Unlike zoomBy, there is no range check and no totalScaleFactor update. This view is applied
     * before the linked views are scaled.
     */
    public void scaleImage(float factor, boolean isCallBack) {
        currentMatrix.postScale (factor, factor, imageBounds.centerX (), imageBounds.centerY ());
        applyMatrix ();
        if (photoImageViewArrayList != null && photoImageViewArrayList.size () > 0 && isCallBack) {
            for (View imageView : photoImageViewArrayList) {
                if (imageView instanceof TemplateImageView && !imageView.equals (this)) {
                    ((TemplateImageView) imageView).scaleImage (factor, false);
                    ((TemplateImageView) imageView).applyMatrix ();
                }
            }
        }
    }

    /**
     * Each linked view turns 90° around its own bounds centre. This view is shown through
     * updateImageMatrix at the end.
     */
    public void rotate90(boolean isCallBack) {
        currentMatrix.postRotate (90, imageBounds.centerX (), imageBounds.centerY ());
        if (photoImageViewArrayList != null && photoImageViewArrayList.size () > 0 && isCallBack) {
            for (View imageView : photoImageViewArrayList) {
                if (imageView instanceof TemplateImageView && !imageView.equals (this)) {
                    ((TemplateImageView) imageView).rotate90 (false);
                    ((TemplateImageView) imageView).applyMatrix ();
                }
            }
        }
        updateImageMatrix ();
    }

    /**
     * Maps the unit x vector through the matrix to read the current angle, which Math.atan2 keeps
     * within -180° to 180°. The angle is then turned to the nearest multiple of 90°. For -100°,
     * the magnitude 100 picks 90, the sign makes it -90, and postRotate(10) lands on -90°. For 30°
     * it rotates by -30°. The result is not applied, so callers must show it.
     */
    public void snapRotation() {
        float[] values = new float[]{1, 0};
        currentMatrix.mapVectors (values);
        float rotation = (float) Math.toDegrees ((float) Math.atan2 (values[1], values[0]));
        float angle;

        if (Math.abs (rotation) > 45 && Math.abs (rotation) <= 135) {
            angle = 90;
        } else if (Math.abs (rotation) > 135 && Math.abs (rotation) <= 225) {
            angle = 180;
        } else if (Math.abs (rotation) > 225 && Math.abs (rotation) <= 315) {
            angle = 270;
        } else {
            angle = 0;
        }

        // 如果角度小于0，需要使用负的90度来吸附到相应的吸附点
        if (rotation < 0) {
            angle = -angle;
        }

        currentMatrix.postRotate (angle - rotation, imageBounds.centerX (), imageBounds.centerY ());
    }

    /**
     * Rebuilds placement from scratch. The drawable is first centre-cropped into canvasWidth ×
     * canvasHeight, then mapped by the anchor matrix, then scaled by layoutScale. Anchors,
     * rotationAngle and layoutScale come from setAnchorPoints, and the canvas size comes from
     * setCanvasSize. Any exception is printed and leaves the reset or partly applied matrix in
     * place.
     */
    public void fitBitmap(Bitmap bitmap) {
        currentMatrix.reset ();
        // Recomputes bounds under the identity matrix, so imageBounds matches the raw drawable
        // even if anchors are missing.
        updateBoundRect ();
        try {
            if (anchorPointA != null && anchorPointB != null && anchorPointC != null) {
                AffineMatrixBuilder builder = new AffineMatrixBuilder ();
                builder.setPoints (
                        new PointF (anchorPointA[0], anchorPointA[1]),
                        new PointF (anchorPointB[0], anchorPointB[1]),
                        new PointF (anchorPointC[0], anchorPointC[1]),
                        (float) Math.toRadians (rotationAngle)
                );
                Matrix matrix = builder.getMatrix ();
                //备份matrix, 方便后续更改
                baseMatrix = new Matrix (matrix);
                matrix.postScale (layoutScale, layoutScale);
                inverseMatrix = new Matrix ();
                matrix.invert (inverseMatrix);
                // With no bitmap, the anchored matrix is shown at once. If a cached size exists,
                // it is replaced below by the centre-cropped version.
                if (bitmap == null) {
                    //如果只需要修改匹配图层坐标系的matrix
                    setCurrMatrix (matrix);
                }
                int width = 0;
                int height = 0;
                if (bitmap != null) {
                    width = bitmap.getWidth ();
                    height = bitmap.getHeight ();
                    bitmapWidth = width;
                    bitmapHeight = height;
                } else if (bitmapHeight != 0 && bitmapWidth != 0) {
                    width = bitmapWidth;
                    height = bitmapHeight;
                }
                // Both dimensions must be known. Otherwise only the anchor matrix is applied, or
                // nothing at all when anchors are missing.
                if (width != 0 && height != 0) {
                    // These locals shadow the viewWidth and viewHeight fields and hold the canvas
                    // size.
                    float viewWidth = canvasWidth;
                    float viewHeight = canvasHeight;
                    Logger.log ("-- bw " + width + " bh " + height);
                    float scaleX = viewWidth / width;
                    float scaleY = viewHeight / height;
                    // The larger factor makes the picture cover the canvas. A 540×540 bitmap on a
                    // 1080×1920 canvas gets max(2, 3.556) = 3.556, becoming 1920×1920 and shifted
                    // by (-420, 0) to centre it.
                    float scaleFactor = Math.max (scaleX, scaleY);
                    Matrix translationMatrix = new Matrix ();
                    translationMatrix.postTranslate ((viewWidth - width * scaleFactor) / 2, (viewHeight - height * scaleFactor) / 2);
                    // preScale after postTranslate yields translate × scale, so points are scaled
                    // first and then shifted.
                    translationMatrix.preScale (scaleFactor, scaleFactor);
                    //如果要整个图层居中
                    baseMatrix.set (matrix);
                    // preConcat puts the crop step before the anchor and layoutScale steps for
                    // every drawable point.
                    baseMatrix.preConcat (translationMatrix);
                    setCurrMatrix (baseMatrix);
                }
            }
        } catch (Exception e) {
            e.printStackTrace ();
        }
        if (initialBoundRect == null) {
            initialBoundRect = new RectF (getBoundRectF ());
        }
    }

    /**
     * If the image is at least as wide as the view, an edge that has moved inward is pulled back
     * flush with the view's left or right edge. A narrower image is centred on the pivot. The
     * vertical axis follows the same rule. Only the matrix changes, so callers must apply it.
     */
    public void constrainToView() {
        float mDx = 0;
        float mDy = 0;
        if (imageBounds.width () >= getWidth ()) {
            if ((imageBounds.left > getLeft () && imageBounds.left <= getRight ()) || imageBounds.left > getRight ()) {
                mDx = getLeft () - imageBounds.left;
            } else if ((imageBounds.right >= getLeft () && imageBounds.right < getRight ()) || imageBounds.right < getLeft ()) {
                mDx = getRight () - imageBounds.right;
            }
        } else {
            mDx = getPivotX () - imageBounds.centerX ();
        }
        if (imageBounds.height () >= getHeight ()) {
            if ((imageBounds.top > getTop () && imageBounds.top <= getBottom ()) || imageBounds.top > getBottom ()) {
                mDy = getTop () - imageBounds.top;
            } else if ((imageBounds.bottom < getBottom () && imageBounds.bottom >= getTop ()) || imageBounds.bottom < getTop ()) {
                mDy = getBottom () - imageBounds.bottom;
            }
        } else {
            mDy = getPivotY () - imageBounds.centerY ();
        }
        currentMatrix.postTranslate (mDx, mDy);
    }

    /**
     * Restores scale bookkeeping and refits from the anchors and the cached bitmap size. Manual
     * drags, rotations and flips are discarded.
     */
    public void resetToInitial() {
        resetScale ();
        fitBitmap (null);
        if (viewClickListener != null && isChooseImage ()) {
            viewClickListener.onImageChanged (groupIndex);
        }
    }

    /**
     * Rotates around the current bounds centre without showing the result here. Linked views are
     * applied immediately.
     */
    public void rotateImage(float degrees, boolean isCallBack) {
        currentMatrix.postRotate (degrees, imageBounds.centerX (), imageBounds.centerY ());
        if (photoImageViewArrayList != null && photoImageViewArrayList.size () > 0 && isCallBack) {
            for (View imageView : photoImageViewArrayList) {
                if (imageView instanceof TemplateImageView && !imageView.equals (this)) {
                    ((TemplateImageView) imageView).rotateImage (degrees, false);
                    ((TemplateImageView) imageView).applyMatrix ();
                }
            }
        }
    }

    /**
     * Stores the arrays themselves, so later edits to them affect the next fitBitmap. angle is
     * taken in degrees.
     */
    public void setAnchorPoints(float[] leftTop, float[] rightTop, float[] leftBottom, double angle, float scale) {
        anchorPointA = leftTop;
        anchorPointB = rightTop;
        anchorPointC = leftBottom;
        rotationAngle = angle;
        layoutScale = scale;
    }
    /**
     * Returns this so it can be chained with setViewSize and setViewClick.
     */
    public TemplateImageView setCanvasSize(float width, float height) {
        canvasHeight = height;
        canvasWidth = width;
        return this;
    }

    /**
     * A step that would push totalScaleFactor past 3.0 is dropped whole, leaving the image at its
     * last accepted scale.
     */
    public void zoomIn() {
        zoomBy (1.1f, true);
        updateImageMatrix ();
        if (viewClickListener != null && isChooseImage ()) {
            viewClickListener.onImageChanged (groupIndex);
        }
    }

    /**
     * 获取两指中点
     */
    public final PointF getMidPoint(MotionEvent event) {
        float x = (event.getX (0) + event.getX (1)) / 2;
        float y = (event.getY (0) + event.getY (1)) / 2;
        return new PointF (x, y);
    }
    public TemplateImageView setViewSize(float width, float height) {
        viewHeight = height;
        viewWidth = width;
        return this;
    }

    /**
     * The whole factor is accepted or rejected. From 2.8, a 1.1 step gives 3.08, which is above
     * 3.0, so nothing changes. Linked views run the same check against their own totalScaleFactor,
     * so they can refuse a step this view accepted.
     */
    public void zoomBy(float factor, boolean isCallBack) {
        float newScaleFactor = totalScaleFactor * factor;
        if (newScaleFactor <= DEFAULT_MAX_SCALE_FACTOR && newScaleFactor >= DEFAULT_MIN_SCALE_FACTOR) {
            totalScaleFactor = newScaleFactor;
            currentMatrix.postScale (factor, factor, imageBounds.centerX (), imageBounds.centerY ());
            if (photoImageViewArrayList != null && photoImageViewArrayList.size () > 0 && isCallBack) {
                for (View imageView : photoImageViewArrayList) {
                    if (imageView instanceof TemplateImageView && !imageView.equals (this)) {
                        ((TemplateImageView) imageView).zoomBy (factor, false);
                        ((TemplateImageView) imageView).applyMatrix ();
                    }
                }
            }
        }
    }

    /**
     * 初始化
     */
    public final void init(Context context, AttributeSet attrs) {
        setScaleType (ScaleType.MATRIX);
        TypedArray mta = context.obtainStyledAttributes (attrs, R.styleable.ImageSelectorView);
        float maxScaleFactor = mta.getFloat (R.styleable.ImageSelectorView_finish_max_factor, DEFAULT_MAX_SCALE_FACTOR);
        float minScaleFactor = mta.getFloat (R.styleable.ImageSelectorView_finish_min_factor, DEFAULT_MIN_SCALE_FACTOR);
        boolean canTransform = mta.getBoolean (R.styleable.ImageSelectorView_finish_can_transform, true);
        boolean canBackRotate = mta.getBoolean (R.styleable.ImageSelectorView_finish_can_back_rotate, true);
        boolean canBackScale = mta.getBoolean (R.styleable.ImageSelectorView_finish_can_back_scale, true);
        int animatorTime = mta.getInt (R.styleable.ImageSelectorView_finish_animator_time, DEFAULT_ANIMATOR_TIME);
        mta.recycle ();
        setMaxScaleFactor (maxScaleFactor);
        setMinScaleFactor (minScaleFactor);
        setCanBackRotate (canBackRotate);
        setCanBackSale (canBackScale);
        valueAnimator.addUpdateListener (animatorUpdateListener);
        valueAnimator.addListener (animatorListener);
        setAnimatorTime (animatorTime);
    }

    /**
     * The angle is not wrapped. Going from 179° to -179° returns -358, which postRotate treats the
     * same as +2°.
     */
    public final float getRotationAngle(PointF lastVector, PointF newVector) {
        float oldRotation = (float) Math.atan2 (lastVector.y, lastVector.x);
        float newRotation = (float) Math.atan2 (newVector.y, newVector.x);
        float rotationChange = newRotation - oldRotation;
        return (float) Math.toDegrees (rotationChange);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float touchX = event.getX ();
        float touchY = event.getY ();
        if (!clipToArea && !singleImageMaterial && event.getActionMasked () == MotionEvent.ACTION_DOWN) {
            if (areaRect.left > touchX || touchX > areaRect.right) {
                Logger.log ("-- 拦截 ：" + viewName);
                return false;
            }
            if (areaRect.top > touchY || touchY > areaRect.bottom) {
                Logger.log ("-- 拦截 ：" + viewName);
                return false;
            }
        }
        Logger.log ("-- 响应 ：" + viewName);
        switch (event.getActionMasked ()) {
            // Down always starts drag mode and records raw coordinates, even when transforms are
            // off, so a click can still be detected. The view tag under tag_material_ui_index must
            // hold an Integer for the unboxing to succeed.
            case MotionEvent.ACTION_DOWN: {
                isDragging = true;
                isScaling = false;
                isRotating = false;
                lastTouchPoint.set (event.getX (), event.getY ());
                downRawX = event.getRawX (); // 记录按下的x坐标
                downRawY = event.getRawY (); // 记录按下的y坐标
                if (null != clickCallback) {
                    clickCallback.onTouchDown (groupIndex, (Integer) getTag (R.id.tag_material_ui_index));
                }
            }
            break;
            // Exactly two pointers switch to combined scale and rotation from fresh spacing and
            // vector baselines. A third pointer only ends dragging.
            case MotionEvent.ACTION_POINTER_DOWN: {
                if (!isCanTransform () || !isChooseImage ()) {
                    break;
                }
                valueAnimator.cancel ();
                isDragging = false;
                if (event.getPointerCount () == 2) {
                    isScaling = true;
                    isRotating = true;
                    PointF newMidPoint = getMidPoint (event);
                    midPoint.set (newMidPoint.x, newMidPoint.y);
                    lastDistance = getPointerSpacing (event);
                    lastVector.set (event.getX (0) - event.getX (1), event.getY (0) - event.getY (1));
                }
            }
            break;
            // Drag, scale and rotate steps are accumulated in currentMatrix and shown once at the
            // end of each move. event.getX() is pointer 0, so a drag follows the first finger.
            case MotionEvent.ACTION_MOVE: {
                if (isCanTransform () && isChooseImage ()) {
                    float dx = event.getX () - lastTouchPoint.x;
                    float dy = event.getY () - lastTouchPoint.y;

                    moveRawX = event.getRawX ();
                    moveRawY = event.getRawY ();
                    double distance = Math.sqrt (Math.pow (downRawX - moveRawX, 2) + Math.pow (downRawY - moveRawY, 2));
                    // 设置透明度
                    if (alphaImageView != null && distance > 5) {
                        alphaImageView.setAlpha (0.3f);
                        if (fullRect != null && !clipBoundsExpanded) {
                            setAllImageClipBounds (true); // 扩大裁剪范围为整个模板
                            clipBoundsExpanded = true;
                        }
                    }
                    if (isDragging) {
                        translateImage (dx, dy, false, true);
                        lastTouchPoint.set (event.getX (), event.getY ());
                    }

                    if (isScaling) {
                        // Spacing going from 200 to 220 gives 1.1. lastDistance is updated even
                        // when zoomBy rejects the step, so the next ratio starts from the latest
                        // spacing.
                        float scaleFactor = getPointerSpacing (event) / lastDistance;
                        zoomBy (scaleFactor, true);
                        lastDistance = getPointerSpacing (event);
                    }

                    if (isRotating) {
                        PointF newVector = new PointF (event.getX (0) - event.getX (1), event.getY (0) - event.getY (1));
                        rotateImage (getRotationAngle (lastVector, newVector), true);
                        lastVector.set (newVector.x, newVector.y);
                    }

                    updateImageMatrix ();
                }
            }
            break;
            // getPointerCount still includes the lifting pointer, so 2 means one finger remains.
            // All modes are cleared so that finger does not jump the image.
            case MotionEvent.ACTION_POINTER_UP: {
                if (!isCanTransform () || !isChooseImage ()) {
                    break;
                }
                if (event.getPointerCount () == 2) {
                    isScaling = false;
                    isRotating = false;
                    isDragging = false;
                    midPoint.set (0, 0);
                    lastDistance = 0;
                    lastVector.set (0, 0);
                }
                // Start and end are both taken from the current matrix before the animation runs.
                currentMatrix.getValues (startValues);
                currentMatrix.getValues (endValues);
                valueAnimator.start ();
            }
            break;
            // Cancel is handled like up, so clips, alpha and modes are restored when a parent
            // steals the gesture.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                // 设置透明度
                if (alphaImageView != null && isCanTransform () && isChooseImage ()) {
                    alphaImageView.setAlpha (1f);
                }

                if (clickCallback != null) {
                    clickCallback.onTouchUp (groupIndex);
                }

                lastTouchPoint.set (0, 0);
                isDragging = false;
                isScaling = false;
                isRotating = false;

                // Puts every linked view back on its own areaRect.
                if (areaRect != null && clipBoundsExpanded) {
                    setAllImageClipBounds (false); // 恢复原始裁剪范围
                    clipBoundsExpanded = false;
                }

                moveRawX = event.getRawX (); // 记录松开的x坐标
                moveRawY = event.getRawY (); // 记录松开的y坐标
                double distance = Math.sqrt (Math.pow (downRawX - moveRawX, 2) + Math.pow (downRawY - moveRawY, 2)); // 计算移动的距离
                if (viewClickListener != null) {
                    // Raw movement under 5 px counts as a click, which is reported whether or not
                    // an image is chosen.
                    if (distance < 5) { // 如果移动距离小于阈值，视为点击事件
                        viewClickListener.onImageClick (this, isChooseImage ());
                    } else {
                        if (isChooseImage () || areaRect != null && clipBoundsExpanded) {
                            viewClickListener.onImageChanged (groupIndex);
                        }
                    }
                }
            }
            break;
        }
        return true;
    }

    /**
     * Applies the matrix even when transforms are disabled or no image is chosen, unlike
     * updateImageMatrix.
     */
    public void applyMatrix() {
        setImageMatrix (currentMatrix);
        updateBoundRect ();
    }

    /**
     * Keeps totalScaleFactor / baseScale within the min and max fields by post-scaling back. With
     * baseScale 1, minScaleFactor 0.3 and total 0.2, finalScale = 1 / 0.2 × 0.3 = 1.5, and total
     * becomes 0.3. Within range, finalScale stays 1. The matrix is not applied here.
     */
    public void clampScale() {
        float finalScale = 1.0f;
        if (totalScaleFactor / baseScale < minScaleFactor) {
            finalScale = baseScale / totalScaleFactor * minScaleFactor;
            totalScaleFactor = baseScale * minScaleFactor;
        } else if (totalScaleFactor / baseScale > maxScaleFactor) {
            finalScale = baseScale / totalScaleFactor * maxScaleFactor;
            totalScaleFactor = baseScale * maxScaleFactor;
        }
        currentMatrix.postScale (finalScale, finalScale, imageBounds.centerX (), imageBounds.centerY ());
    }

    /**
     * Unlike the transform loops, this includes this view itself when it is in the list. Each view
     * gets its own fullRect or areaRect, and a null rectangle leaves that view's clip as it was.
     * Without a list, only this view is clipped.
     */
    public void setAllImageClipBounds(boolean isExpanded) {
        if (photoImageViewArrayList != null && photoImageViewArrayList.size () > 0) {
            for (View imageView : photoImageViewArrayList) {
                if (imageView instanceof TemplateImageView) {
                    if (isExpanded) {
                        Rect mRect = ((TemplateImageView) imageView).fullRect;
                        if (mRect != null) {
                            imageView.setClipBounds (mRect);
                        }
                    } else {
                        Rect mRect = ((TemplateImageView) imageView).areaRect;
                        if (mRect != null) {
                            imageView.setClipBounds (mRect);
                        }
                    }
                    Logger.log ("setClipBounds : " + imageView.toString ());
                }
            }
        } else {
            if (isExpanded) {
                if (fullRect != null) {
                    setClipBounds (fullRect);
                }
            } else {
                if (areaRect != null) {
                    setClipBounds (areaRect);
                }
            }
        }
    }

    /**
     * Also resets totalScaleFactor to 1.
     */
    public void setAlpahView(ImageView alpahView) {
        totalScaleFactor = 1.0f;
        this.alphaImageView = alpahView;
    }

    /**
     * Keeps the passed Matrix object, so later post operations change the caller's matrix too.
     */
    public void setCurrMatrix(Matrix matrix) {
        this.currentMatrix = matrix;
        applyMatrix ();
    }

    /**
     * 设置图片，并自动调整缩放系数
     *
     * @param bitmap bitmap
     */
    public void setImageFromBitmap(Bitmap bitmap) {
        currentMatrix.reset ();
        applyMatrix ();
        if (bitmap != null) {
            BitmapHelper.INSTANCE.cache (bitmap);
            setChooseImage (true);
            setImageBitmap (bitmap);
            totalScaleFactor = 1.0f;
            baseScale = 1.0f;
            fitBitmap (bitmap);
        }
    }

    /**
     * 设置图片，并自动调整缩放系数
     *
     * @param filePath 路径
     */
    public void setImageFromFilePath(String filePath) throws FileNotFoundException {
        File file = new File (filePath);
        if (!file.exists ()) {
            return;
        }
        this.filePath = filePath;
        currentMatrix.reset ();
        applyMatrix ();
        Bitmap bitmap = BitmapHelper.INSTANCE.loadBitmap (filePath, true);
        if (bitmap != null) {
            setChooseImage (true);
            setImageBitmap (bitmap);
            totalScaleFactor = 1.0f;
            baseScale = 1.0f;
            fitBitmap (bitmap);
        }
    }

    /**
     * Applies the matrix only while transforms are allowed and an image is chosen. Otherwise
     * currentMatrix can hold changes that are not shown.
     */
    public void updateImageMatrix() {
        if (isCanTransform () && isChooseImage ()) {
            setImageMatrix (currentMatrix);
            updateBoundRect ();
        }
    }

    /**
     * Both steps pivot on the same pre-rotation bounds centre, and totalScaleFactor is not
     * changed. This view is shown only through the gated updateImageMatrix, while linked views are
     * applied unconditionally.
     */
    public void rotateAndScale(float rotationFactor, float scaleFactor, boolean isCallBack) {
        currentMatrix.postRotate (rotationFactor, imageBounds.centerX (), imageBounds.centerY ());
        Logger.log ("degrees = " + rotationFactor + "  scale = " + scaleFactor + "   mTotalScaleFactor = " + totalScaleFactor);
        currentMatrix.postScale (scaleFactor, scaleFactor, imageBounds.centerX (), imageBounds.centerY ());
        updateImageMatrix ();
        if (photoImageViewArrayList != null && photoImageViewArrayList.size () > 0 && isCallBack) {
            for (View imageView : photoImageViewArrayList) {
                if (imageView instanceof TemplateImageView && !imageView.equals (this)) {
                    ((TemplateImageView) imageView).rotateAndScale (rotationFactor, scaleFactor, false);
                    ((TemplateImageView) imageView).applyMatrix ();
                }
            }
        }
    }

    /**
     * 设置是否可以改变角度
     *
     * @param canBackRotate 是否可以旋转
     */
    public void setCanBackRotate(boolean canBackRotate) {
        this.canBackRotate = canBackRotate;
    }

    /**
     * 设置是否同步缩放改变
     *
     * @param canBackScale 是否可以同步缩放
     */
    public void setCanBackSale(boolean canBackScale) {
        this.canBackScale = canBackScale;
    }

    /**
     * 获取是否是用户选择的素材
     *
     * @return 是否是用户选择的素材
     */
    public boolean isChooseImage() {
        return isImageChosen;
    }

    /**
     * 设置是否是用户选择的素材
     *
     * @param chooseImage 是否是用户选择的素材
     */
    public void setChooseImage(boolean chooseImage) {
        isImageChosen = chooseImage;
    }

    /**
     * 获取边界矩形
     *
     * @return 边界矩形
     */
    public RectF getBoundRectF() {
        return imageBounds;
    }

    /**
     * 设置最大放大倍数
     */
    public void setMaxScaleFactor(float maxScaleFactor) {
        // Read only by clampScale. zoomBy uses the default constants instead.
        this.maxScaleFactor = maxScaleFactor;
    }

    /**
     * 设置最大缩小倍数
     */
    public void setMinScaleFactor(float minScaleFactor) {
        this.minScaleFactor = minScaleFactor;
    }


    /**
     * 获取当前图片路径
     *
     * @return 图片路径
     */
    public String getFilePath() {
        return filePath;
    }

    /**
     * 设置图片路径
     *
     * @param mFilePath 路径
     */
    public void setFilePath(String mFilePath) {
        this.filePath = mFilePath;
    }

    public String getName() {
        return viewName;
    }

    public void setName(String name) {
        this.viewName = name;
    }

    public int getCurrTemplateType() {
        return currTemplateType;
    }

    public void setCurrTemplateType(int currTemplateType) {
        this.currTemplateType = currTemplateType;
    }

    public float getViewWidth() {
        return viewWidth;
    }

    public void setViewWidth(float viewWidth) {
        this.viewWidth = viewWidth;
    }

    public float getViewHeight() {
        return viewHeight;
    }

    public void setViewHeight(float viewHeight) {
        this.viewHeight = viewHeight;
    }

    public ArrayList<View> getPhotoImageViewArrayList() {
        return photoImageViewArrayList;
    }

    public void setPhotoImageViewArrayList(ArrayList<View> photoImageViewArrayList) {
        this.photoImageViewArrayList = photoImageViewArrayList;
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

    public boolean isBackground() {
        return isBackground;
    }

    public void setBackground(boolean background) {
        isBackground = background;
    }

    public boolean isCanTransform() {
        return canTransform;
    }

    public void setCanTransform(boolean canTransform) {
        this.canTransform = canTransform;
    }

    public TemplateImageView setViewClick(ImageSelectorListener mViewClick) {
        this.viewClickListener = mViewClick;
        return this;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    /**
     * Returns the live matrix. Changes to it appear after the next applyMatrix or
     * updateImageMatrix.
     */
    public Matrix getCurrentMatrix() {
        return currentMatrix;
    }

    public long getGroupIndex() {
        return groupIndex;
    }

    public void setGroupIndex(long groupIndex) {
        this.groupIndex = groupIndex;
    }

    public boolean isSingleImageMaterial() {
        return singleImageMaterial;
    }

    public void setSingleImageMaterial(boolean singleImageMaterial) {
        this.singleImageMaterial = singleImageMaterial;
    }

    /**
     * Duration in milliseconds for the interpolation started on ACTION_POINTER_UP.
     */
    public void setAnimatorTime(long animatorTime) {
        valueAnimator.setDuration (animatorTime);
    }

    public ImageSelectorListener getViewClick() {
        return viewClickListener;
    }

    public void setICurrImageClickCallBack(ImageClickCallback callback) {
        clickCallback = callback;
    }

    /**
     * Reflects only zoomBy steps since the last reset.
     */
    public float getTotalScaleFactor() {
        return totalScaleFactor;
    }

    /**
     * First positive bounds centre recorded by updateBoundRect, or 0 if no drawable has been
     * measured yet.
     */
    public float getInitCenterX() {
        return initCenterX;
    }

    public float getInitCenterY() {
        return initCenterY;
    }

    /**
     * CurrImage点击接口
     */
    public interface ImageClickCallback {

        /**
         * 点击选中的view
         *
         * @param index view的所在mask索引
         */
        void onTouchDown(long index, int viewUi);

        /**
         * Called with groupIndex on both ACTION_UP and ACTION_CANCEL, whether or not an image is
         * chosen.
         */
        void onTouchUp(long index);
    }
}
