/*
 * Provides the bottom control bar of a video player: it inflates one of two layouts by style and
 * shows playback and buffered progress on a seek bar and a thin progress bar, with elapsed and
 * total time text. updateProgress pushes progress in, but the bars only get a nonzero max after
 * setMediaInfo has stored the media info. When the user drags, SeekProgressListener sets
 * isSeeking, which stops those progress updates until release, and reports start and end to
 * OnSeekListener. Style two adds a play button, description and time labels whose visibility swaps
 * with the bar on screen-mode changes. Taps go to fullClickListener and are also reported to the
 * analytics helper.
 */
package com.quaronia.finevideo.ui.widget.paly

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView

import com.aliyun.vodplayer.media.AliyunMediaInfo
import com.quaronia.finevideo.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import com.quaronia.finevideo.utils.DateTimeUtils

class DesBottomView : FrameLayout {
    var mBottomProgress: ProgressBar? = null
    var mDesImg: View? = null
    var fullClickListener: OnClickListener? = null
    private var playBtn: ImageView? = null
    var mTime: TextView? = null
    var mDes: TextView? = null
    var desTime: String? = null
    var des: String? = null

    /**
     * Set by inflateLayout; it decides which views get looked up and which branches
     * onScreenModeChanged and playAnimation take.
     */
    var currLayoutStyle = STYLE_ONE
    //当前播放时间
    private var currentPosition = 0
    //视频信息，提供总时长
    private var mediaInfo: AliyunMediaInfo? = null

    var mCurrDurationText: TextView? = null
    var mDurationText: TextView? = null

    //seekbar
    var mSeekBar: SeekBar? = null
    //视频已加载时长
    private var secondaryProgress = 0
    /**
     * True between touch start and release on the seek bar; while true, updateProgress leaves the
     * bar and time text alone, so the thumb is not pulled back under the finger.
     */
    private var isSeeking = false
    var onSeekListener: OnSeekListener? = null
    //视频全屏放大/缩小按钮
    var mFullStateBtn: ImageView? = null
    private var bottomLayout: View? = null
    /**
     * Property initializers run before the constructor body, so this listener already exists when
     * inflateLayout attaches it during construction.
     */
    val seekBarChangeListener: SeekBar.OnSeekBarChangeListener =
        SeekProgressListener(this)

    constructor(context: Context, layoutStyle: Int = STYLE_ONE) : this(context, null, layoutStyle)

    constructor(context: Context, attrs: AttributeSet?, layoutStyle: Int = STYLE_ONE) : this(
        context,
        attrs,
        0,
        layoutStyle
    )

    /**
     * Every constructor ends here, so the layout is inflated as soon as the view is built.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, layoutStyle: Int = STYLE_ONE) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        inflateLayout(layoutStyle)
    }

    /**
     * An empty desTime or "0" hides the time label. The description and its image are shown or
     * hidden together. INVISIBLE keeps their space in the layout. In style one these views are
     * null, so the calls do nothing.
     */
    fun updateDesVisibility() {
        if (TextUtils.isEmpty(desTime) || "0" == desTime) {
            mTime?.visibility = View.INVISIBLE
        } else {
            mTime?.visibility = View.VISIBLE
        }

        if (TextUtils.isEmpty(des)) {
            mDes?.visibility = View.INVISIBLE
            mDesImg?.visibility = View.INVISIBLE
        } else {
            mDes?.visibility = View.VISIBLE
            mDesImg?.visibility = View.VISIBLE
        }
    }

    /**
     * 设置播放的进度条
     */
    fun updateProgress(position: Int, secondaryPosition: Int) {
        currentPosition = position

        // A zero secondaryPosition keeps the last buffered value, so callers can pass 0 to move
        // only the playback position.
        if (secondaryPosition != 0) {
            secondaryProgress = secondaryPosition
        }

        // The max is recomputed on every call. Without media info it is 0 and the total time is
        // formatted from 0.
        if (mediaInfo != null) {
            mDurationText?.text = DateTimeUtils.formatDuration(mediaInfo!!.duration.toLong())
            mSeekBar?.max = mediaInfo!!.duration
            mBottomProgress?.max = mediaInfo!!.duration
        } else {
            mDurationText?.text = DateTimeUtils.formatDuration(0L)
            mSeekBar?.max = 0
            mBottomProgress?.max = 0
        }

        // Skipped while dragging or without media info; the position is still stored and shows on
        // a later call.
        if (!isSeeking && mediaInfo != null) {
            // A buffered value within 1000 of the duration snaps to the full duration. For
            // example, a duration of 60000 and a buffered value of 59200 differ by 800, so the
            // buffered value becomes 60000 and the bar fills completely.
            if (Math.abs(secondaryProgress - mediaInfo!!.duration) <= 1000) {
                secondaryProgress = mediaInfo!!.duration
            }
            //更新缓存进度
            mSeekBar?.secondaryProgress = secondaryProgress
            //播放进度
            mSeekBar?.progress = currentPosition
            mBottomProgress?.progress = currentPosition
            mCurrDurationText?.text = DateTimeUtils.formatDuration(currentPosition.toLong())
        }
    }

    /**
     * Forwards the full-screen button tap to fullClickListener, then reports the click to the
     * analytics helper.
     */
    @SensorsDataInstrumented
    private fun dispatchFullClick(view: View) {
        //返回给外界点击事件
        fullClickListener?.onClick(view)
        SensorsDataAutoTrackHelper.trackViewOnClick(view as View?)
    }

    private var loadingAnimation: Animation? = null

    /**
     * The play button's tap goes to the same fullClickListener as the full-screen button, so that
     * listener must tell the two apart by the view it receives.
     */
    @SensorsDataInstrumented
    private fun dispatchPlayClick(view: View) {
        //返回给外界点击事件
        fullClickListener?.onClick(view)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)

    }

    /**
     * onSeekStarted fires when a touch begins and onSeekCompleted fires with the bar's progress on
     * release. Nothing is reported during the drag.
     */
    interface OnSeekListener {
        /**
         * seek开始事件，由手动拖动触发
         */
        fun onSeekStarted()

        /**
         * seek完成事件，返回拖动结束时的进度
         */
        fun onSeekCompleted(position: Int)
    }

    /**
     * 全屏播放的时候，切换器改变时回调
     *
     * @param screenMode 全屏或者小屏
     */
    fun onScreenModeChanged(screenMode: DesPlayView.ScreenMode) {
        // In style two, Small mode hides the bar and shows the play button, then restores the
        // description through updateDesVisibility so empty texts stay hidden. Any other mode hides
        // those views and shows the bar. The icon swaps in either style.
        if (screenMode == DesPlayView.ScreenMode.Small) {
            if (currLayoutStyle == STYLE_TWO) {
                bottomLayout?.visibility = View.GONE
                playBtn?.visibility = View.VISIBLE
                updateDesVisibility()
            }
            mFullStateBtn?.setImageResource(com.quaronia.finevideo.R.drawable.ic_play_full)
        } else {
            if (currLayoutStyle == STYLE_TWO) {
                bottomLayout?.visibility = View.VISIBLE
                playBtn?.visibility = View.GONE
                mDes?.visibility = View.GONE
                mTime?.visibility = View.GONE
                mDesImg?.visibility = View.GONE
            }
            mFullStateBtn?.setImageResource(com.quaronia.finevideo.R.drawable.ic_play_samll)
        }
    }

    /**
     * 添加底部View视图
     *
     * @param layoutStyle 底部View样式
     */
    fun inflateLayout(layoutStyle: Int) {
        // inflate with a root attaches the layout to this view and returns this view, so each
        // lookup searches the whole widget.
        currLayoutStyle = layoutStyle
        val inflater =
            context.applicationContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        //底部view样式
        val mView = if (layoutStyle == STYLE_ONE) {
            inflater.inflate(com.quaronia.finevideo.R.layout.layout_play_bottom_control_2, this)
        } else {
            inflater.inflate(com.quaronia.finevideo.R.layout.layout_play_bottom_control_3, this)
        }
        // A style value other than STYLE_ONE inflates the second layout, but only STYLE_TWO looks
        // up the play, time and description views. Otherwise they stay null and every ?. call on
        // them is skipped.
        if (layoutStyle == STYLE_TWO) {
            playBtn = mView.findViewById(com.quaronia.finevideo.R.id.btn_play_2)
            mTime = mView.findViewById(com.quaronia.finevideo.R.id.tv_time)
            mDes = mView.findViewById(com.quaronia.finevideo.R.id.tv_video_desc)
            mDesImg = mView.findViewById(com.quaronia.finevideo.R.id.iv_img)
        }
        //seekbar
        mSeekBar = mView.findViewById(com.quaronia.finevideo.R.id.seekBar)
        mFullStateBtn = mView.findViewById(com.quaronia.finevideo.R.id.btn_play)
        //底部布局
        bottomLayout = mView.findViewById(com.quaronia.finevideo.R.id.ll_layout)
        //视频的总时长
        mDurationText = mView.findViewById(com.quaronia.finevideo.R.id.total_time)
        //播放进度时长
        mCurrDurationText = mView.findViewById(com.quaronia.finevideo.R.id.curr_time)
        //seekBar滑动监听
        mSeekBar?.setOnSeekBarChangeListener(seekBarChangeListener)
        //全屏/小屏切换
        mFullStateBtn?.setOnClickListener { dispatchFullClick(it) }
        playBtn?.setOnClickListener { dispatchPlayClick(it) }

        loadingAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_loading)
        loadingAnimation?.interpolator = LinearInterpolator()

    }

    /**
     * seekbar变更监听
     *
     */
    class SeekProgressListener(private val view: DesBottomView) :
        SeekBar.OnSeekBarChangeListener {

        /**
         * Intermediate values are ignored; the seek position is read only on release.
         */
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}
        override fun onStartTrackingTouch(seekBar: SeekBar) {
            view.isSeeking = true
            view.onSeekListener?.onSeekStarted()
        }

        @SensorsDataInstrumented
        override fun onStopTrackingTouch(seekBar: SeekBar) {
            // The listener runs before isSeeking is cleared, so an updateProgress call made from
            // inside onSeekCompleted still leaves the bar untouched.
            view.onSeekListener?.onSeekCompleted(seekBar.progress)
            view.isSeeking = false
            SensorsDataAutoTrackHelper.trackViewOnClick(seekBar)
        }

    }

    /**
     * Style one animates the whole bar. Other styles animate only the play button, which is hidden
     * when show is true and visible otherwise, set before the animation starts.
     */
    fun playAnimation(anim: Animation, show: Boolean) {
        if (currLayoutStyle == STYLE_ONE) {
            startAnimation(anim)
        } else {
            playBtn?.visibility = if (show) View.GONE else View.VISIBLE
            playBtn?.startAnimation(anim)
        }
    }

    /**
     * Visibility is decided before the texts are set; the time label gets an "s" appended.
     */
    fun setDesAndTime(desTime: String?, des: String?) {
        this.desTime = desTime
        this.des = des
        updateDesVisibility()
        mTime?.text = desTime + "s"
        mDes?.text = des
    }

    /**
     * Only stores the info; the bars and total time pick it up on the next updateProgress.
     */
    fun setMediaInfo(mediaInfo: AliyunMediaInfo) {
        this.mediaInfo = mediaInfo
    }

    companion object {
        const val STYLE_ONE = 1
        const val STYLE_TWO = 2
    }
}
