package com.quaronia.finevideo.module.adfocuseduser.wheel.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

import com.quaronia.finevideo.R
import com.quaronia.finevideo.module.adfocuseduser.wheel.bean.AdFocusedUserActivityWheelConfig
import com.quaronia.finevideo.module.adfocuseduser.wheel.bean.AdFocusedUserWheelLotteryResponse
import com.quaronia.finevideo.module.adfocuseduser.wheel.bean.AdFocusedUserWheelNextRewardConfig
import com.quaronia.finevideo.module.adfocuseduser.wheel.type.AdFocusedUserWheelRewardType

import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.sqrt
import kotlin.random.Random

import unnamed.DensityUtil
import unnamed.StringCipher

/**
 *   广告用户轮盘 内盘View
 */
class AdFocusedUserWheelInnerPanView : View {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    private var activityConfig: AdFocusedUserActivityWheelConfig? = null

    internal fun setActivityConfig(activityConfig: AdFocusedUserActivityWheelConfig) {
        this.activityConfig = activityConfig
        invalidate()
    }

    interface OnWheelStateListener {
        fun onWheelStart()
        fun onWheelEnd()
    }

    companion object {
        const val MIN_SPIN_ROUNDS = 2
        const val MAX_SPIN_ROUNDS = 3
    }

    var wheelListener: OnWheelStateListener? = null

    //是否在转动中
    var wheeling: Boolean = false

    //每份扇区的角度
    private var sliceAngle: Float = 0f

    //记录wheel滚动的角度
    private var rotation: Float = 0f

    //为true时不回调转动监听
    private var isStop: Boolean = false

    //key -> 奖励类型， value 扇区的角度范围
    private val angleRanges = hashMapOf<Int, MutableList<Pair<Float, Float>>>()

    //奖励图标缓存，提高绘制性能
    private val bitmapCache = hashMapOf<Int, Bitmap>()

    private val radius = resources.getDimension(R.dimen.ad_focused_user_wheel_inner_pan_diameter) / 2
    private val arcPaint = Paint(Paint.ANTI_ALIAS_FLAG)//画扇区
    private val wheelBounds = RectF()//轮盘范围

    private val textPaint =
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = DensityUtil.dp2pxFloat(12, context)
            style = Paint.Style.FILL
            color = Color.parseColor(StringCipher.decrypt("", ""))
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        }
    private val textPath = Path()//描述扇区半圆路径
    private val pathMeasure = PathMeasure()//测量器
    private val iconBounds = RectF() //小图标的范围，记录大小位置等
    private val iconMatrix = Matrix() //动态调整图片对象，如：伸缩、旋转、位移、镜像
    private val iconPaint = Paint(Paint.ANTI_ALIAS_FLAG)//画图标

    //轮盘转动动画
    private val spinAnimator = ObjectAnimator.ofFloat(
        this, StringCipher.decrypt("", ""), rotation, rotation
    ).apply {
        duration = 3000
        interpolator = AccelerateDecelerateInterpolator()
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                wheeling = true
                if (!isStop) {
                    wheelListener?.onWheelStart()
                }
            }

            override fun onAnimationEnd(animation: Animator) {
                wheeling = false
                if (!isStop) {
                    wheelListener?.onWheelEnd()
                }
                rotation = if (rotation > 360f) rotation % 360 else abs(rotation - 360)
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        addUpdateListener(this@AdFocusedUserWheelInnerPanView::onSpinUpdate)
    }

    //记录每个类型概率位置所在的角度范围
    private fun addAngleRange(type: Int, range: Pair<Float, Float>) {
        if (!angleRanges.containsKey(type)) {
            angleRanges[type] = arrayListOf(range)
        } else {
            var list = angleRanges[type] ?: arrayListOf()

            //之前已存在的不再添加
            if (list.any { it == range }) return
            list.add(range)
            angleRanges[type] = list
        }
    }

    //开始转
    internal fun startSpin(isStop: Boolean = false) {
        val activityConfig = activityConfig ?: return
        this.isStop = isStop
        spinAnimator.cancel()
        //固定转的角度 + 停在目标类型扇区内随机角度所需的偏移
        val targetAngle = 2160 + (360 - pickTargetAngle(activityConfig.winConfigResponse))
        spinAnimator.setFloatValues(rotation, targetAngle)
        spinAnimator.start()
    }

    //停止转动，不回调转动监听
    internal fun stopSpin() {
        isStop = true
        spinAnimator.cancel()
    }

    //确定要停到哪个扇区角度
    private fun pickTargetAngle(winConfigResponse: AdFocusedUserWheelNextRewardConfig): Float {
        //先拿到该类型所占扇区的角度范围
        val sameTypeRanges = angleRanges[winConfigResponse.type] ?: return 0f
        if (sameTypeRanges.isEmpty()) return 0f
        //在范围内抽取一份
        val pickAngle = sameTypeRanges[Random.nextInt(sameTypeRanges.size)]
        var targetAngle = (pickAngle.first + Random.nextInt(1, (sliceAngle / 2).toInt() - 1))
        //针对0度和360度 ---- 起始点0度和终点360度的临界处理
        if (targetAngle > 360f) {
            //超过360度取模
            targetAngle %= 360f
        } else if (targetAngle < 0) {
            //负角度，取反得到正的角度
            targetAngle = abs(targetAngle)
        }
        return targetAngle
    }

    private fun drawWheel(canvas: Canvas?) {
        canvas ?: return
        //获取配置
        val activityConfig = activityConfig ?: return
        activityConfig.lotteryResponses?.takeIf { it.isNotEmpty() } ?: return
        //按照position位置进行排序
        val lotteries = activityConfig.lotteryResponses?.sortedWith(PositionComparator()) ?: return
        val count = lotteries.size

        //每份几度
        sliceAngle = (360.0f / count)
        //坐标系起始点0度在中点右边，第一份扇区以正上方为中心
        var startAngle = -sliceAngle / 2 - 90
        //设置轮盘范围
        wheelBounds.set(0f, 0f, 2 * radius, 2 * radius)
        val center = arrayOf(wheelBounds.centerX(), wheelBounds.centerY())
        //重置角度范围
        angleRanges.clear()
        for (i in 0 until count) {
            val lottery = lotteries[i]
            val type: Int = lottery.type
            //记录当前类型所占角度范围，抽奖时使用
            addAngleRange(type, 90 + startAngle to 90 + startAngle + sliceAngle)
            //画个扇形，交替背景色,高亮
            arcPaint.color = if (i % 2 == 0) Color.parseColor(StringCipher.decrypt("", "")) else Color.WHITE;
            canvas.drawArc(wheelBounds, startAngle, sliceAngle, true, arcPaint)

            val name = lottery.name
            //设置文本路径，沿着内圆边弧画个辅助线
            textPath.reset()
            textPath.arcTo(wheelBounds, startAngle, sliceAngle)
            pathMeasure.setPath(textPath, false)

            //通过测量获取当前扇区内圆边的中心点，用于计算文案可展示的空间大小
            val pos = FloatArray(2)
            val middlePosition: Float = pathMeasure.length / 2
            pathMeasure.getPosTan(middlePosition, pos, null)
            //通过半圆扇区边的头和尾，描述一个线段，用于计算文案应该居中展示的点
            var startMiddle = FloatArray(2)
            var endMiddle = FloatArray(2)
            pathMeasure.getPosTan(0f, startMiddle, null)
            pathMeasure.getPosTan(pathMeasure.length, endMiddle, null)

            //描述头尾两点间的线段路径
            textPath.reset()
            textPath.moveTo(startMiddle[0], startMiddle[1])
            textPath.lineTo(endMiddle[0], endMiddle[1])

            //获取线段的中心位置
            pathMeasure.setPath(textPath, false)
            val centerPos = FloatArray(2)
            pathMeasure.getPosTan(pathMeasure.length / 2, centerPos, null)
            //求出两点位移的距离(勾股定理)
            val distance = sqrt((pos[0] - centerPos[0]).pow(2) + (pos[1] - centerPos[1]).pow(2))

            //文案默认偏移 11dp
            val defaultUserNameWidthDP: Int = 11
            val defaultFalse: Float = DensityUtil.dp2pxFloat(defaultUserNameWidthDP, context)
            //如果小于默认高度展示，则文案展示所在位置需要下移，不然到了内圆展示位会判定上下重叠
            val nameHeight = if (distance > defaultFalse) {//上
                defaultFalse - (distance - defaultFalse)
            } else {//下
                defaultFalse + (defaultFalse - distance)
            }

            /**
             * 文案沿路径居中展示，所以需要减去半个文案宽
             */
            val nameWidth = textPaint.measureText(name)
            val startY = pathMeasure.length / 2 - nameWidth / 2
            canvas.drawTextOnPath(name, textPath, startY, nameHeight, textPaint)

            //画图标
            val curIcon: Bitmap = loadRewardBitmap(type)
            val iconSize = DensityUtil.dpToPx(44, context)
            textPath.reset()
            textPath.moveTo(pos[0], pos[1])
            textPath.lineTo(center[0], center[1])
            //在内圆边中点到圆心的线段上确定图标位置
            val positionRatio: Float = (iconSize / 2 + DensityUtil.dpToPx(31, context)) / radius
            val iconPoint = floatArrayOf(
                pos[0] + (center[0] - pos[0]) * positionRatio,
                pos[1] + (center[1] - pos[1]) * positionRatio
            )
            //图片区域范围
            iconBounds.set(
                iconPoint[0] - iconSize / 2, iconPoint[1] - iconSize / 2,
                iconPoint[0] + iconSize / 2, iconPoint[1] + iconSize / 2
            )

            //重置icon的变换
            iconMatrix.reset()
            iconMatrix.postScale(1f, 1f)
            //绕着当前icon区域的中心进行旋转
            iconMatrix.postRotate(sliceAngle * i, iconBounds.centerX(), iconBounds.centerY())
            //重新映射到新的范围
            iconMatrix.mapRect(iconBounds)
            //生成最终图片，最后一个参数控制是否过滤
            val finalIcon = Bitmap.createBitmap(
                curIcon, 0, 0, curIcon.width, curIcon.height,
                iconMatrix, true
            )
            //画图标
            canvas.drawBitmap(finalIcon, null, iconBounds, iconPaint)
            //画下一个起始位置
            startAngle += sliceAngle
        }
    }

    //轮盘奖品图片
    private fun loadRewardBitmap(type: Int): Bitmap {
        val mipmapId = when (type) {
            AdFocusedUserWheelRewardType.GIFT_BOX.type -> R.mipmap.img_activity_ad_focused_user_wheel_reward_gift_box
            AdFocusedUserWheelRewardType.FULL_LIFE_VIP.type -> R.mipmap.img_activity_ad_focused_user_wheel_reward_full_life_vip
            AdFocusedUserWheelRewardType.WEEK_VIP.type -> R.mipmap.img_activity_ad_focused_user_wheel_reward_week_vip
            AdFocusedUserWheelRewardType.SINGLE_TIME_CARD.type -> R.mipmap.img_activity_ad_focused_user_wheel_reward_single_time_card
            AdFocusedUserWheelRewardType.TWICE_TIMES_CARD.type -> R.mipmap.img_activity_ad_focused_user_wheel_reward_twice_times_card
            AdFocusedUserWheelRewardType.THREE_TIMES_CARD.type -> R.mipmap.img_activity_ad_focused_user_wheel_reward_three_times_card
            else -> R.mipmap.img_activity_ad_focused_user_wheel_reward_gift_box
        }
        return if (bitmapCache.containsKey(type) && bitmapCache[type] != null) {
            bitmapCache[type]!!
        } else {
            BitmapFactory.decodeResource(context.resources, mipmapId).also {
                bitmapCache[type] = it
            }
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        drawWheel(canvas)
    }

    private fun onSpinUpdate(animator: ValueAnimator) {
        rotation = animator.animatedValue as Float
    }

    //按position从小到大排序
    private class PositionComparator : Comparator<AdFocusedUserWheelLotteryResponse> {
        override fun compare(
            o1: AdFocusedUserWheelLotteryResponse,
            o2: AdFocusedUserWheelLotteryResponse
        ): Int {
            return compareValues(o1.position, o2.position)
        }
    }
}
