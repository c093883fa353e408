/*
 * Provides a play control bar that inflates its layout in the constructor, passes button taps to a
 * registered listener and redraws the button from mPlayState. Callers change state through
 * setPlayState, which stores the state and then calls updateViewForState; assigning mPlayState
 * directly changes nothing on screen until updateViewForState runs. Loading spins the loaded
 * animation, Playing runs a frame animation and NotPlaying shows a static icon.
 */
package com.quaronia.finevideo.ui.widget.paly

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView

import com.quaronia.finevideo.R

class BottomView@JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var mPlayState:PlayState =PlayState.NotPlaying
    private var playStateClickListener: OnPlayStateClickListener? = null
    private var playButton: ImageView? = null

    /**
     * Loaded once in initViews with a linear interpolator, so the loading spin keeps a constant
     * speed.
     */
    var animations: Animation? = null

    enum class PlayState {
        Loading,
        Playing,
        NotPlaying
    }

    init {
        initViews()
    }

    /**
     * 执行初始化
     */
    fun initViews() {

        // Uses the inflater from the application context and attaches the inflated layout as
        // children of this view.
        val inflate = (context.applicationContext
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                ).inflate(R.layout.layout_play_bottom_control_1, this)

        playButton = inflate.findViewById(R.id.btn_play)
        if (playButton != null) {
            playButton?.setOnClickListener {
                if (playStateClickListener != null) {
                    playStateClickListener!!.onPlayStateClick()
                }
            }
        }

        animations = AnimationUtils.loadAnimation(context, R.anim.anim_loading)
        if (animations != null) {
            animations?.interpolator = LinearInterpolator()
        }
    }

    /**
     * 根据当前状态更新view
     */
    fun updateViewForState() {
        if (mPlayState == PlayState.Loading) {
            playButton?.setImageResource(R.mipmap.ic_home_loading)
            playButton?.startAnimation(animations)
        } else if (mPlayState == PlayState.NotPlaying) {
            // Stops any loading spin left over from an earlier Loading state.
            playButton?.clearAnimation()
            playButton?.setImageResource(R.mipmap.ic_home_play)
        } else if (mPlayState == PlayState.Playing) {
            playButton?.clearAnimation()
            // A drawable is fetched on each Playing update, and it is started only after it has
            // been set on the button.
            val drawable =
                context.resources.getDrawable(R.drawable.anim_video_playing) as AnimationDrawable
            playButton?.setImageDrawable(drawable)
            drawable.start()
        }
    }

    /**
     * 设置播放状态
     */
    fun setPlayState(playState: PlayState) {
        mPlayState = playState
        updateViewForState()
    }

    fun setOnPlayStateClickListener(onPlayStateClickListener: OnPlayStateClickListener) {
        playStateClickListener = onPlayStateClickListener
    }

    interface OnPlayStateClickListener {
        /**
         * 播放按钮点击事件
         */
        fun onPlayStateClick()
    }
}
