/*
 * Provides the centre overlay of the player, with a play-state icon and a replay button.
 * mPlayState holds the state and updatePlayStateView draws it; setPlayState does both in order. A
 * tap on the icon goes to PlayStateClickListener and a tap on replay goes to replayClickListener,
 * and each is also reported to the analytics helper.
 */
package com.quaronia.finevideo.ui.widget.paly

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView

import com.quaronia.finevideo.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

//中间播放暂停按钮
class DesMiddleView : FrameLayout {
    private var playStateImage: ImageView? = null
    private var replayView: View? = null
    private var loadingAnimation: Animation? = null

    /**
     * 播放状态
     */
    var mPlayState: PlayState = PlayState.NotPlaying


    var replayClickListener: OnClickListener? = null
    var mOnPlayStateClickListener: PlayStateClickListener? = null

    interface PlayStateClickListener {
        fun onPlayStateClick()
    }

    enum class PlayState {
        Loading,
        Playing,
        NotPlaying
    }


    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Views and listeners are wired during construction, so the listener fields can be set at
        // any later time.
        initViews()
    }

    /**
     * 初始化view
     */
    fun initViews() {
        val inflater =
            context.applicationContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val layout =
            inflater.inflate(com.quaronia.finevideo.R.layout.layout_play_middle, this)
        //播放loading/播放/暂停图标
        playStateImage = layout.findViewById(com.quaronia.finevideo.R.id.ds_play_loading)
        replayView = layout.findViewById(com.quaronia.finevideo.R.id.ds_replay_loading)
        replayView?.setOnClickListener ( fun(view: View) {
            //返回给外界点击事件
            replayClickListener?.onClick(view)

            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        })
        // Loaded once with a linear interpolator so the Loading state's animation runs evenly
        // instead of easing.
        loadingAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_loading)
        loadingAnimation?.interpolator = LinearInterpolator()
        playStateImage?.setOnClickListener(fun(view: View) {
            //返回给外界点击事件
            mOnPlayStateClickListener?.onPlayStateClick()

            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        })


    }

    //刷新播放状态的View
    fun updatePlayStateView() {
        // The icon is made visible first in every state. Loading restarts the animation on each
        // call, and the other two states clear it. Playing then hides the icon, so its pause image
        // is set while it is hidden.
        playStateImage?.visibility = VISIBLE
        when (mPlayState) {
            PlayState.Loading -> {
                playStateImage?.setImageResource(com.quaronia.finevideo.R.drawable.ic_video_btn_loading)
                playStateImage?.startAnimation(loadingAnimation)
            }
            PlayState.NotPlaying -> {
                playStateImage?.clearAnimation()
                playStateImage?.setImageResource(com.quaronia.finevideo.R.drawable.ic_video_btn_play)
            }
            PlayState.Playing -> {
                playStateImage?.clearAnimation()
                playStateImage?.visibility = GONE
                playStateImage?.setImageResource(com.quaronia.finevideo.R.drawable.ic_video_btn_pause)
            }
        }
    }

    fun setPlayState(playState: PlayState) {
        this.mPlayState = playState
        updatePlayStateView()
    }

    /**
     * Showing replay hides the play-state icon. Hiding replay leaves the icon as it is until the
     * next updatePlayStateView.
     */
    fun setReplayVisibility(visibility:Int) {
        replayView?.visibility = visibility
        if(visibility == View.VISIBLE) {
            playStateImage?.visibility = GONE
        }
    }
}
