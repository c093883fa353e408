/*
 * Shows one image inside a view and lets the user drag it with one finger or pinch-scale and
 * rotate it with two, all by editing a single Matrix that the view draws with. Touch handling
 * changes imageMatrix, then applyMatrix or applyMatrixIfAllowed pushes it to the view and
 * recomputes imageBounds. Later scales and rotations pivot on the center of imageBounds, so the
 * bounds must be refreshed after each matrix change before the next pivoted step. With a shared
 * list of views, transforms are replayed on the other CopeImageView instances in it, and the clip
 * rects of the whole list are swapped while a drag is in progress. On release, a movement under 5
 * screen pixels counts as a tap and reports a click; a larger movement reports a change for this
 * image's group index.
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
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.quaronia.finevideo.R;
import com.quaronia.finevideo.utils.ArithHelper;

import java.util.ArrayList;

import unnamed.ImageSelectorListener;
import unnamed.Logger;

/**
 * Holds one image whose whole placement lives in imageMatrix; imageBounds is the drawable's rect
 * mapped through that matrix and is the pivot for most scale and rotate steps.
 */
public class CopeImageView extends AppCompatImageView {
    /**
     * Used when the layout attributes omit them; scaleWithLimits also checks the running total
     * directly against these two constants rather than against the configurable fields.
     */
    public static final float DEFAULT_MAX_SCALE = 3.0f;
    public static final float DEFAULT_MIN_SCALE = 0.3f;
    /**
     * Duration in milliseconds, passed to ValueAnimator.setDuration through setAnimatorTime.
     */
    public static final int DEFAULT_ANIMATOR_TIME = 300;
    /**
     * is in drag status
     */
    public boolean isDragging = false;
    /**
     * is in rotate status
     */
    public boolean isRotating = false;
    /**
     * is in scale status
     */
    public boolean isScaling = false;
    /**
     * max scaling
     */
    public float maxScaleFactor = DEFAULT_MAX_SCALE;
    /**
     * min scaling
     */
    public float minScaleFactor = DEFAULT_MIN_SCALE;
    /**
     * current matrix
     */
    public Matrix imageMatrix = new Matrix();
    /**
     * Last single-finger position in view coordinates; each ACTION_MOVE translates by the delta
     * from it and then moves it forward, so a drag is applied in small increments.
     */
    public PointF lastTouchPoint = new PointF();
    /**
     * Midpoint of the two fingers, captured when the second pointer goes down and cleared to (0,0)
     * when one of two pointers lifts.
     */
    public PointF pinchCenter = new PointF();
    /**
     * Finger spacing from the previous move; the ratio current over last gives the step scale,
     * e.g. 200 px after 160 px yields 1.25.
     */
    public float lastPinchDistance;
    /**
     * whether the image can be transformed
     */
    public boolean canTransform = true;
    /**
     * the rectF of moving objects
     */
    public RectF imageBounds = new RectF();
    /**
     * vector
     */
    public PointF lastRotateVector = new PointF();
    /**
     * init scaling
     */
    public float baseScale = 1.0f;
    /**
     * total scaling
     */
    public float totalScaleFactor = 1.0f;
    /**
     * matrix
     */
    public float[] matrixStartValues = new float[9];
    public float[] matrixEndValues = new float[9];
    public float[] matrixCurrentValues = new float[9];
    /**
     * Linearly interpolates each of the nine matrix entries between the start and end arrays by
     * the animated fraction; at fraction 0.5 an entry going from 2 to 4 becomes 3.
     */
    public ValueAnimator.AnimatorUpdateListener animatorUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            // The animator runs from 0 to 1, so the factor is the share of the way from start to
            // end.
            float factor = (float) animation.getAnimatedValue();
            for (int i = 0; i < 9; ++i) {
                matrixCurrentValues[i] = matrixStartValues[i] + (matrixEndValues[i] - matrixStartValues[i]) * factor;
            }
            imageMatrix.setValues(matrixCurrentValues);
            // Frames go through the permission gate, so nothing is shown while transforms are
            // disabled or the image is not chosen.
            applyMatrixIfAllowed();
        }
    };
    /**
     * animator
     */
    public ValueAnimator resetAnimator = ValueAnimator.ofFloat(0f, 1f);
    /**
     * Sets the exact end values once the animation finishes, so rounding in the last interpolated
     * frame cannot leave the matrix slightly off.
     */
    public Animator.AnimatorListener animatorEndListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
            imageMatrix.setValues(matrixEndValues);
            applyMatrixIfAllowed();
        }
    };
    /**
     * group index
     */
    public long groupIndex = 0;
    /**
     * the width of the view
     */
    public float viewWidth = 0;
    /**
     * the height
     */
    public float viewHeight = 0;
    /**
     * init start x
     */
    public float startX = 0;
    /**
     * init y
     */
    public float startY = 0;
    /**
     * init scale
     */
    public float scale = 0;
    public int unusedIntA, unusedIntB;
    public float unusedScaleA = 1.f;
    public float unusedScaleB = 1.f;
    /**
     * Adds a 5 px margin to the centered clip, makes a non-background image clip to the full view,
     * and turns on the final fit pass in fitAndClampBounds.
     */
    public boolean isLimitToView = false;
    public boolean isBackground = true;
    public boolean canBackTranslate;
    public boolean canBackRotate;
    public boolean canBackScale;
    /**
     * Dimmed to 0.8 alpha once a drag moves more than 5 px and restored to full alpha on release.
     */
    public ImageView overlayView;
    /**
     * Linked transforms replay on each CopeImageView in this list except this one; clip switching
     * in setAllImageClipBounds covers every CopeImageView in it, this one included.
     */
    public ArrayList<View> photoImageViewList;
    /**
     * clip bounds covering the whole view
     */
    public Rect fullClipBounds;
    /**
     * is current image chosen
     */
    public boolean chooseImage = true;
    /**
     * whether the full clip bounds are currently applied
     */
    public boolean isClipApplied = false;
    /**
     * image file path
     */
    public String filePath;
    /*** the clip area of big view */
    public Rect clipBounds;
    /**
     * is the default material
     */
    public boolean useDefaultMaterial = false;
    public boolean singleImageMaterial = false;
    /**
     * down x
     */
    public float downRawX = 0;
    /**
     * Screen coordinates recorded at ACTION_DOWN and compared with later raw positions to tell a
     * tap (under 5 px) from a drag.
     */
    public float downRawY = 0;
    /**
     * current x
     */
    public float currentRawX = 0;
    public float currentRawY = 0;
    /**selector image click call back to manage**/
    public ImageSelectorListener viewClickListener;
    /**
     * Told of presses, with the group index and the Integer tag stored under
     * tag_material_ui_index, and of releases, with the group index.
     */
    public ImageClickCallback clickCallback;
    /**
     * current initCenterX ,initCenterY
     */
    public float initCenterX = 0;
    /**
     * Taken from the first updateBounds whose mapped center has both coordinates positive; stays
     * zero until then.
     */
    public float initCenterY = 0;

    /**
     * Copy of the bounds taken the first time fitAndClampBounds finishes; later calls leave it as
     * it is.
     */
    public RectF initBoundRect;

    public CopeImageView(Context context) {
        this(context, (AttributeSet) null);
    }

    public CopeImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The shorter constructors chain here, so init runs once per instance.
     */
    public CopeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * MATRIX scale type makes the view draw with the matrix set through setImageMatrix instead of
     * fitting the image itself, which all the transform code relies on.
     */
    public final void init(Context context, AttributeSet attrs) {
        setScaleType(ScaleType.MATRIX);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ImageSelectorView);
        // Reads the ImageSelectorView styleable by index as shown: 0 animator time, 1 back-rotate,
        // 2 back-scale, 3 back-translate, 4 max scale, 5 min scale; missing values fall back to
        // the defaults.
        float maxScale = typedArray.getFloat(4, DEFAULT_MAX_SCALE);
        float minScale = typedArray.getFloat(5, DEFAULT_MIN_SCALE);
        boolean canBackTranslate = typedArray.getBoolean(3, true);
        boolean canBackRotate = typedArray.getBoolean(1, true);
        boolean canBackScale = typedArray.getBoolean(2, true);
        int animatorTime = typedArray.getInt(0, DEFAULT_ANIMATOR_TIME);
        // Values are copied into locals before recycle, because the TypedArray must not be read
        // after it is returned.
        typedArray.recycle();

        setMaxScaleFactor(maxScale);
        setMinScaleFactor(minScale);
        setCanBackTranslate(canBackTranslate);
        setCanBackRotate(canBackRotate);
        setCanBackSale(canBackScale);
        // Added once here; adding the same listeners again would apply each frame twice.
        resetAnimator.addUpdateListener(animatorUpdateListener);
        resetAnimator.addListener(animatorEndListener);
        setAnimatorTime(animatorTime);
    }

    /**
     * can move
     *
     * @return can move
     */
    public boolean isCanTransform() {
        return canTransform;
    }

    /**
     * set can transform
     *
     * @param canTransform canTransform
     */
    public void setCanTransform(boolean canTransform) {
        this.canTransform = canTransform;
    }

    public boolean isSingleImageMaterial() {
        return singleImageMaterial;
    }

    public void setSingleImageMaterial(boolean singleImageMaterial) {
        this.singleImageMaterial = singleImageMaterial;
    }

    public boolean isBackground() {
        return isBackground;
    }

    public void setBackground(boolean background) {
        isBackground = background;
    }

    /**
     * is choose image
     *
     * @return choose image
     */
    public boolean isChooseImage() {
        return chooseImage;
    }

    public void setChooseImage(boolean chooseImage) {
        this.chooseImage = chooseImage;
    }

    /**
     * is use default material
     *
     * @return material
     */
    public boolean isUseDefaultMaterial() {
        return useDefaultMaterial;
    }

    public void setUseDefaultMaterial(boolean useDefaultMaterial) {
        this.useDefaultMaterial = useDefaultMaterial;
    }

    /**
     * get image boundaries
     *
     * @return boundaries
     */
    public RectF getBoundRectF() {
        // Returns the live rect, which each updateBounds overwrites; keep a copy for a stable
        // snapshot, as fitAndClampBounds does.
        return imageBounds;
    }

    /**
     * get current matrix
     *
     * @return current matrix
     */
    public Matrix getCurrentMatrix() {
        // Returns the live matrix; edits made through it show only after applyMatrix.
        return imageMatrix;
    }

    public String getFilePath() {
        return filePath;
    }

    public long getGroupIndex() {
        return groupIndex;
    }

    public float getInitCenterX() {
        return initCenterX;
    }

    public float getInitCenterY() {
        return initCenterY;
    }

    public ArrayList<View> getPhotoImageViewArrayList() {
        return photoImageViewList;
    }

    public float getTotalScaleFactor() {
        return totalScaleFactor;
    }

    /**
     * get selector listener
     */
    public ImageSelectorListener getViewClick() {
        return viewClickListener;
    }

    /**
     * set animator
     *
     * @param animatorTime animator
     */
    public void setAnimatorTime(long animatorTime) {
        resetAnimator.setDuration(animatorTime);
    }

    /**
     * can drag
     *
     * @param canBackTranslate regain drag
     */
    public void setCanBackTranslate(boolean canBackTranslate) {
        this.canBackTranslate = canBackTranslate;
    }

    /**
     * can rotate
     *
     * @param canBackRotate regain rotate
     */
    public void setCanBackRotate(boolean canBackRotate) {
        this.canBackRotate = canBackRotate;
    }

    /**
     * can scale
     *
     * @param canBackScale regain scale
     */
    public void setCanBackSale(boolean canBackScale) {
        this.canBackScale = canBackScale;
    }

    /**
     * set current default img view
     *
     * @param overlayView default material
     */
    public void setAlpahView(ImageView overlayView) {
        // Restarts the running scale total at 1, so later scaleWithLimits checks count from this
        // point.
        totalScaleFactor = 1.0F;
        this.overlayView = overlayView;
    }

    /**
     * Keeps the caller's Matrix object itself rather than a copy, so later edits by either side
     * affect both, then draws it and refreshes the bounds.
     */
    public void setCurrMatrix(Matrix matrix) {
        this.imageMatrix = matrix;
        applyMatrix();
    }

    /**
     * set material list
     *
     * @param photoImageViewArrayList current materials
     */
    public void setPhotoImageViewArrayList(ArrayList<View> photoImageViewArrayList) {
        this.photoImageViewList = photoImageViewArrayList;
    }

    /**
     * image call back listener
     *
     * @param viewClick listener
     */
    public void setImageSelectorListener(ImageSelectorListener viewClick) {
        this.viewClickListener = viewClick;
    }

    /**
     * set click call back
     *
     * @param ICurrImageClickCallBack call back
     */
    public void setICurrImageClickCallBack(ImageClickCallback ICurrImageClickCallBack) {
        this.clickCallback = ICurrImageClickCallBack;
    }

    /**
     * set max scale
     *
     * @param mMaxScaleFactor max scale
     */
    public void setMaxScaleFactor(float mMaxScaleFactor) {
        this.maxScaleFactor = mMaxScaleFactor;
    }

    /**
     * set min scale
     *
     * @param mMinScaleFactor min scale
     */
    public void setMinScaleFactor(float mMinScaleFactor) {
        this.minScaleFactor = mMinScaleFactor;
    }

    /**
     * set init start X
     *
     * @param startX startX
     */
    public void setStartX(float startX) {
        this.startX = startX;
    }

    /**
     * set init startY
     *
     * @param startY startY
     */
    public void setStartY(float startY) {
        this.startY = startY;
    }

    /**
     * set scale
     *
     * @param scale scale
     */
    public void setScale(float scale) {
        this.scale = scale;
    }

    /**
     * set view height
     *
     * @param viewHeight height
     */
    public void setViewHeight(float viewHeight) {
        this.viewHeight = viewHeight;
    }

    /**
     * set view width
     *
     * @param viewWidth width
     */
    public void setViewWidth(float viewWidth) {
        this.viewWidth = viewWidth;
    }

    /**
     * get view width
     *
     * @return width
     */
    public float getViewWidth() {
        return viewWidth;
    }

    /**
     * get view height
     *
     * @return height
     */
    public float getViewHeight() {
        return viewHeight;
    }

    /**
     * apply matrix
     */
    public void applyMatrix() {
        // Unlike applyMatrixIfAllowed, this pushes the matrix whatever canTransform and
        // chooseImage say, which is how linked views get redrawn even when they are not chosen.
        this.setImageMatrix(this.imageMatrix);
        this.updateBounds();
    }

    /**
     * Rotates about the current bounds center but does not draw; the caller applies the matrix.
     * With isCallBack each other group member turns by the same degrees about its own center and
     * is drawn at once; members get false, so the replay goes only one level deep.
     */
    public void rotateLinked(float degree, boolean isCallBack) {
        imageMatrix.postRotate(degree, imageBounds.centerX(), imageBounds.centerY());
        if (null != photoImageViewList && photoImageViewList.size() > 0 && isCallBack) {
            for (View photoImageView : photoImageViewList) {
                if (photoImageView instanceof CopeImageView) {
                    if (photoImageView.equals(this)) continue;
                    ((CopeImageView) photoImageView).rotateLinked(degree, false);
                    ((CopeImageView) photoImageView).applyMatrix();
                }
            }
        }
    }

    public void scaleLinked(float scale, boolean isCallBack) {
        // Unlike rotateLinked, this draws right away and refreshes the bounds before any group
        // member is scaled.
        imageMatrix.postScale(scale, scale, imageBounds.centerX(), imageBounds.centerY());
        applyMatrix();
        if (null != photoImageViewList && photoImageViewList.size() > 0 && isCallBack) {
            for (View photoImageView : photoImageViewList) {
                if (photoImageView instanceof CopeImageView) {
                    if (photoImageView.equals(this)) continue;
                    ((CopeImageView) photoImageView).scaleLinked(scale, false);
                    ((CopeImageView) photoImageView).applyMatrix();
                }
            }
        }
    }

    public void rotateAndScaleLinked(float degree, float scale, boolean isCallBack) {
        // Both steps pivot on the same center because imageBounds is not refreshed between them;
        // rotating a rectangle about its center leaves that center in place, so the scale still
        // pivots on the rotated image's center.
        imageMatrix.postRotate(degree, imageBounds.centerX(), imageBounds.centerY());
        Logger.debug("degrees = " + degree + "  scale = " + scale + "   mTotalScaleFactor = " + totalScaleFactor);
        imageMatrix.postScale(scale, scale, imageBounds.centerX(), imageBounds.centerY());
        applyMatrixIfAllowed();
        if (null != photoImageViewList && photoImageViewList.size() > 0 && isCallBack) {
            for (View photoImageView : photoImageViewList) {
                if (photoImageView instanceof CopeImageView) {
                    if (photoImageView.equals(this)) continue;
                    ((CopeImageView) photoImageView).rotateAndScaleLinked(degree, scale, false);
                    ((CopeImageView) photoImageView).applyMatrix();
                }
            }
        }
    }

    /**
     * flip horizontal
     *
     * @param isCallBack flip the whole group
     */
    public void flipHorizontal(boolean isCallBack) {
        // Scaling x by -1 about the center mirrors the image in place; bounds from 100 to 300 stay
        // 100 to 300 while the content is reversed.
        imageMatrix.postScale(-1.f, 1.f, imageBounds.centerX(), imageBounds.centerY());
        if (null != photoImageViewList && photoImageViewList.size() > 0 && isCallBack) {
            for (View photoImageView : photoImageViewList) {
                if (photoImageView instanceof CopeImageView) {
                    if (photoImageView.equals(this)) continue;
                    ((CopeImageView) photoImageView).flipHorizontal(false);
                    ((CopeImageView) photoImageView).applyMatrix();
                }
            }
        }
        // This view is drawn after the group members, then the listener hears of the change only
        // when this image is chosen.
        applyMatrixIfAllowed();
        if (viewClickListener != null && isChooseImage()) {
            viewClickListener.onImageChanged(groupIndex);
        }
    }

    /**
     * rotate90
     *
     * @param isCallBack is rotate group
     */
    public void rotate90(boolean isCallBack) {
        // Posts a 90 degree clockwise turn about the bounds center; group members are turned and
        // drawn before this view is drawn.
        imageMatrix.postRotate(90, imageBounds.centerX(), imageBounds.centerY());
        if (null != photoImageViewList && photoImageViewList.size() > 0 && isCallBack) {
            for (View photoImageView : photoImageViewList) {
                if (photoImageView instanceof CopeImageView) {
                    if (photoImageView.equals(this)) continue;
                    ((CopeImageView) photoImageView).rotate90(false);
                    ((CopeImageView) photoImageView).applyMatrix();
                }
            }
        }
        applyMatrixIfAllowed();
    }

    /**
     * update range
     */
    public void updateBounds() {
        // Without a drawable the bounds and the captured center keep their previous values.
        if (getDrawable() == null) return;
        // Starts from the drawable's own bounds and maps them through the matrix; mapRect yields
        // the axis-aligned box, so after rotation the box grows, e.g. a 100 by 100 square turned
        // 45 degrees gives about 141 by 141.
        imageBounds.set(getDrawable().getBounds());
        imageMatrix.mapRect(imageBounds);
        // A zero or negative coordinate counts as not captured yet, so a center at or left of or
        // above the origin is overwritten on each call.
        if (initCenterX <= 0 || initCenterY <= 0) {
            initCenterX = imageBounds.centerX();
            initCenterY = imageBounds.centerY();
        }
    }

    /**
     * apply matrix
     */
    public void applyMatrixIfAllowed() {
        // When blocked, matrix edits still pile up in imageMatrix but are not drawn or reflected
        // in imageBounds until a later apply.
        if (isCanTransform() && isChooseImage()) {
            this.setImageMatrix(this.imageMatrix);
            this.updateBounds();
        }
    }

    /**
     * rotate and notify the selector listener
     *
     * @param isCallBack rotate the whole group
     */
    public void rotateWithCallback(float degree, boolean isCallBack) {
        // rotateLinked only posts the turn, so this call draws it before the listener hears of the
        // change.
        rotateLinked(degree, isCallBack);
        applyMatrixIfAllowed();
        if (viewClickListener != null && isChooseImage()) {
            viewClickListener.onImageChanged(groupIndex);
        }
    }

    /**
     * scale not out view
     */
    public final void limitToViewSize() {
        // Only enlarges. The height check runs after the width step has been drawn, so it sees the
        // larger bounds: 200 by 100 in a 400 by 300 target becomes 400 by 200, then 600 by 300.
        if (viewWidth != 0 && viewWidth > imageBounds.width()) {
            float scaleW = viewWidth / imageBounds.width();
            imageMatrix.postScale(scaleW, scaleW, imageBounds.centerX(), imageBounds.centerY());
            applyMatrix();
        }
        if (viewHeight != 0 && viewHeight > imageBounds.height()) {
            float scaleH = viewHeight / imageBounds.height();
            imageMatrix.postScale(scaleH, scaleH, imageBounds.centerX(), imageBounds.centerY());
            applyMatrix();
        }
    }

    /**
     * compute the clip bounds around the image center
     */
    public void updateClipBounds() {
        // fullClipBounds always covers the laid-out view; clipBounds is a viewWidth by viewHeight
        // window centered on the image.
        int adjust = 0;
        fullClipBounds = new Rect(0, 0, getWidth(), getHeight());
        // With no target size both clips are the whole view.
        if (viewWidth == 0 && viewHeight == 0) {
            clipBounds = fullClipBounds;
            return;
        }
        if (!isBackground && isLimitToView) {
            clipBounds = fullClipBounds;
        } else {
            float halfWidth = viewWidth / 2.0f;
            float halfHeight = viewHeight / 2.0f;
            float centerX = imageBounds.centerX();
            float centerY = imageBounds.centerY();
            if (isLimitToView) adjust = 5;
            // Each edge is rounded on its own; e.g. center (500,400), target 300 by 200 and the 5
            // px margin give left 345, top 295, right 655, bottom 505.
            int adjustedLeftInt = Math.round(centerX - halfWidth) - adjust;
            int adjustedTopInt = Math.round(centerY - halfHeight) - adjust;
            int adjustedRightInt = Math.round(centerX + halfWidth) + adjust;
            int adjustedBottomInt = Math.round(centerY + halfHeight) + adjust;
            Log.e("ClipBounds", "*** left = " + adjustedLeftInt
                    + "   top = " + adjustedTopInt + "   right = " + adjustedRightInt + "   bottom = "
                    + adjustedBottomInt);
            clipBounds = new Rect(adjustedLeftInt, adjustedTopInt, adjustedRightInt, adjustedBottomInt);
        }
    }

    /**
     * reset
     */
    public void resetWithCallback(boolean isCallBack) {
        // The flag is passed to resetMatrix, which resets only this view.
        resetMatrix(isCallBack);
    }

    /**
     * reset scale and matrix, then notify the selector listener
     */
    public void resetAndNotify() {
        // Scale totals are cleared first so later limit checks start from 1, then the matrix is
        // reset and fit, then the listener hears of it.
        resetScale();
        resetWithCallback(false);
        if (viewClickListener != null && isChooseImage()) {
            viewClickListener.onImageChanged(groupIndex);
        }
    }

    /**
     * fit image into the view, centered
     */
    public final void fitCenter() {
        // The source is the current bounds size placed at the origin, and setRectToRect replaces
        // the whole matrix, so this is a true fit only when the bounds equal the drawable size, as
        // resetMatrix arranges. A 400 by 200 image in a 1000 by 800 view scales by 2.5 to 1000 by
        // 500 with a 150 px top offset.
        RectF src = new RectF(0, 0, imageBounds.width(), imageBounds.height());
        RectF dst = new RectF(0, 0, getWidth(), getHeight());
        imageMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        applyMatrix();
    }

    /**
     * reset matrix and fit center
     */
    public void resetMatrix(boolean isCallBack) {
        // Reset, then refresh, so the bounds hold the raw drawable size before fitCenter reads
        // them.
        imageMatrix.reset();
        updateBounds();
        fitCenter();
    }

    /**
     * reset scale
     */
    public void resetScale() {
        totalScaleFactor = 1f;
        baseScale = 1f;
    }

    /**
     * map the current bounds onto a rect of the same size with FILL
     */
    public void fillView() {
        // Source and destination are the same size, so setRectToRect gives the identity matrix and
        // drops any earlier move, turn or scale.
        updateBounds();
        RectF sourceRect = new RectF(0, 0, imageBounds.width(), imageBounds.height());
        RectF destRect = new RectF(0, 0, imageBounds.width(), imageBounds.height());
        imageMatrix.setRectToRect(sourceRect, destRect, Matrix.ScaleToFit.FILL);
        applyMatrix();
    }


    /**
     * reset matrix, fit view height, then view width if still narrower
     */
    public void fitToView() {
        // Fits height first, then width, scaling about the origin so the top-left stays at (0,0).
        // A 500 by 1000 drawable in a 1080 by 1920 view scales by 1.92 to 960 by 1920; 960 is
        // under 1080, so it scales by 1.125 to 1080 by 2160 and overflows the height.
        imageMatrix.reset();
        updateBounds();
        float scaleFactor = getHeight() / imageBounds.height();
        imageMatrix.postScale(scaleFactor, scaleFactor);
        applyMatrix();
        if (imageBounds.width() < getWidth()) {
            float scaleWidth = getWidth() / imageBounds.width();
            imageMatrix.postScale(scaleWidth, scaleWidth);
            applyMatrix();
        }
        // Draws once more when allowed; the bounds are already current from the applyMatrix calls
        // above.
        applyMatrixIfAllowed();
    }

    /**
     * Works out one shift per axis but only posts it, so the caller must draw. An image at least
     * as wide as the view is moved to close a gap at the left, else at the right; a narrower one
     * is centered on the pivot.
     */
    public void alignToEdges() {
        float translateX = 0, translateY = 0;
        if (imageBounds.width() >= getWidth()) {
            // Both parts together mean any left edge right of 0; e.g. view width 1000, left 50 and
            // right 1250 give a shift of -50.
            if ((imageBounds.left > 0 && imageBounds.left <= getWidth())
                    || (imageBounds.left > getWidth())) {
                translateX = 0 - imageBounds.left;
            } else if ((imageBounds.right >= 0 && imageBounds.right < getWidth())
                    || (imageBounds.right < 0)) {
                translateX = getWidth() - imageBounds.right;
            }
        } else {
            translateX = getPivotX() - imageBounds.centerX();
        }
        if (imageBounds.height() >= getHeight()) {
            if ((imageBounds.top > 0 && imageBounds.top <= getHeight())
                    || (imageBounds.top > getHeight())) {
                translateY = 0 - imageBounds.top;
            } else if ((imageBounds.bottom < getHeight() && imageBounds.bottom >= 0)
                    || (imageBounds.bottom < 0)) {
                translateY = getHeight() - imageBounds.bottom;
            }
        } else {
            translateY = getPivotY() - imageBounds.centerY();
        }

        imageMatrix.postTranslate(translateX, translateY);
    }

    public final void translateToStart() {
        // Adds the start offset on top of whatever translation the matrix already has.
        imageMatrix.postTranslate(startX, startY);
        applyMatrix();
    }

    public final void translateToOrigin() {
        // Moves the image up and left by half the view size.
        imageMatrix.postTranslate(-getWidth() / 2.0F, -getHeight() / 2.0F);
        applyMatrix();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                Logger.debug("touhEvet");
                // Stops a running animation so its frames cannot overwrite the new gesture.
                resetAnimator.cancel();
                isDragging = true;
                isScaling = false;
                isRotating = false;
                lastTouchPoint.set(event.getX(), event.getY());
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                if (clickCallback != null) {
                    clickCallback.onPressed(groupIndex, (Integer) getTag(R.id.tag_material_ui_index));
                }
                break;
            // Only an exact second finger switches from drag to pinch, and only when transforms
            // are allowed.
            case MotionEvent.ACTION_POINTER_DOWN:
                if (isCanTransform() && isChooseImage()) {
                    resetAnimator.cancel();
                    isDragging = false;
                    if (event.getPointerCount() == 2) {
                        isRotating = true;
                        isScaling = true;
                        PointF midPointF = getMidPoint(event);
                        pinchCenter.set(midPointF.x, midPointF.y);
                        lastPinchDistance = getPinchDistance(event);
                        // Vector from pointer 1 to pointer 0; its change in angle drives rotation.
                        lastRotateVector.set(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                if (!isCanTransform() || !isChooseImage()) {
                    break;
                }
                // Two pointers here means one of two is lifting; the remaining finger does not
                // resume dragging, since isDragging stays false until the next ACTION_DOWN.
                if (event.getPointerCount() == 2) {
                    isScaling = false;
                    isRotating = false;
                    isDragging = false;
                    pinchCenter.set(0, 0);
                    lastPinchDistance = 0;
                    lastRotateVector.set(0, 0);
                }
                // Both arrays are filled from the same matrix, so the animation interpolates
                // between equal values and each frame reapplies the current matrix.
                this.imageMatrix.getValues(matrixStartValues);
                this.imageMatrix.getValues(matrixEndValues);
                resetAnimator.start();
                break;
            case MotionEvent.ACTION_MOVE:
                if (isCanTransform() && isChooseImage()) {
                    // Uses pointer 0's position, measured against the last move.
                    float dx = event.getX() - lastTouchPoint.x;
                    float dy = event.getY() - lastTouchPoint.y;
                    currentRawX = event.getRawX();
                    currentRawY = event.getRawY();
                    double sqrt = Math.sqrt((downRawX - currentRawX) * (downRawX - currentRawX) + (downRawY - currentRawY) * (downRawY - currentRawY));
                    // Past 5 px from the down point the overlay is dimmed and the group switches
                    // to full clips; isClipApplied makes that switch once per gesture.
                    if (overlayView != null && sqrt > 5D) {
                        overlayView.setAlpha(0.8f);
                        if (fullClipBounds != null && !isClipApplied) {
                            setAllImageClipBounds(true);
                            isClipApplied = true;
                        }
                    }
                    if (isDragging) {
                        // isCallBack true moves the group members as well, each scaled to its
                        // size.
                        translateLinked(dx, dy, false, true);
                        lastTouchPoint.set(event.getX(), event.getY());
                    }
                    if (isScaling) {
                        float currentPinchDistance = getPinchDistance(event);
                        // Incremental factor; scaleWithLimits rejects a step that would push the
                        // total past the limits.
                        float scaleFactor = currentPinchDistance / lastPinchDistance;
                        scaleWithLimits(scaleFactor, true);
                        // Distance is read again after scaling, so the next move measures from
                        // here.
                        lastPinchDistance = getPinchDistance(event);
                    }
                    if (isRotating) {
                        PointF currentRotateVector = new PointF(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
                        // Angle between the previous and current finger vectors, applied as a
                        // linked rotation.
                        float rotationAngle = getRotationAngle(lastRotateVector, currentRotateVector);
                        rotateLinked(rotationAngle, true);
                        lastRotateVector.set(currentRotateVector.x, currentRotateVector.y);
                    }
                    // One draw after drag, scale and rotate are all posted.
                    applyMatrixIfAllowed();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (overlayView != null && isCanTransform() && isChooseImage()) {
                    overlayView.setAlpha(1.0F);
                }
                if (clickCallback != null) {
                    clickCallback.onReleased(groupIndex);
                }
                lastTouchPoint.set(0, 0);
                isDragging = false;
                isScaling = false;
                isRotating = false;
                // Puts each view back on its centered clip once the drag ends.
                if (clipBounds != null && isClipApplied) {
                    setAllImageClipBounds(false);
                    isClipApplied = false;
                }
                currentRawX = event.getRawX();
                currentRawY = event.getRawY();
                // Screen distance from the down point: under 5 px reports a click, otherwise a
                // change for this group.
                double sqrt = Math.sqrt((downRawX - currentRawX) * (downRawX - currentRawX) + (downRawY - currentRawY) * (downRawY - currentRawY));
                if (viewClickListener != null) {
                    if (sqrt < 5D) {
                        viewClickListener.onImageClick(this, isChooseImage());
                    } else if (isChooseImage() || (clipBounds != null && isClipApplied)) {
                        viewClickListener.onImageChanged(groupIndex);
                    }
                }
                break;
        }
        // Consumes every event; returning false on ACTION_DOWN would stop later move and up events
        // from reaching this view.
        return true;
    }

    /**
     * linkedTranslate
     *
     * @param isCallBack also translate the other images of the group
     */
    public void translateLinked(float offsetX, float offsetY, boolean isReset, boolean isCallBack) {
        // Members move by the offset times their size relative to this image: a member half as
        // wide moves half as far, e.g. dx 40 with ratio 0.5 gives 20.
        imageMatrix.postTranslate(offsetX, offsetY);
        if (null != photoImageViewList && photoImageViewList.size() > 0 && isCallBack) {
            for (View photoImageView : photoImageViewList) {
                if (!(photoImageView instanceof CopeImageView)) continue;
                if (photoImageView.equals(this)) continue;
                // Draws this view inside the loop so its bounds are current; a translation does
                // not change width or height, so the ratios are unaffected.
                applyMatrix();
                float ratioW = ArithHelper.div(((CopeImageView) photoImageView).imageBounds.width(), imageBounds.width());
                float ratioH = ArithHelper.div(((CopeImageView) photoImageView).imageBounds.height(), imageBounds.height());
                ((CopeImageView) photoImageView).translateLinked(ArithHelper.mul(offsetX, ratioW), ArithHelper.mul(offsetY, ratioH), false, false);
                ((CopeImageView) photoImageView).applyMatrix();
            }
        }
    }

    /**
     * Difference of the two atan2 angles in degrees; with y growing downward, a positive result
     * matches the clockwise turn postRotate applies. Crossing the ±180 line gives e.g. -358, which
     * postRotate treats the same as +2.
     */
    public final float getRotationAngle(PointF startPoint, PointF endPoint) {
        float startAngle = (float) Math.atan2(startPoint.y, startPoint.x);
        float endAngle = (float) Math.atan2(endPoint.y, endPoint.x);
        return (float) Math.toDegrees(endAngle - startAngle);
    }

    /**
     * Reads the current rotation by mapping the unit x-vector, giving an angle from -180 to 180,
     * and rounds it to the nearest quarter turn with the same sign: 50 becomes 90 (turn 40), -100
     * becomes -90 (turn 10), 170 becomes 180, 20 becomes 0. It only posts the turn.
     */
    public void snapRotation() {
        float[] v = {1, 0};
        imageMatrix.mapVectors(v);
        float angle = (float) Math.toDegrees((float) Math.atan2(v[1], v[0]));
        float snappedAngle = 0;

        if (Math.abs(angle) > 45 && Math.abs(angle) <= 135) {
            snappedAngle = 90;
        } else if (Math.abs(angle) > 135 && Math.abs(angle) <= 225) {
            snappedAngle = 180;
        } else if (Math.abs(angle) > 225 && Math.abs(angle) <= 315) {
            snappedAngle = 270;
        }

        if (angle < 0) snappedAngle = -snappedAngle;

        imageMatrix.postRotate(snappedAngle - angle, imageBounds.centerX(), imageBounds.centerY());
    }

    /**
     * Needs at least two pointers; uses pointers 0 and 1 only.
     */
    public final PointF getMidPoint(MotionEvent event) {
        float x = (event.getX(0) + event.getX(1)) / 2;
        float y = (event.getY(0) + event.getY(1)) / 2;
        return new PointF(x, y);
    }

    /**
     * Euclidean distance between pointers 0 and 1; needs at least two pointers.
     */
    public final float getPinchDistance(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * scale while the total scale stays within the default limits
     *
     * @param scaleFactor scale factor
     * @param isCallBack  also scale the other images of the group
     */
    public void scaleWithLimits(float scaleFactor, boolean isCallBack) {
        // Rejects the whole step rather than clamping: a total of 2.9 times 1.1 is 3.19, above
        // 3.0, so nothing changes. Each member checks its own total, so members can reach their
        // limits at different times. This view is posted but not drawn here.
        float totalScale = totalScaleFactor * scaleFactor;
        if (totalScale <= DEFAULT_MAX_SCALE && totalScale >= DEFAULT_MIN_SCALE) {
            totalScaleFactor = totalScale;
            imageMatrix.postScale(scaleFactor, scaleFactor, imageBounds.centerX(), imageBounds.centerY());
            if (null != photoImageViewList && photoImageViewList.size() > 0 && isCallBack) {
                for (View photoImageView : photoImageViewList) {
                    if (!(photoImageView instanceof CopeImageView)) continue;
                    if (photoImageView.equals(this)) continue;
                    ((CopeImageView) photoImageView).scaleWithLimits(scaleFactor, false);
                    ((CopeImageView) photoImageView).applyMatrix();
                }
            }
        }
    }

    /**
     * clamp the total scale into the min/max range
     */
    public void clampScale() {
        // newScale is the total relative to baseScale. With base 1, total 0.2 and min 0.3, the
        // factor is 1.5 and the total becomes 0.3. In range, the factor stays 1 and the posted
        // scale leaves the matrix as it is.
        float newScale = totalScaleFactor / baseScale;
        float scaleFactor = 1.0f;
        if (newScale < minScaleFactor) {
            scaleFactor = minScaleFactor * (baseScale / totalScaleFactor);
            totalScaleFactor = minScaleFactor * baseScale;
        } else if (newScale > maxScaleFactor) {
            scaleFactor = maxScaleFactor * (baseScale / totalScaleFactor);
            totalScaleFactor = maxScaleFactor * baseScale;
        }
        imageMatrix.postScale(scaleFactor, scaleFactor, imageBounds.centerX(), imageBounds.centerY());
    }


    /**
     * Each step draws at once so the next reads fresh bounds. With scale 1, bounds 200 by 400 and
     * target 300 by 300: width scales by 1.5 to 300 by 600, height shrinks by 0.5 to 150 by 300,
     * then width scales by 2 back to 300 by 600.
     */
    public final void fitAndClampBounds() {
        imageMatrix.postScale(scale, scale, imageBounds.centerX(), imageBounds.centerY());
        applyMatrix();
        if (viewWidth != 0) {
            if (viewWidth > imageBounds.width()) {
                float scaleW = viewWidth / imageBounds.width();
                imageMatrix.postScale(scaleW, scaleW, imageBounds.centerX(), imageBounds.centerY());
                applyMatrix();
            }
        }
        if (viewHeight != 0) {
            if (viewHeight > imageBounds.height()) {
                float scaleH = viewHeight / imageBounds.height();
                imageMatrix.postScale(scaleH, scaleH, imageBounds.centerX(), imageBounds.centerY());
                applyMatrix();
            }
        }
        if (viewHeight != 0 && viewHeight < imageBounds.height()) {
            float scaleH = viewHeight / imageBounds.height();
            imageMatrix.postScale(scaleH, scaleH, imageBounds.centerX(), imageBounds.centerY());
            applyMatrix();
            if (viewWidth > imageBounds.width()) {
                float scaleW = viewWidth / imageBounds.width();
                imageMatrix.postScale(scaleW, scaleW, imageBounds.centerX(), imageBounds.centerY());
                applyMatrix();
            }
        }
        // When the target height is within 20 px of the view height, fits height then width about
        // the origin as fitToView does; otherwise, when the width is that close, only widens.
        if (isLimitToView) {
            if (Math.abs(getHeight() - viewHeight) < 20) {
                float scaleH = getHeight() / imageBounds.height();
                imageMatrix.postScale(scaleH, scaleH);
                applyMatrix();
                if (imageBounds.width() < getWidth()) {
                    float scaleW = getWidth() / imageBounds.width();
                    imageMatrix.postScale(scaleW, scaleW);
                    applyMatrix();
                }
            } else if (Math.abs(getWidth() - viewWidth) < 20) {
                if (imageBounds.width() < getWidth()) {
                    float scaleW = getWidth() / imageBounds.width();
                    imageMatrix.postScale(scaleW, scaleW);
                    applyMatrix();
                }
            }
        }
        if (initBoundRect == null) {
            initBoundRect = new RectF(getBoundRectF());
        }
    }

    /**
     * With a group, each CopeImageView in it gets its own full or centered clip; without one, only
     * this view changes. A null rect is skipped, leaving that view's clip as it was.
     */
    public void setAllImageClipBounds(boolean isFullBounds) {
        if (null != photoImageViewList && photoImageViewList.size() > 0) {
            for (View photoImageView : photoImageViewList) {
                if (!(photoImageView instanceof CopeImageView)) continue;
                if (isFullBounds) {
                    if (((CopeImageView) photoImageView).fullClipBounds != null) {
                        photoImageView.setClipBounds(((CopeImageView) photoImageView).fullClipBounds);
                    }
                } else {
                    if (((CopeImageView) photoImageView).clipBounds != null) {
                        photoImageView.setClipBounds(((CopeImageView) photoImageView).clipBounds);
                    }
                }
                Logger.debug("setClipBounds : " + photoImageView.toString());
            }
        } else {
            if (isFullBounds) {
                if (fullClipBounds != null) setClipBounds(fullClipBounds);
            } else {
                if (clipBounds != null) setClipBounds(clipBounds);
            }
        }
    }

    public void setImageFromFilePath(Bitmap bitmap) {
        // A null bitmap changes nothing; otherwise the scale totals restart at 1 and the matrix is
        // reset and fit-centered to the new drawable.
        if (bitmap != null) {
            setImageBitmap(bitmap);
            totalScaleFactor = 1;
            baseScale = 1;
            resetWithCallback(false);
        }
    }

    /**
     * Press and release hooks for a host tracking which image is being touched; onPressed also
     * gets the index from the view's tag.
     */
    public interface ImageClickCallback {
        void onPressed(long groupIndex, int index);

        void onReleased(long groupIndex);
    }

}
