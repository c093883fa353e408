/*
 * Flies a drawable from a view to a target point. It adds a temporary ImageView to the container
 * and moves it along a quadratic Bézier curve. On each frame it also resizes the image from the
 * start view's size toward the requested end size. When the animation finishes it removes the
 * image and calls the optional end listener. All positions are converted from window coordinates
 * to container coordinates, because the ImageView's x and y are relative to the container.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.TypeEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.quaronia.finevideo.utils.ArithHelper

/**
 * 两点连线贝塞尔曲线动画
 */
class FlyAnimationHelper(
    /**
     * 用于装载动画的容器
     */
    private val layout: ViewGroup,
    /**
     * 动画起点View
     */
    private val startView: View
) {

    /**
     * Read only when an animation ends, so it may be set after starting. Concurrent animations
     * share this one listener.
     */
    private var endListener: AnimationEndListener? = null

    fun setEndListener(endListener: AnimationEndListener) {
        this.endListener = endListener
    }

    /**
     * Always returns true. endPointX and endPointY are window coordinates. The start size is
     * whatever startView measures now, which is 0 if it is not laid out yet.
     */
    fun startFlyAnimation(
        context: Context,
        animatorTime: Long,
        image: Drawable, endWidth: Int, endHeight: Int,
        endPointX: Float,
        endPointY: Float
    ): Boolean {
        val startWidth: Int = startView.width //起始位置的宽
        val startHeight: Int = startView.height //起始位置的高
        // The offsets can be negative, which makes the image shrink. For example, width 100 to 40
        // gives -60, so halfway the width is 70.
        val offsetWidth = endWidth - startWidth //目标位置宽高与起始位置的高的差
        val offsetHeight = endHeight - startHeight
        val tempStart = IntArray(2) //记录起始位置坐标，因为起始位置相对于父控件的x，y并不总是0
        //同样的setX(float)和setY(float)也是采用此坐标值
        val parentViewTempStart = IntArray(2)//记录父控件起始位置坐标，因为父控件相对于父控件的x,y都为0
        // Both locations are in window coordinates, so their difference is relative to the
        // container. A container at (0,200) and a start view at (50,500) give a start point of
        // (50,300).
        layout.getLocationInWindow(parentViewTempStart) //获取父控件在窗口的坐标
        startView.getLocationInWindow(tempStart) // 获取起始位置就是startView控件在窗口的位置
        val startPoint = PointF() //装载起始坐标
        val endPoint = PointF()
        val controlPoint = PointF()
        startPoint.x = (tempStart[0] - parentViewTempStart[0]).toFloat() //起始x
        // Both x and y are shifted into the container's coordinates.
        startPoint.y = (tempStart[1] - parentViewTempStart[1]).toFloat() //起始y
        // The added term is always zero because it subtracts endWidth from itself, so the end x is
        // endPointX shifted into the container's coordinates.
        endPoint.x = endPointX - parentViewTempStart[0] + (endWidth - endWidth) / 2.0f
        // The end y is converted the same way as the start.
        endPoint.y = (endPointY - parentViewTempStart[1])
        // A control point at the end x and start y makes the path leave horizontally and arrive
        // vertically, bending toward the target.
        controlPoint.x = endPoint.x
        controlPoint.y = startPoint.y
        val imageView = ImageView(context)
        // Adding the view gives it the container's layout params, which the update listener then
        // edits each frame.
        layout.addView(imageView)
        imageView.setImageDrawable(image)
        // The image is placed at the start before the first frame so it does not flash at the
        // container origin.
        imageView.x = startPoint.x
        imageView.y = startPoint.y
        //创建动画
        val valueAnimator = ValueAnimator.ofObject(BezierEvaluator(controlPoint), startPoint, endPoint)
            .apply {
                // 动画过程中实时更新图片属性
                addUpdateListener {
                    // Size scales with ArithHelper.ratio of play time and duration, while position
                    // follows the animator's own fraction through the evaluator.
                    val ratio = ArithHelper.ratio(
                        it.currentPlayTime,
                        it.duration
                    )
                    val layoutParams = imageView.layoutParams
                    // toInt truncates toward zero, so sizes can differ from the exact target by
                    // under a pixel.
                    layoutParams.width = (startWidth + offsetWidth * ratio).toInt()
                    layoutParams.height = (startHeight + offsetHeight * ratio).toInt()
                    imageView.layoutParams = layoutParams
                    val point = it.animatedValue as PointF
                    imageView.x = point.x
                    imageView.y = point.y
                    if (imageView.visibility != View.VISIBLE) {
                        imageView.visibility = View.VISIBLE
                    }
                }
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        // The temporary view is removed before notifying, so each call cleans up
                        // its own ImageView.
                        layout.removeView(imageView)
                        endListener?.onAnimationEnd()
                    }
                })
            }
        // The duration must be set before start, or the animator uses its default.
        valueAnimator.duration = animatorTime
        valueAnimator.start()
        return true
    }

    /**
     * 动画结束监听
     */
    interface AnimationEndListener {

        /**
         * Called after the flying image has been removed from the container.
         */
        fun onAnimationEnd()

    }

    /**
     * 贝塞尔曲线估值器
     */
    inner class BezierEvaluator(private val controlPoint //控制点
                                : PointF) : TypeEvaluator<PointF> {
        /**
         * Applies (1-t)²·start + 2t(1-t)·control + t²·end to each axis. With start (0,0), control
         * (100,0), end (100,100) and t=0.5, the result is (75,25).
         */
        override fun evaluate(fraction: Float, startValue: PointF, endValue: PointF): PointF {
            // 根据贝塞尔公式确定动画内控件的x、y坐标
            val point = PointF()
            point.x = ((1 - fraction) * (1 - fraction) * startValue
                .x + 2 * fraction * (1 - fraction) * controlPoint.x
                    + fraction * fraction * endValue.x)
            point.y = ((1 - fraction) * (1 - fraction) * startValue
                .y + 2 * fraction * (1 - fraction) * controlPoint.y
                    + fraction * fraction * endValue.y)
            return point
        }
    }
}
