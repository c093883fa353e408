/*
 * An image view that keeps its picture's placement in one Matrix and lets the user drag it,
 * pinch-scale it and rotate it with two fingers, with extra calls for zoom steps, 90-degree turns
 * and horizontal flips. Each step changes matrix around the centre of imageBounds, and
 * updateBounds maps the drawable's bounds through matrix so that imageBounds follows the on-screen
 * rectangle the next step pivots on. When photoImageViewArrayList is set and the link flag is
 * true, each step is replayed with the flag false on the other ImageEditView entries, so linked
 * views move together without calling back into each other. updateMatrix pushes the matrix to the
 * view only while canTransform and chooseImage are both true, whereas applyMatrix always pushes
 * it. Touch handling accepts down events only inside clipBounds in multi-material mode, switches
 * every linked view to its full clip while a drag is under way, and reports either a click or a
 * change through ImageSelectorListener.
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
import androidx.core.widget.NestedScrollView;

import com.quaronia.finevideo.R;
import com.quaronia.finevideo.utils.ArithHelper;

import java.util.ArrayList;

import unnamed.BitmapHelper;
import unnamed.ImageSelectorListener;
import unnamed.Logger;

/**
 * Holds all gesture state in public fields that are shared with the linked views in
 * photoImageViewArrayList, so a change to one view's matrix or flags can be driven from a sibling.
 */
public class ImageEditView extends AppCompatImageView {

    /**
     * Default upper and lower scale limits for the styled attributes. scale() tests
     * totalScaleFactor against these constants directly, while clampScale uses the configurable
     * minScaleFactor and maxScaleFactor.
     */
    public static final float MAX_SCALE_FACTOR = 3.0F;
    public static final float MIN_SCALE_FACTOR = 0.3F;
    /**
     * Default duration for the settle animator, passed to ValueAnimator.setDuration and so in
     * milliseconds.
     */
    public static final int DEFAULT_ANIMATOR_TIME = 300;

    public boolean canBackTranslate;
    public boolean canBackRotate;
    public boolean canBackSale;

    /**
     * Receives onImageClick when a touch ends within 5 px of where it started, and onImageChanged
     * after edits while an image is chosen.
     */
    public ImageSelectorListener viewClick;
    public ImageClickCallback imageClickCallback;

    /**
     * Optional parent scroller. It is told not to intercept touches from ACTION_DOWN until
     * ACTION_UP or ACTION_CANCEL, so a vertical drag on the image is not taken over by scrolling.
     */
    public NestedScrollView scrollView;

    /**
     * Set only after setImageFromFilePath decodes a bitmap successfully.
     */
    public String filePath;

    /**
     * Passed to every listener and callback call so that the receiver can tell which group this
     * view belongs to.
     */
    public long groupIndex = 0L;
    /**
     * View的宽高
     */
    public float viewWidth = 0F;
    /**
     * Target box size in pixels. Zero means unset: initBounds and scaleToViewSize then skip their
     * enlarge steps, and updateClipBounds falls back to the full view when both are zero.
     */
    public float viewHeight = 0F;
    /**
     * 默认位置值
     */
    public float startX = 0F;
    /**
     * Offset added by applyStartOffset during initImage, and the point fitImage moves the image
     * centre to in multi-view mode.
     */
    public float startY = 0F;

    /**
     * Extra factor that fitImage pre-applies about the origin in multi-view mode. It starts at 0F,
     * so setScale must be called before that branch can show a visible image.
     */
    public float scale = 0F;

    /**
     * Limits used by clampScale for totalScaleFactor / baseScaleFactor. init replaces both with
     * the styled attribute values.
     */
    public float minScaleFactor = 0.3F;
    public float maxScaleFactor = 3.0F;
    /**
     * 透明背景图
     */
    public ImageView fadeView;
    public float linkScaleWidth = 1F;
    public float linkScaleHeight = 1F;
    /**
     * 本次图片旋转角度
     */
    public float imageRotation = 0F;

    /**
     * Single-view mode changes how fitImage sizes the image, adds 5 px padding to clipBounds, and
     * turns off the clip-area test on touch-down.
     */
    public boolean isSingleImageView = false;
    /**
     * When false in single-view mode, updateClipBounds uses the whole view instead of a box around
     * the image.
     */
    public boolean background = true;
    /**
     * 标识当前是否已切换为完整的剪切区域
     */
    public boolean isClipping = false;
    /**
     * 标识单素材编辑
     */
    public boolean singleImageMaterial = false;
    /**
     * Raw screen coordinates of the finger at down and at the latest move or up. Their distance
     * against a 5 px threshold tells a tap apart from a drag.
     */
    public float downRawX = 0F;
    public float downRawY = 0F;
    public float moveRawX = 0F;
    public float moveRawY = 0F;

    /**
     * Gesture mode flags. Down starts a drag; a second pointer switches to pinch plus rotate;
     * lifting a pointer or the last finger clears all three.
     */
    public boolean isDragging = false;
    public boolean isRotating = false;
    public boolean isPinching = false;
    /**
     * Single source of truth for placement. All edits change it in place, and setCurrMatrix swaps
     * in another instance.
     */
    public Matrix matrix = new Matrix();

    /**
     * Last single-finger position; each move translates by the difference from it and then stores
     * the new position.
     */
    public PointF lastTouchPoint = new PointF();
    /**
     * Midpoint of the two fingers when the second one goes down; cleared again when a pointer
     * lifts.
     */
    public PointF pinchCenter = new PointF();
    // 双指间上一次的距离
    public float lastSpacing;

    /**
     * Both canTransform and chooseImage must be true for gestures to edit the matrix and for
     * updateMatrix to push it. chooseImage being true also makes onLayout skip re-initialising.
     */
    public boolean canTransform = true;
    public boolean chooseImage = false;
    public boolean useDefaultMaterial = false;
    /**
     * Drawable bounds mapped through matrix, refreshed by updateBounds. Rotations, scales and
     * flips all pivot on its centre, so it must be refreshed after each change that should move
     * that pivot.
     */
    public RectF imageBounds = new RectF();
    /**
     * Vector from pointer 1 to pointer 0 at the last rotate step; angleBetween compares it with
     * the current vector.
     */
    public PointF lastRotateVector = new PointF();
    /**
     * scale() multiplies totalScaleFactor by each accepted step, and clampScale compares the ratio
     * totalScaleFactor / baseScaleFactor with the min and max fields.
     */
    public float baseScaleFactor = 1.0f;
    public float totalScaleFactor = 1.0f;

    /**
     * Matrix values in Matrix.getValues order. The settle animation blends from startValues to
     * endValues into currentValues.
     */
    public float[] startValues = new float[9];
    public float[] endValues = new float[9];
    public float[] currentValues = new float[9];

    /**
     * Shared settle animator running from 0 to 1; its listeners are attached once in init.
     */
    public ValueAnimator animator = ValueAnimator.ofFloat(0, 1);

    /**
     * Normal clip rectangle built by updateClipBounds. Touch-down in multi-material mode must land
     * inside it, and it is restored on every linked view when a drag ends.
     */
    public Rect clipBounds;

    /**
     * Clip rectangle covering the whole view, applied to every linked view while a drag is in
     * progress.
     */
    public Rect fullClipBounds;

    public int lastViewWidth;
    public int lastViewHeight;

    /**
     * Centre of imageBounds captured by updateBounds the first time both coordinates are positive.
     */
    public float initCenterX;

    public float initCenterY;

    /**
     * Frozen copy of imageBounds made by the first initBounds call.
     */
    public RectF initialBounds;

    /**
     * Shared list of sibling views for linked edits. It may contain this view, which the loops
     * skip through equals.
     */
    public ArrayList<View> photoImageViewArrayList;

    public ValueAnimator.AnimatorUpdateListener animatorUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            // Each element is blended linearly; for example start 1, end 2 and fraction 0.25 give
            // 1.25.
            float fraction = (Float) animation.getAnimatedValue();
            for (int i = 0; i < 9; i++) {
                currentValues[i] = startValues[i] + (endValues[i] - startValues[i]) * fraction;
            }
            matrix.setValues(currentValues);
            updateMatrix();
        }
    };

    public Animator.AnimatorListener animatorEndListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
            // Sets the exact end values so that the last animated fraction cannot leave the matrix
            // slightly off.
            matrix.setValues(endValues);
            updateMatrix();
        }
    };

    public ImageEditView(Context context) {
        this(context, null);
    }

    public ImageEditView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here, so init always runs once after the base view is set up.
     */
    public ImageEditView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public final void init(Context context, AttributeSet attrs) {
        // MATRIX scale type is needed for setImageMatrix to take effect instead of a built-in fit.
        setScaleType(ImageView.ScaleType.MATRIX);
        // Values are read by their position in the ImageSelectorView styleable array, each with a
        // default for when the attribute is absent.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ImageSelectorView);
        float setMaxScaleFactor = ta.getFloat(4, MAX_SCALE_FACTOR);
        float setMinScaleFactor = ta.getFloat(5, MIN_SCALE_FACTOR);
        boolean canBackTranslate = ta.getBoolean(3, true);
        boolean canBackRotate = ta.getBoolean(1, true);
        boolean canBackSale = ta.getBoolean(2, true);
        int setAnimatorTime = ta.getInt(0, DEFAULT_ANIMATOR_TIME);
        // The TypedArray is recycled only after every value has been copied into a local.
        ta.recycle();
        setMaxScaleFactor(setMaxScaleFactor);
        setMinScaleFactor(setMinScaleFactor);
        setCanBackTranslate(canBackTranslate);
        setCanBackRotate(canBackRotate);
        setCanBackSale(canBackSale);
        // Listeners are added once per view here, so starting the animator again later does not
        // stack duplicates.
        animator.addUpdateListener(animatorUpdateListener);
        animator.addListener(animatorEndListener);
        setAnimatorTime(setAnimatorTime);
    }

    /**
     * 上下左右边界 到组件为中心
     */
    public void fixBoundsTranslate() {
        // For an axis where the image is at least as large as the view, a gap at the left or top
        // edge is closed first, otherwise a gap at the right or bottom edge. For example, with a
        // 1000-wide image, an 800-wide view and left at 50, dx is -50. A smaller image is centred
        // on the pivot instead: width 600, centreX 350 and pivot 400 give dx 50. Only matrix
        // changes, so the caller must push it and refresh the bounds.
        float dx = 0.0f;
        float dy = 0.0f;

        // 水平方向
        if (imageBounds.width() >= getWidth()) {
            if ((imageBounds.left > 0 && imageBounds.left <= getWidth()) || imageBounds.left > getWidth()) {
                dx = 0 - imageBounds.left; // 向左移动图片，使其左边缘在可视区域内
            } else if ((imageBounds.right >= 0 && imageBounds.right < getWidth()) || imageBounds.right < 0) {
                dx = getWidth() - imageBounds.right; // 向右移动图片，使其右边缘在可视区域内
            }
        } else {
            dx = getPivotX() - imageBounds.centerX();
        }

        // 垂直方向
        if (imageBounds.height() >= getHeight()) {
            if ((imageBounds.top > 0 && imageBounds.top <= getHeight()) || imageBounds.top > getHeight()) {
                dy = 0 - imageBounds.top; // 向上移动图片，使其上边缘在可视区域内
            } else if ((imageBounds.bottom < getHeight() && imageBounds.bottom >= 0) || imageBounds.bottom < 0) {
                dy = getHeight() - imageBounds.bottom; // 向下移动图片，使其下边缘在可视区域内
            }
        } else {
            dy = getPivotY() - imageBounds.centerY();
        }
        matrix.postTranslate(dx, dy);
    }

    /**
     * Straight-line distance between pointers 0 and 1; an offset of (3, 4) gives 5. The event must
     * carry at least two pointers.
     */
    public final float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Only the bookkeeping factors are reset; the matrix is left unchanged.
     */
    public void resetScale() {
        totalScaleFactor = 1.0f;
        baseScaleFactor = 1.0f;
    }

    /**
     * 计算两个向量之间的角度
     */
    public final float angleBetween(PointF v1, PointF v2) {
        // Both values are plain atan2 angles of each vector. The result lies in (-360, 360).
        // For example, v1=(1,0) and v2=(0,1) give 90.
        float angle1 = (float) Math.atan2(v1.y, v1.x);
        float angle2 = (float) Math.atan2(v2.y, v2.x);
        return (float) Math.toDegrees(angle2 - angle1);
    }

    /**
     * Self bounds are not refreshed here, so callers follow with updateMatrix or applyMatrix.
     * Linked views receive false to stop recursion and push their own matrix right away.
     */
    public void rotate(float degrees, boolean isLink) {
        // 根据旋转角度和中心点旋转
        matrix.postRotate(degrees, imageBounds.centerX(), imageBounds.centerY());
        if (photoImageViewArrayList != null && photoImageViewArrayList.size() > 0 && isLink) {
            for (View view : photoImageViewArrayList) {
                if (view instanceof ImageEditView && !view.equals(this)) {
                    ImageEditView imageEditView = (ImageEditView) view;
                    imageEditView.rotate(degrees, false);
                    // 更新图片的 Matrix
                    imageEditView.applyMatrix();
                }
            }
        }
    }

    /**
     * Rotation with its on-screen update and a change notice when an image is chosen.
     */
    public void rotateWithCallback(float degrees, boolean isLink) {
        rotate(degrees, isLink);
        updateMatrix();
        if (viewClick != null && isChooseImage()) {
            viewClick.onImageChanged(groupIndex);
        }
    }

    // 将 Matrix 应用到图片上
    public void applyMatrix() {
        // Unlike updateMatrix, this pushes the matrix whatever the canTransform and chooseImage
        // flags are.
        setImageMatrix(matrix);
        updateBounds();
    }

    /**
     * A step that would leave the range 0.3 to 3.0 is dropped whole, with no partial clamp. For
     * example, 2.8 x 1.1 = 3.08 is rejected and nothing changes. Linked views check the step
     * against their own totalScaleFactor.
     */
    public void scale(float scaleFactor, boolean isLink) {
        float newTotalScaleFactor = totalScaleFactor * scaleFactor;
        if (newTotalScaleFactor <= MAX_SCALE_FACTOR && newTotalScaleFactor >= MIN_SCALE_FACTOR) {
            totalScaleFactor = newTotalScaleFactor;
            // 根据缩放因子和中心点缩放
            matrix.postScale(scaleFactor, scaleFactor, imageBounds.centerX(), imageBounds.centerY());
            if (photoImageViewArrayList != null && photoImageViewArrayList.size() > 0 && isLink) {
                for (View view : photoImageViewArrayList) {
                    if (view instanceof ImageEditView && !view.equals(this)) {
                        ImageEditView imageEditView = (ImageEditView) view;
                        imageEditView.scale(scaleFactor, false);
                        // 更新图片的 Matrix
                        imageEditView.applyMatrix();
                    }
                }
            }
        }
    }

    //初始化图片
    public void initImage(boolean callback) {
        // Starts from the untransformed drawable so that fitCenter sees its raw size, then
        // letterboxes it, enlarges it to cover the box, moves it by startX and startY and applies
        // imageRotation, in that order.
        matrix.reset();
        // 更新图片边界
        updateBounds();
        fitCenter();
        // 如果图片不到边，放大到填充满父布局
        initBounds();
        // 将图片移动到指定的起始位置
        applyStartOffset();
        applyImageRotation();
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
    }

    /**
     * Average of pointers 0 and 1; the event must carry at least two pointers.
     */
    public final PointF midPoint(MotionEvent event) {
        float x = (event.getX(0) + event.getX(1)) / 2;
        float y = (event.getY(0) + event.getY(1)) / 2;
        return new PointF(x, y);
    }

    /**
     * Before each linked view is moved, this view pushes its matrix so imageBounds includes this
     * move. The delta is then scaled by the size ratio computed with ArithHelper: a 400-wide
     * linked image against this 800-wide one turns dx 10 into 5. Linked calls pass false so they
     * do not loop back.
     */
    public void translate(float dx, float dy, boolean restrict, boolean isCallBack) {
        // 根据新的位置更新图片的 Matrix
        matrix.postTranslate(dx, dy);
        // 更新相邻图片的位置和大小
        if (photoImageViewArrayList != null && photoImageViewArrayList.size() > 0 && isCallBack) {
            for (View view : photoImageViewArrayList) {
                if (view instanceof ImageEditView && !view.equals(this)) {
                    applyMatrix();
                    ImageEditView imageEditView = (ImageEditView) view;
                    float relativeScaleX = ArithHelper.div(imageEditView.imageBounds.width(), imageBounds.width());
                    float relativeScaleY = ArithHelper.div(imageEditView.imageBounds.height(), imageBounds.height());
                    imageEditView.translate(ArithHelper.mul(dx, relativeScaleX), ArithHelper.mul(dy, relativeScaleY), false, false);
                    // 更新相邻图片的 Matrix
                    imageEditView.applyMatrix();
                }
            }
        }
    }

    /**
     * Steps down by 0.9, which scale() ignores if the result would fall below 0.3.
     */
    public void zoomOut() {
        scale(0.9f, true);
        // 更新图片的 Matrix
        updateMatrix();
        if (viewClick != null && isChooseImage()) {
            viewClick.onImageChanged(groupIndex);
        }
    }

    /**
     * Unlike scale(), this applies the factor with no range check and leaves totalScaleFactor as
     * it was. Both steps pivot on the imageBounds centre read before the rotation, because bounds
     * are refreshed only by the updateMatrix call afterwards.
     */
    public void rotateAndScale(float degrees, float scaleFactor, boolean isLink) {
        // 根据旋转角度和中心点旋转
        matrix.postRotate(degrees, imageBounds.centerX(), imageBounds.centerY());
        // 根据缩放因子和中心点缩放
        Logger.debug("degrees = " + degrees + "  scale = " + scaleFactor + "   mTotalScaleFactor = " + totalScaleFactor);
        matrix.postScale(scaleFactor, scaleFactor, imageBounds.centerX(), imageBounds.centerY());
        updateMatrix();
        // 更新相邻图片的旋转角度和缩放因子
        if (photoImageViewArrayList != null && photoImageViewArrayList.size() > 0 && isLink) {
            for (View view : photoImageViewArrayList) {
                if (view instanceof ImageEditView && !view.equals(this)) {
                    ImageEditView imageEditView = (ImageEditView) view;
                    imageEditView.rotateAndScale(degrees, scaleFactor, false);
                    // 更新图片的 Matrix
                    imageEditView.applyMatrix();
                }
            }
        }
    }

    /**
     * A scale of -1 on x mirrors the image across the vertical line through its centre; the linked
     * views are mirrored first, and then this view pushes and notifies.
     */
    public void flipHorizontal(boolean isLink) {
        // 根据中心点水平翻转
        matrix.postScale(-1, 1, imageBounds.centerX(), imageBounds.centerY());
        if (photoImageViewArrayList != null && photoImageViewArrayList.size() > 0 && isLink) {
            for (View view : photoImageViewArrayList) {
                if (view instanceof ImageEditView && !view.equals(this)) {
                    // 根据中心点水平翻转
                    ImageEditView imageEditView = (ImageEditView) view;
                    imageEditView.flipHorizontal(false);
                    // 更新图片的 Matrix
                    imageEditView.applyMatrix();
                }
            }
        }
        updateMatrix();
        if (viewClick != null && isChooseImage()) {
            viewClick.onImageChanged(groupIndex);
        }
    }

    /**
     * Enlarges to cover viewWidth and then viewHeight. For example, bounds of 400x300 in an
     * 800x500 box get x2 to reach 800x600, and the height step is then skipped.
     */
    public final void scaleToViewSize() {
        if (viewWidth != 0 && viewWidth > imageBounds.width()) {
            float widthScale = viewWidth / imageBounds.width();
            matrix.postScale(widthScale, widthScale, imageBounds.centerX(), imageBounds.centerY());
            applyMatrix();
        }
        if (viewHeight != 0 && viewHeight > imageBounds.height()) {
            float heightScale = viewHeight / imageBounds.height();
            matrix.postScale(heightScale, heightScale, imageBounds.centerX(), imageBounds.centerY());
            applyMatrix();
        }
    }

    /**
     * Turns a quarter clockwise about the centre; unlike flipHorizontal, it sends no change
     * notice.
     */
    public void rotate90(boolean isLink) {
        // 根据中心点旋转90度
        matrix.postRotate(90, imageBounds.centerX(), imageBounds.centerY());
        if (photoImageViewArrayList != null && photoImageViewArrayList.size() > 0 && isLink) {
            for (View view : photoImageViewArrayList) {
                if (view instanceof ImageEditView && !view.equals(this)) {
                    // 根据中心点旋转90度
                    ImageEditView imageEditView = (ImageEditView) view;
                    imageEditView.rotate90(false);
                    // 更新图片的 Matrix
                    imageEditView.applyMatrix();
                }
            }
        }
        updateMatrix();
    }

    /**
     * setRectToRect replaces the whole matrix, so earlier edits are lost and imageBounds must hold
     * the raw drawable size. For example, a 1000x500 image in an 800x800 box becomes 800x400 at y
     * offset 200.
     */
    public final void fitCenter() {
        RectF src = new RectF(0, 0, imageBounds.width(), imageBounds.height());
        RectF dst = new RectF(0, 0, viewWidth, viewHeight);
        matrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        applyMatrix();
    }

    /**
     * The current angle comes from mapping the unit x vector through the matrix. The angle is then
     * snapped to the nearest right angle: 100 goes to 90 with delta -10, -100 goes to -90 with
     * delta 10, and 30 goes to 0 with delta -30. Only matrix changes.
     */
    public void snapRotation() {
        float[] values = new float[2];
        values[0] = 1;
        values[1] = 0;
        matrix.mapVectors(values);

        float angle = (float) Math.toDegrees((float) Math.atan2(values[1], values[0]));
        float absAngle = Math.abs(angle);
        float targetAngle = 0;
        if (absAngle > 45 && absAngle <= 135) {
            targetAngle = 90;
        } else if (absAngle > 135 && absAngle <= 225) {
            targetAngle = 180;
        } else if (absAngle > 225 && absAngle <= 315) {
            targetAngle = 270;
        }

        if (angle < 0) {
            targetAngle = -targetAngle;
        }

        float deltaAngle = targetAngle - angle;
        matrix.postRotate(deltaAngle, imageBounds.centerX(), imageBounds.centerY());
    }

    public void updateClipBounds() {
        // Box of viewWidth x viewHeight around the current image centre. With centre (400, 300)
        // and a 200x100 box you get left 300, top 250, right 500, bottom 350, grown by 5 px on
        // each side in single-view mode. The result is only stored; setAllImageClipBounds applies
        // it.
        fullClipBounds = new Rect(0, 0, getWidth(), getHeight());
        if (viewWidth == 0 && viewHeight == 0) {
            clipBounds = fullClipBounds;
        } else {
            if (background || !isSingleImageView) {
                float viewHalfWidth = viewWidth / 2;
                float viewHalfHeight = viewHeight / 2;
                float viewCenterX = imageBounds.centerX();
                float viewCenterY = imageBounds.centerY();
                int padding = isSingleImageView ? 5 : 0;
                int viewLeft = Math.round(viewCenterX - viewHalfWidth) - padding;
                int viewRight = Math.round(viewCenterX + viewHalfWidth) + padding;
                int viewBottom = Math.round(viewCenterY + viewHalfHeight) + padding;
                int viewTop = Math.round(viewCenterY - viewHalfHeight) - padding;
                Log.e("ClipBounds", "*** left = " + viewLeft + "   top = " + viewTop + "   right = " + viewRight + "   bottom = " + viewBottom);
                clipBounds = new Rect(viewLeft, viewTop, viewRight, viewBottom);
            } else {
                clipBounds = fullClipBounds;
            }
        }
    }

    public final void applyImageRotation() {
        // Rotation is not linked, because each view applies its own imageRotation during
        // initImage.
        if (imageRotation != 0f) {
            rotate(imageRotation, false);
            applyMatrix();
        }
    }

    public void fillView() {
        updateBounds();
        RectF src = new RectF(0, 0, imageBounds.width(), imageBounds.height());
        RectF dst = new RectF(0, 0, imageBounds.width(), imageBounds.height());
        matrix.setRectToRect(src, dst, Matrix.ScaleToFit.FILL);
        applyMatrix();
    }

    // 将图片自适应窗口
    public void fitImage() {
        // Starts from the raw drawable size.
        matrix.reset();
        // 更新图片边界
        updateBounds();
        if (isSingleImageView) {
            // Single view: first scales to the view height, then scales again so that the width
            // matches. A 500x1000 drawable in a 1000x1000 view becomes 500x1000 and then
            // 1000x2000.
            float scaleY = getHeight() / imageBounds.height();
            matrix.postScale(scaleY, scaleY);
            // 更新图片的 Matrix
            applyMatrix();
            float scaleX = getWidth() / imageBounds.width();
            matrix.postScale(scaleX, scaleX);
        } else {
            // Multi view: fits inside the view, pre-scales by scale, then refreshes the bounds so
            // the centre can be moved exactly onto (startX, startY).
            float fitScaleX = Math.min(getWidth() / imageBounds.width(), getHeight() / imageBounds.height());
            matrix.postScale(fitScaleX, fitScaleX);
            matrix.preScale(scale, scale, 0f, 0f);
            // 更新图片边界
            updateBounds();
            matrix.postTranslate(startX - imageBounds.centerX(), startY - imageBounds.centerY());
        }
        // Pushed only when canTransform and chooseImage allow it.
        updateMatrix();
    }

    // 如果图片不到边，放大到填充满父布局
    public final void initBounds() {
        // Enlarges to cover viewWidth, then viewHeight; if the image is still taller than the box,
        // it shrinks to the box height and then re-enlarges to the width if needed. For example,
        // 800x400 after fitCenter in an 800x800 box is doubled to 1600x800 by the height step, and
        // the later steps then do nothing. Each step pushes the matrix so the next step reads
        // fresh bounds.
        float adjustScaleX = 1f;
        float adjustScaleY = 1f;
        if (viewWidth != 0 && viewWidth > imageBounds.width()) {
            adjustScaleX = viewWidth / imageBounds.width();
            matrix.postScale(adjustScaleX, adjustScaleX, imageBounds.centerX(), imageBounds.centerY());
            applyMatrix();
        }
        if (viewHeight != 0 && viewHeight > imageBounds.height()) {
            adjustScaleY = viewHeight / imageBounds.height();
            matrix.postScale(adjustScaleY, adjustScaleY, imageBounds.centerX(), imageBounds.centerY());
            applyMatrix();
        }

        if (viewHeight < imageBounds.height()) {
            // 根据父布局的高度等比例缩放图片
            adjustScaleY = viewHeight / imageBounds.height();
            matrix.postScale(adjustScaleY, adjustScaleY, imageBounds.centerX(), imageBounds.centerY());
            applyMatrix();
            // 根据父布局的宽度等比例缩放图片
            if (viewWidth > imageBounds.width()) {
                // 根据父布局的宽度等比例缩放图片
                adjustScaleX = viewWidth / imageBounds.width();
                matrix.postScale(adjustScaleX, adjustScaleX, imageBounds.centerX(), imageBounds.centerY());
                applyMatrix();
            }
        }
        // getBoundRectF returns the live imageBounds, so a copy is needed to keep this first
        // state.
        if (initialBounds == null) {
            // 记录初始状态的RectF
            initialBounds = new RectF(getBoundRectF());
        }
    }

    // 仅缩放，不进行边缘检测和纠正操作
    public void scaleUnchecked(float scaleFactor, boolean isLink) {
        // 根据缩放因子和中心点缩放
        matrix.postScale(scaleFactor, scaleFactor, imageBounds.centerX(), imageBounds.centerY());
        // Pushed before the linked loop so that this view's bounds include the step.
        // totalScaleFactor is left unchanged, so scale() limits do not see this step.
        applyMatrix();
        if (photoImageViewArrayList != null && photoImageViewArrayList.size() > 0 && isLink) {
            for (View view : photoImageViewArrayList) {
                if (view instanceof ImageEditView && !view.equals(this)) {
                    ImageEditView imageEditView = (ImageEditView) view;
                    imageEditView.scaleUnchecked(scaleFactor, false);
                    // 更新图片的 Matrix
                    imageEditView.applyMatrix();
                }
            }
        }
    }

    /**
     * Brings the relative scale back into range. For example, base 1, total 0.2 and min 0.3 give
     * setScale 1.5 and total 0.3. In range, setScale stays 1 and the postScale changes nothing.
     * Only matrix changes.
     */
    public void clampScale() {
        float scale = totalScaleFactor / baseScaleFactor;
        float setScale = 1.0f;
        if (scale < minScaleFactor) {
            setScale = minScaleFactor / scale;
            totalScaleFactor = baseScaleFactor * minScaleFactor;
        } else if (scale > maxScaleFactor) {
            setScale = maxScaleFactor / scale;
            totalScaleFactor = baseScaleFactor * maxScaleFactor;
        }
        matrix.postScale(setScale, setScale, imageBounds.centerX(), imageBounds.centerY());
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Once an image is chosen or transforms are off, layout passes skip re-initialising, so a
        // relayout does not reset the user's edits.
        if (!isCanTransform() || isChooseImage()) {
            return;
        }
        super.onLayout(changed, left, top, right, bottom);
        // A default material fills the view via fitToView; otherwise the image is re-initialised
        // through initImage.
        if (isUseDefaultMaterial()) {
            fitToView();
        } else {
            resetView(true);
        }
    }

    // 触摸事件拦截，用于处理手势方法
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Coordinates are relative to this view, in the same space as clipBounds.
        float touchX = event.getX();
        float touchY = event.getY();
        // 多素材编辑时只响应剪切区域内的按下事件
        if ((!isSingleImageView) && (clipBounds != null) && !singleImageMaterial) {
            //如果当前是down事件，检测触摸的点是否在剪切的区域内部
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                //如果点的坐标不在剪切区内部，则不响应onTouchEvent
                if ((clipBounds.left > touchX) || (touchX > clipBounds.right) || (clipBounds.top > touchY) || (touchY > clipBounds.bottom)) {
                    // Returning false on ACTION_DOWN means this view receives no further events of
                    // this gesture.
                    return false;
                }
            }
        }
        switch (event.getActionMasked() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // Keeps the parent scroller from taking over while the finger is down.
                if (scrollView != null) {
                    scrollView.requestDisallowInterceptTouchEvent(true);
                }
                Logger.debug("touhEvet");
                isDragging = true;
                isRotating = false;
                isPinching = false;
                lastTouchPoint.set(event.getX(), event.getY());
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                if (imageClickCallback != null) {
                    // The view tag under R.id.tag_material_ui_index must hold an Integer whenever
                    // imageClickCallback is set; a missing tag cannot be unboxed.
                    imageClickCallback.onTouchDown(groupIndex, (Integer) getTag(R.id.tag_material_ui_index));
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (isCanTransform() && isChooseImage()) {
                    // Stops a running settle animation so it does not overwrite the matrix while
                    // pinching.
                    animator.cancel();
                    isDragging = false;
                    // Only the second finger starts pinch and rotate; a third finger only stops
                    // the drag.
                    if (event.getPointerCount() == 2) {
                        isRotating = true;
                        isPinching = true;
                        PointF midPoint = midPoint(event);
                        pinchCenter.set(midPoint.x, midPoint.y);
                        lastSpacing = spacing(event);
                        lastRotateVector.set(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Without an editable chosen image, the pointer-up is consumed without further
                // action.
                if (!isCanTransform() || !isChooseImage()) {
                    return true;
                }
                // The count still includes the lifting pointer, so 2 means one finger stays down.
                // Drag does not resume until the next ACTION_DOWN.
                if (event.getPointerCount() == 2) {
                    isPinching = false;
                    isRotating = false;
                    isDragging = false;
                    pinchCenter.set(0, 0);
                    lastSpacing = 0;
                    lastRotateVector.set(0, 0);
                }
                // Both arrays receive the current matrix, so the animation keeps it where it is
                // and the end listener pushes it once more.
                matrix.getValues(startValues);
                matrix.getValues(endValues);
                animator.start();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (fadeView != null && isCanTransform() && isChooseImage()) {
                    // Restores the overlay that was dimmed during the drag.
                    fadeView.setAlpha(1.0f);
                }
                if (imageClickCallback != null) {
                    imageClickCallback.onTouchUp(groupIndex);
                }
                lastTouchPoint.set(0, 0);
                isDragging = false;
                isPinching = false;
                isRotating = false;
                if (clipBounds != null && isClipping) {
                    // Returns every linked view to its normal clip rectangle after the full-view
                    // clip used while dragging.
                    setAllImageClipBounds(false);
                    isClipping = false;
                }
                moveRawX = event.getRawX();
                moveRawY = event.getRawY();
                // Movement from down to up: down at (100, 100) and up at (103, 104) give 5, which
                // is not under 5, so no click is reported.
                double distance = Math.sqrt((downRawX - moveRawX) * (downRawX - moveRawX) + (downRawY - moveRawY) * (downRawY - moveRawY));
                if (viewClick != null) {
                    if (distance < 5) {
                        viewClick.onImageClick(ImageEditView.this, isChooseImage());
                    } else if (isChooseImage() || (clipBounds != null && isClipping)) {
                        viewClick.onImageChanged(groupIndex);
                    }
                }
                if (scrollView != null) {
                    scrollView.requestDisallowInterceptTouchEvent(false);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (isCanTransform() && isChooseImage()) {
                    float dx = event.getX() - lastTouchPoint.x;
                    float dy = event.getY() - lastTouchPoint.y;
                    moveRawX = event.getRawX();
                    moveRawY = event.getRawY();
                    // Past 5 px of movement, the overlay dims to 0.3 and all linked views switch
                    // to their full clip, once per gesture.
                    double distances = Math.sqrt((downRawX - moveRawX) * (downRawX - moveRawX) + (downRawY - moveRawY) * (downRawY - moveRawY));
                    if (fadeView != null && distances > 5) {
                        fadeView.setAlpha(0.3f);
                        if ((fullClipBounds != null) && !isClipping) {
                            setAllImageClipBounds(true);
                            isClipping = true;
                        }
                    }
                    //平移
                    if (isDragging) {
                        // Linked views are moved too, scaled by their relative size.
                        translate(dx, dy, false, true);
                        lastTouchPoint.set(event.getX(), event.getY());
                    }
                    //双指缩放
                    if (isPinching) {
                        // The ratio of current to previous finger spacing is the step: 200 then
                        // 220 gives 1.1. lastSpacing is set on the second finger down, so it is
                        // non-zero here.
                        scale(spacing(event) / lastSpacing, true);
                        lastSpacing = spacing(event);
                    }
                    //旋转
                    //双指旋转
                    if (isRotating) {
                        PointF newVector = new PointF(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
                        float degree = angleBetween(lastRotateVector, newVector);
                        Logger.debug("-- degree " + degree);
                        // Each move rotates by the change in angle since the previous move, and
                        // the stored vector is then updated.
                        rotate(degree, true);
                        lastRotateVector.set(newVector.x, newVector.y);
                    }
                    // One push per move event after the translate, scale and rotate steps.
                    updateMatrix();
                }
                break;
        }
        // Every event that reaches the switch is consumed.
        return true;
    }

    public void fitToView() {
        // Scales about the origin, so the image stays anchored at the top-left. A 1000x500
        // drawable in an 800x800 view gets 1.6 to reach 1600x800; a 500x1000 one gets 0.8 to reach
        // 400x800 and then x2 to reach 800x1600.
        matrix.reset();
        // 更新图片边界
        updateBounds();
        //根据父布局的高度等比例缩放图片
        float heightScale = getHeight() / imageBounds.height();
        matrix.postScale(heightScale, heightScale);
        //更新图片的 Matrix
        applyMatrix();
        // 如果根据高度缩放后的宽度小于父布局的宽度，则根据宽度等比例缩放
        if (imageBounds.width() < getWidth()) {
            float widthScale = getWidth() / imageBounds.width();
            matrix.postScale(widthScale, widthScale);
            // 更新图片的 Matrix
            applyMatrix();
        }
        updateMatrix();
    }

    // 将图片向左上平移一个视图的宽高
    public final void shiftToOrigin() {
        // Moves the image up and left by the view's own width and height.
        matrix.postTranslate(-getWidth(), -getHeight());
        applyMatrix();
    }

    public void setAllImageClipBounds(boolean full) {
        // Each linked view gets its own stored rectangle, this one included. A null rectangle is
        // skipped, so that view keeps its previous clip. With no list, only this view is set.
        if (photoImageViewArrayList != null && photoImageViewArrayList.size() > 0) {
            for (View photoView : photoImageViewArrayList) {
                if (photoView instanceof ImageEditView) {
                    if (full) {
                        if (((ImageEditView) photoView).fullClipBounds != null) {
                            photoView.setClipBounds(((ImageEditView) photoView).fullClipBounds);
                        }
                    } else {
                        if (((ImageEditView) photoView).clipBounds != null) {
                            photoView.setClipBounds(((ImageEditView) photoView).clipBounds);
                        }
                    }
                    Logger.debug("setClipBounds : " + photoView.toString());
                }
            }
        } else {
            if (full) {
                if (fullClipBounds != null) {
                    setClipBounds(fullClipBounds);
                }
            } else {
                if (clipBounds != null) {
                    setClipBounds(clipBounds);
                }
            }
        }
    }

    public void setAlpahView(ImageView fadeView) {
        // Attaching the overlay also resets the accumulated scale.
        totalScaleFactor = 1.0f;
        this.fadeView = fadeView;
    }

    public void setCurrMatrix(Matrix matrix) {
        // Keeps the passed instance itself, so later edits also change the caller's matrix, and
        // the animator listeners now act on it.
        this.matrix = matrix;
        applyMatrix();
    }

    public void setImageFromFilePath(String filePath) {
        // 加载图片并缩放
        Bitmap src = BitmapHelper.INSTANCE.decodeBitmap(filePath, (int) viewWidth, (int) viewHeight);
        if (src != null) {
            this.filePath = filePath;
            setUseDefaultMaterial(false);
            // Marks the image as chosen, which enables gestures and makes later onLayout calls
            // skip re-initialising.
            setChooseImage(true);
            setImageBitmap(src);
            totalScaleFactor = 1F;
            baseScaleFactor = 1F;
            resetView(false);
        }
    }

    public void resetImage() {
        // Clears both scale factors, re-initialises placement, then notifies.
        resetScale();
        resetView(false);
        if (viewClick != null && isChooseImage()) {
            viewClick.onImageChanged(groupIndex);
        }
    }

    public void zoomIn() {
        // 放大 1.1 倍
        scale(1.1f, true);
        updateMatrix();
        if (viewClick != null && isChooseImage()) {
            viewClick.onImageChanged(groupIndex);
        }
    }

    public void updateMatrix() {
        if (isCanTransform() && isChooseImage()) {
            // 更新图片 的 Matrix
            setImageMatrix(matrix);
            // 更新图片边界
            updateBounds();
        }
    }

    // 更新图片边界
    public void updateBounds() {
        // Without a drawable, imageBounds keeps its last value.
        if (getDrawable() != null) {
            imageBounds.set(getDrawable().getBounds());
            matrix.mapRect(imageBounds);
            // The centre is taken again on each call while either stored coordinate is not
            // positive.
            if (initCenterX <= 0 || initCenterY <= 0) {
                initCenterX = imageBounds.centerX();
                initCenterY = imageBounds.centerY();
            }
        }
    }

    public final void applyStartOffset() {
        // Added after fitting, so startX and startY are in view pixels.
        matrix.postTranslate(startX, startY);
        applyMatrix();
    }

    public boolean isCanTransform() {
        return canTransform;
    }

    public boolean isSingleImageMaterial() {
        return singleImageMaterial;
    }

    public boolean isUseDefaultMaterial() {
        return useDefaultMaterial;
    }

    public void resetView(boolean onLayout) {
        // Both onLayout and the reset paths end in initImage.
        initImage(onLayout);
    }

    public boolean isBackground() {
        return background;
    }

    public boolean isChooseImage() {
        return chooseImage;
    }

    public RectF getBoundRectF() {
        // Returns the live rectangle; changing it moves the pivot of the next transform.
        return imageBounds;
    }

    public Matrix getCurrentMatrix() {
        // Returns the live matrix; edits to it show only after the next push.
        return matrix;
    }

    public String getFilePath() {
        return filePath;
    }

    public long getGroupIndex() {
        return groupIndex;
    }

    public float getImageRotation() {
        return imageRotation;
    }

    public float getInitCenterX() {
        return initCenterX;
    }

    public float getInitCenterY() {
        return initCenterY;
    }

    public float getLinkScaleHeight() {
        return linkScaleHeight;
    }

    public float getLinkScaleWidth() {
        return linkScaleWidth;
    }

    public ArrayList<View> getPhotoImageViewArrayList() {
        return photoImageViewArrayList;
    }

    public NestedScrollView getScrollView() {
        return scrollView;
    }

    public float getTotalScaleFactor() {
        return totalScaleFactor;
    }

    public ImageSelectorListener getViewClick() {
        return viewClick;
    }

    public float getViewHeight() {
        return viewHeight;
    }

    public float getViewWidth() {
        return viewWidth;
    }

    public void setAnimatorTime(long animatorTime) {
        // Changes the shared animator for every later settle.
        animator.setDuration(animatorTime);
    }

    public void setBackground(boolean background) {
        this.background = background;
    }

    public void setCanBackRotate(boolean canBackRotate) {
        this.canBackRotate = canBackRotate;
    }

    public void setCanBackSale(boolean canBackSale) {
        this.canBackSale = canBackSale;
    }

    public void setCanBackTranslate(boolean canBackTranslate) {
        this.canBackTranslate = canBackTranslate;
    }

    public void setCanTransform(boolean canTransform) {
        this.canTransform = canTransform;
    }

    public void setChooseImage(boolean chooseImage) {
        this.chooseImage = chooseImage;
    }

    public void setGroupIndex(long groupIndex) {
        this.groupIndex = groupIndex;
    }

    public void setICurrImageClickCallBack(ImageClickCallback ICurrImageClickCallBack) {
        this.imageClickCallback = ICurrImageClickCallBack;
    }

    public void setImageRotation(float mImageRotation) {
        this.imageRotation = mImageRotation;
    }

    public void setImageSelectorListener(ImageSelectorListener click) {
        this.viewClick = click;
    }

    public void setLinkScaleHeight(float linkScaleHeight) {
        this.linkScaleHeight = linkScaleHeight;
    }

    public void setLinkScaleWidth(float linkScaleWidth) {
        this.linkScaleWidth = linkScaleWidth;
    }

    public void setMaxScaleFactor(float maxScaleFactor) {
        // Affects clampScale only; scale() uses the constants.
        this.maxScaleFactor = maxScaleFactor;
    }

    public void setMinScaleFactor(float minScaleFactor) {
        this.minScaleFactor = minScaleFactor;
    }

    public void setPhotoImageViewArrayList(ArrayList<View> photoImageViewArrayList) {
        // The list is stored as given, so every view handed the same list sees the same siblings.
        this.photoImageViewArrayList = photoImageViewArrayList;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setScrollView(NestedScrollView mScrollView) {
        this.scrollView = mScrollView;
    }

    public void setSingleImageMaterial(boolean singleImageMaterial) {
        this.singleImageMaterial = singleImageMaterial;
    }

    public void setStartX(float startX) {
        this.startX = startX;
    }

    public void setStartY(float startY) {
        this.startY = startY;
    }

    public void setUseDefaultMaterial(boolean useDefaultMaterial) {
        this.useDefaultMaterial = useDefaultMaterial;
    }

    public void setViewHeight(float viewHeight) {
        this.viewHeight = viewHeight;
    }

    public void setViewWidth(float viewWidth) {
        this.viewWidth = viewWidth;
    }

    /**
     * Lets a host react to touches: onTouchDown gets the group and the Integer from the material
     * index tag, and onTouchUp runs on both ACTION_UP and ACTION_CANCEL.
     */
    public interface ImageClickCallback {
        void onTouchDown(long groupIndex, int lastIndex);

        void onTouchUp(long groupIndex);
    }
}
