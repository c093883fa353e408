/*
 * Wraps the Aliyun VOD player in a layered view. A TextureView supplies the rendering surface, and
 * a cover image, top bar, middle play-state view, watermark, bottom bar and thin progress strip
 * are stacked above it in that order. Player listeners drive the middle view's state, remove the
 * cover on the first frame, and run a once-per-second progress loop through a Handler that holds
 * the view weakly. Taps either reveal the controls, which fade out three seconds later, or toggle
 * play and pause from the player state. Full screen moves this view from the parent given to
 * setParentViewGroup into the Activity content view and back again, and release() ends all of
 * this.
 */
package com.quaronia.finevideo.ui.widget.paly

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.SurfaceTexture
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.Gravity
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import com.aliyun.vodplayer.media.AliyunLocalSource
import com.aliyun.vodplayer.media.AliyunMediaInfo
import com.aliyun.vodplayer.media.AliyunPlayAuth
import com.aliyun.vodplayer.media.AliyunVodPlayer
import com.aliyun.vodplayer.media.IAliyunVodPlayer
import com.bumptech.glide.Glide
import com.quaronia.finevideo.R
import com.quaronia.finevideo.module.detail.video.VideoDetailActivity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import java.lang.ref.WeakReference
import unnamed.GestureController
import unnamed.ImageLoaderUtils
import unnamed.Logger
import unnamed.NetworkHelper
import unnamed.ScreenUtils
import unnamed.SensorsEventReporter

class DesPlayView : FrameLayout {


    /**
     * Loaded during property initialisation, after the FrameLayout super constructor has set
     * context; passed to mBottomView.playAnimation when the controls are shown (showAnim) or
     * hidden (hideAnim).
     */
    private var showAnim: Animation =
        AnimationUtils.loadAnimation(context, R.anim.dkplayer_anim_alpha_in)
    private var hideAnim: Animation =
        AnimationUtils.loadAnimation(context, R.anim.dkplayer_anim_alpha_out)

    /**
     * Assigned in initGesture during construction, so it is set before any caller can reach it.
     */
    lateinit var mGestureControl: GestureController

    /**
     * Null if the constructor in initPlayer throws, and null again after release(); calls made
     * through player? then do nothing.
     */
    private var player: AliyunVodPlayer? = null

    /**
     * The first SurfaceTexture the texture view hands out, kept so that later attachments reuse it
     * instead of building a new Surface.
     */
    var mCurrSurface: SurfaceTexture? = null
    private var mPlayerSurface: Surface? = null
    private var textureView: TextureView? = null
    var mCoverView: ImageView? = null
    var mBottomView: DesBottomView? = null

    /**
     * Small-screen parent that the view returns to when it leaves full screen; while it is null,
     * full screen cannot be entered.
     */
    private var parentViewGroup: ViewGroup? = null // 用于记录父布局
    /**
     * Layout params captured before entering full screen; if null on exit, the view is re-added
     * with MATCH_PARENT in both directions.
     */
    private var savedLayoutParams: ViewGroup.LayoutParams? = null // 用于记录还原时的布局

    var mDesTopView: DesTopView? = null
    /**
     * Changed only by toggleFullScreen; decides tap handling, back handling and what happens on
     * completion.
     */
    var mCurrentScreenMode = ScreenMode.Small
    private var rightView: DesRightView? = null
    private var mediaInfo: AliyunMediaInfo? = null
    var mBottomProgress: ProgressBar? = null
    /**
     * Milliseconds between the last tap or return to small mode and mFadeOut hiding the controls,
     * so 3000 means three seconds.
     */
    private val fadeOutDelay = 3000L

    /**
     * Posted on this view; callers remove it before posting again so only one fade is pending.
     */
    val mFadeOut = Runnable {
        setCurrVisibleType(VisibilityMode.GONE)
    }

    /**
     * Set true by the constructor; when false, onLoadEnd pauses the player instead of showing
     * Playing.
     */
    var canPlay = false

    //是否播放完成
    private var completed: Boolean = false

    /**
     * Overrides the flag that onSeekCompleted reads before deciding whether to seek.
     */
    fun setCompleted(completed: Boolean) {
        this.completed = completed
    }

    /**
     * 自动播放
     */
    fun setAutoPlay(autoPlay: Boolean) {
        // Has no effect when player is null.
        player?.setAutoPlay(autoPlay)
    }

    /**
     * 循环播放
     */
    fun setLoop(loop: Boolean) {
        player?.setCirclePlay(loop)
    }

    /**
     * Called after completion only while in small-screen mode.
     */
    private var replayListener: OnReplayListener? = null

    fun setOnReplayListener(listener: OnReplayListener?) {
        replayListener = listener
    }

    private var waterMarkView: ImageView? = null
    private var middleView: DesMiddleView? = null
    var currAliyunPlayAuth: AliyunPlayAuth? = null

    /**
     * Defaults to 1 and may be replaced from the DesPlayView styleable; style 1 also sets the
     * bottom bar to GONE and VISIBLE directly when the controls hide and show.
     */
    private var layoutStyle = 1
    /**
     * Remembers the requested watermark state so that full screen can hide it and the return to
     * small mode can restore it.
     */
    private var showWaterMark = false

    /**
     * 小窗模式下单击时是否显示控制栏
     */

    var enableSwitchShowModel: Boolean = true

    //记录是否正在seeking过程中
    private var seeking = false

    /**
     * Delegates with null attrs and defStyleAttr 0.
     */
    constructor(context: Context) : this(context, null)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // initAttributes builds every child view and the player, so it runs after these flags are
        // set.
        layoutStyle = 1;
        canPlay = true;
        initAttributes(context, attrs)
    }

    /// 右侧浮层的点击事件
    var weChartShartListener: OnClickListener? = null

    var mCollectionListener: OnClickListener? = null

    /**
     * 记录当前可见性
     */
    private var visibilityMode = VisibilityMode.GONE

    /**
     * Notified after playback completes in small-screen mode, once replay() has already been
     * called.
     */
    interface OnReplayListener {
        fun onReplay()
    }

    fun addToLayout(view: View) {
        // -1 is MATCH_PARENT for both sides, so each layer added this way covers the whole view.
        super.addView(view, LayoutParams(-1, -1))
    }

    /**
     * Creates the player muted and wires its events to the overlays. If the constructor throws,
     * the exception is printed and player stays null, so no listener is attached.
     */
    private fun initPlayer() {
        try {
            player = AliyunVodPlayer(context)
        } catch (e : Exception){
            e.printStackTrace()
        }
        player?.setMuteMode(true)

        player?.disableNativeLog()
        player?.let { player ->
            player.enableNativeLog()
            // Copies the player's duration, narrowed to Int, into the media info before the bottom
            // bar reads it; the middle view then shows NotPlaying rather than Playing.
            player.setOnPreparedListener {
                mediaInfo = player.mediaInfo
                mediaInfo?.let {
                    it.duration = player.duration.toInt()
                    mBottomView?.setMediaInfo(it)
                }
                middleView?.setPlayState(DesMiddleView.PlayState.NotPlaying)
            }

            // Restarts the progress loop, which the completion listener stopped.
            player.setOnRePlayListener {
                middleView?.setPlayState(DesMiddleView.PlayState.Playing)
                sendProgressUpdate()
            }

            player.setOnLoadingListener(object : IAliyunVodPlayer.OnLoadingListener {
                override fun onLoadStart() {
                    //设置loading状态
                    middleView?.setPlayState(DesMiddleView.PlayState.Loading)
                }

                // With canPlay false, the pause issued when buffering finishes keeps playback from
                // continuing.
                override fun onLoadEnd() {
                    if (canPlay) {
                        middleView?.setPlayState(DesMiddleView.PlayState.Playing)
                    } else {
                        player.pause()
                    }
                }

                override fun onLoadProgress(i: Int) {}
            })

            // Clearing seeking lets the progress loop write positions to the bottom bar again.
            player.setOnSeekCompleteListener {
                this.seeking = false
                Logger.log("setOnSeekCompleteListener")
            }

            // Switches to Playing only if the middle view is not showing NotPlaying, so a paused
            // state set by prepare or the user is kept.
            player.setOnAutoPlayListener {
                if (middleView?.mPlayState != DesMiddleView.PlayState.NotPlaying) {
                    completed = false
                    middleView?.setPlayState(DesMiddleView.PlayState.Playing)
                }
            }


            // Resets both flags, starts the one-second progress loop and hides the cover now that
            // video is on screen.
            player.setOnFirstFrameStartListener {
                completed = false
                seeking = false
                sendProgressUpdate()

                mCoverView?.visibility = View.GONE
            }

            // Stops the loop and forces the bar to the end: the current-time text copies the
            // duration text, and the seek bar and strip jump to max even if the last tick reported
            // less.
            player.setOnCompletionListener {
                completed = true
                removeProgressUpdates()
                mBottomView?.let {
                    it.mCurrDurationText?.text = it.mDurationText?.text
                    it.mSeekBar?.let { seekBar ->
                        seekBar.progress = seekBar.max
                        it.mBottomProgress?.progress = seekBar.max
                    }
                }
                middleView?.let {
                    it.setPlayState(DesMiddleView.PlayState.NotPlaying)
                    it.setReplayVisibility(View.VISIBLE)

                }
                // Playback restarts at once through replay(), which sets Loading and hides the
                // replay control shown just above.
                replay()

                // Full screen resets scaling to fit; small mode notifies replayListener instead.
                if (mCurrentScreenMode == ScreenMode.Full) {
                    player.setVideoScalingMode(IAliyunVodPlayer.VideoScalingMode.VIDEO_SCALING_MODE_SCALE_TO_FIT)
                } else {
                    replayListener?.onReplay()
                }
            }

        }
    }

    private fun initCoverView() {
        mCoverView = ImageView(context)
        mCoverView?.let {
            // FIT_XY stretches the cover to fill the view whatever its aspect ratio.
            it.scaleType = ImageView.ScaleType.FIT_XY
            addToLayout(it)
        }
    }

    /**
     * 通过url准备播放
     */
    fun prepareUrl(url: String) {

        // Wraps the URL in a local source; the middle view shows Loading until a player callback
        // changes it.
        val builder = AliyunLocalSource.AliyunLocalSourceBuilder()
        builder.setSource(url)
        val source = builder.build()

        middleView?.setPlayState(DesMiddleView.PlayState.Loading)
        player?.prepareAsync(source)
    }

    private fun initAttributes(context: Context, attrs: AttributeSet?) {
        // The index returned by getIndex is the attribute's position in R.styleable.DesPlayView;
        // position 0 sets layoutStyle, defaulting to 1, and recycle returns the array afterwards.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.DesPlayView)
        for (i in 0 until typedArray.indexCount) {
            when (typedArray.getIndex(i)) {
                0 -> layoutStyle = typedArray.getInt(typedArray.getIndex(i), 1)
            }
        }
        typedArray.recycle()
        // Views are added in call order, so the texture view is the back layer and the bottom bar
        // and progress strip end up on top; the player is created last.
        initTextureView()
        initCoverView()
        initGesture()
        initTopView()
        initMiddleView()
        initWaterMark()
        initBottomView()
        initPlayer()
    }

    private fun initGesture() {

        // The controller gets this view; only the tap callbacks below act, and the scroll and
        // release callbacks are empty.
        mGestureControl = GestureController(context, this)

        mGestureControl.setGestureCallback(object : GestureController.GestureCallback {
            override fun onSingleTap() {
                // In small mode with enableSwitchShowModel, a tap goes through showControls, which
                // shows first and toggles afterwards; otherwise every tap toggles playback.
                if (mCurrentScreenMode ==  ScreenMode.Small && enableSwitchShowModel) {
                    showControls()
                } else {
                    togglePlayPause()
                }
            }

            override fun onDoubleTap() {
                togglePlayPause()
            }

            override fun onLeftSideScroll(distanceX: Float, distanceY: Float) {
            }

            override fun onRightSideScroll(distanceX: Float, distanceY: Float) {
            }

            override fun onHorizontalScroll(distanceX: Float, distanceY: Float) {
            }

            override fun onTouchRelease() {
            }

        })


    }

    fun initMiddleView() {
        middleView = DesMiddleView(context)
        middleView?.let {
            it.mOnPlayStateClickListener = object : DesMiddleView.PlayStateClickListener {
                override fun onPlayStateClick() {
                    togglePlayPause()
                }
            }
            // Restarts playback and reports the click to analytics.
            it.replayClickListener = OnClickListener { v ->
                replay()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }

            addToLayout(it)
        }
    }

    /**
     * Used by release() before the player is freed; the middle view is set to NotPlaying
     * regardless of the stop.
     */
    protected fun stopPlayer() {
        player?.stop()
        middleView?.setPlayState(DesMiddleView.PlayState.NotPlaying)
    }

    protected fun initBottomView() {

        // A strip pinned to the bottom edge, with its height from ScreenUtils.dpToPx(2f); it is
        // visible while the bottom bar is hidden and hidden while the bar shows.
        mBottomProgress =
            inflate(context, R.layout.layout_play_process, null) as ProgressBar
        val height = ScreenUtils.dpToPx(2f)
        val layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        layoutParams.gravity = Gravity.BOTTOM
        mBottomProgress?.layoutParams = layoutParams


        mBottomView = DesBottomView(context, layoutStyle).also {
            it.currLayoutStyle = layoutStyle
            it.fullClickListener = OnClickListener { v ->
                toggleFullScreen()
                // The full-screen action is reported only when the host is VideoDetailActivity.
                if (context != null && context is VideoDetailActivity) {
                    SensorsEventReporter.reportTemplateAction(
                        "视频详情页",
                        "全屏",
                        ""
                    )
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }

            it.onSeekListener = object : DesBottomView.OnSeekListener {
                // The bar moves to the released position at once. After completion no seek is sent
                // and seeking is cleared so the loop is not blocked; otherwise seeking stays true
                // until onSeekComplete clears it.
                override fun onSeekCompleted(position: Int) {
                    mBottomView?.updateProgress(position, 0)
                    if (!isCompleted()) {
                        seekAndPlay(position)
                        seeking = true
                    } else {
                        seeking = false
                    }
                }

                // Keeps the progress loop from overwriting the bar while the user drags.
                override fun onSeekStarted() {
                    seeking = true
                }
            }

            // Shared with the bottom view, which sets its progress on completion.
            it.mBottomProgress = mBottomProgress

            // Style 1 starts with the bar hidden; setCurrVisibleType shows and hides it.
            if (layoutStyle == 1) {
                it.visibility = GONE
            }
            addToLayout(it)
            addView(mBottomProgress!!)
        }
    }

    private fun initRightView() {
        rightView = DesRightView(context)
        // Forwards clicks to weChartShartListener and to analytics.
        rightView?.clickListener = OnClickListener { v ->
            weChartShartListener?.onClick(v)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        addToLayout(rightView!!)
    }

    /**
     * 停止播放，并释放播放器和开始变量
     */
    fun release() {
        // Stops before releasing, clears queued ticks before dropping the handler, and releases
        // the Surface before the SurfaceTexture it wraps.
        stopPlayer()
        player?.release()
        removeProgressUpdates()
        handler = null
        mPlayerSurface?.release()
        mPlayerSurface = null
        mCurrSurface?.release()
        mCurrSurface = null
        textureView = null
        mBottomView = null
        player = null
    }

    /**
     * 控制栏隐藏时显示控制栏，否则切换播放状态
     */
    private  fun showControls() {
        // The first tap reveals the controls and later taps toggle playback; either way the
        // three-second fade is restarted.
        if (visibilityMode == VisibilityMode.GONE) {
            setCurrVisibleType(VisibilityMode.VISIBLE)
        } else {
            togglePlayPause()
        }
        this.removeCallbacks(mFadeOut)
        this.postDelayed(mFadeOut, fadeOutDelay)
    }

    /**
     * Returns true when it consumed the back press by leaving full screen.
     */
    fun onBackPressed(): Boolean {
        if (mCurrentScreenMode == ScreenMode.Full) {
            toggleFullScreen()
            return true
        }
        return false
    }

    /**
     * 暂停播放
     */
    fun pausePlayer() {
        // The middle view shows NotPlaying even when no pause is sent; pause is sent only when the
        // state is Started or isPlaying is true.
        middleView?.setPlayState(DesMiddleView.PlayState.NotPlaying)
        player?.run {
            if (playerState != IAliyunVodPlayer.PlayerState.Started && player?.isPlaying == false) return
            player?.pause()
        }
    }

    fun startPlayer() {
        // Start is sent when the state is Paused or Prepared, or when isPlaying already reports
        // true.
        middleView?.setPlayState(DesMiddleView.PlayState.Playing)
        player?.run {
            playerState.let { state ->
                if ((state != IAliyunVodPlayer.PlayerState.Paused && state != IAliyunVodPlayer.PlayerState.Prepared) && player?.isPlaying == false
                ) return
                player?.start()
            }

        }
    }

    protected fun isPlaying(): Boolean {
        // True when the state is Started or isPlaying is true; false when there is no player.
        return !(player?.playerState != IAliyunVodPlayer.PlayerState.Started && player?.isPlaying != true)
    }

    fun setPlayingCache(
        isCacheEnable: Boolean,
        saveDir: String, maxDuration: Int, maxSize: Long
    ) {
        player?.setPlayingCache(isCacheEnable, saveDir, maxDuration, maxSize)
    }

    /**
     * GONE hides the bar, directly for style 1 and then through hideAnim, and reveals the thin
     * strip; VISIBLE does the reverse.
     */
    private fun setCurrVisibleType(type: VisibilityMode) {
        visibilityMode = type
        if (type == VisibilityMode.GONE) {
            if (layoutStyle == 1) {
                mBottomView?.visibility = GONE
            }
            mBottomView?.playAnimation(hideAnim, true)
            mBottomProgress?.visibility = VISIBLE
        } else {
            if (layoutStyle == 1) {
                mBottomView?.visibility = VISIBLE
            }
            mBottomView?.playAnimation(showAnim, false)
            mBottomProgress?.visibility = GONE
        }

    }

    /**
     * Started pauses, Paused or Prepared starts, and Completed replays; any other state, or no
     * player, is ignored.
     */
    private fun togglePlayPause() {
        val state = player?.playerState
        when (state) {
            IAliyunVodPlayer.PlayerState.Started -> pausePlayer()
            IAliyunVodPlayer.PlayerState.Paused, IAliyunVodPlayer.PlayerState.Prepared -> startPlayer()
            IAliyunVodPlayer.PlayerState.Completed -> replay()
            else -> {
            }
        }
    }

    fun replay() {
        middleView?.setPlayState(DesMiddleView.PlayState.Loading)
        middleView?.setReplayVisibility(View.GONE)
        try {
            player?.replay()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initTopView() {
        mDesTopView = DesTopView(context, layoutStyle)
        // The back button acts only in full screen; in small mode the click is just tracked.
        mDesTopView?.clickListener = OnClickListener { v ->

            if (v.id == R.id.btn_back) {
                if (mCurrentScreenMode == ScreenMode.Full) {
                    toggleFullScreen()
                }

            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        addToLayout(mDesTopView!!)
    }

    fun initWaterMark() {
        waterMarkView = ImageView(context)
        // Loaded with Glide, placed at the bottom edge at wrap size, and hidden until
        // setWaterMark(true).
        Glide.with(context).load(R.drawable.ic_video_mark_logo).into(waterMarkView!!)
        val layoutParams = LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.gravity = Gravity.BOTTOM
        waterMarkView?.layoutParams = layoutParams
        addView(waterMarkView!!, layoutParams)

        setWaterMark(false)
    }

    /**
     * 是否设置水印
     */
    fun setWaterMark(show: Boolean) {
        showWaterMark = show
        waterMarkView?.visibility = if (show) {
            View.VISIBLE
        } else {
            View.GONE
        }

    }

    /**
     * 设置是否为全屏播放
     */
    private fun toggleFullScreen() {

        // Needs an Activity context for its content view; with any other context nothing changes,
        // not even the mode.
        if ((context is Activity)) {

            if (mCurrentScreenMode == ScreenMode.Small) {

                // Without a parent to return to, entering full screen is refused.
                if (parentViewGroup == null) {
                    return
                }
                // Captured before removeView so the exit path can re-add the view with the same
                // params.
                savedLayoutParams = layoutParams
                parentViewGroup?.removeView(this)

                // 全屏情况下，默认显示适应屏幕显示公式
                setVideoScalingMode(IAliyunVodPlayer.VideoScalingMode.VIDEO_SCALING_MODE_SCALE_TO_FIT)

                val contentView: ViewGroup =
                    (context as Activity).findViewById(android.R.id.content)
                // Attached to android.R.id.content at full size, so it covers the activity's
                // content area.
                contentView.addView(this, LayoutParams(-1, -1))
                mDesTopView?.setBackVisible(false)

                // Cancels the pending fade on entering full screen.
                removeCallbacks(mFadeOut)
                mCurrentScreenMode = ScreenMode.Full
                if (showWaterMark) {
                    waterMarkView?.visibility = View.GONE
                }

            } else {

                // Returns to cropping fill for the small view.
                setVideoScalingMode(IAliyunVodPlayer.VideoScalingMode.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING)

                val contentView: ViewGroup =
                    (context as Activity).findViewById(android.R.id.content)
                contentView.removeView(this)
                if (savedLayoutParams == null) {
                    parentViewGroup?.addView(this, LayoutParams(-1, -1))
                } else {
                    parentViewGroup?.addView(this, savedLayoutParams)
                }
                mBottomView?.mFullStateBtn?.setImageResource(R.drawable.ic_play_full)
                mDesTopView?.setBackVisible(true)

                // Starts the three-second fade after the return; the mode switches afterwards.
                postDelayed(mFadeOut, fadeOutDelay)
                mCurrentScreenMode = ScreenMode.Small

                if (showWaterMark) {
                    waterMarkView?.visibility = View.VISIBLE
                }
            }

            // The bottom bar learns the new mode only after the switch has finished.
            mBottomView?.onScreenModeChanged(mCurrentScreenMode)

        }


    }

    /**
     * 设置视频的显示模式
     */
    fun setVideoScalingMode(mode: IAliyunVodPlayer.VideoScalingMode) {
        if (player == null) {
            return
        }
        player?.setVideoScalingMode(mode)
    }

    /**
     * Edits the existing params in place, so initWaterMark must have run.
     */
    fun setWaterMarkSize(width: Int, height: Int) {
        val layoutParams = waterMarkView?.layoutParams
        layoutParams?.width = width

        layoutParams?.height = height
        waterMarkView?.layoutParams = layoutParams
    }

    /**
     * Holds the view through a WeakReference so a queued tick does not keep it alive; each message
     * is forwarded to updateProgress.
     */
    @SuppressLint("HandlerLeak")
    private class WeakViewHandler(aliyunVodPlayerView: DesPlayView) : Handler() {
        private val viewRef: WeakReference<DesPlayView>

        init {
            this.viewRef = WeakReference(aliyunVodPlayerView)
        }

        override fun handleMessage(msg: Message) {
            val aliyunVodPlayerView = viewRef.get()
            aliyunVodPlayerView?.updateProgress(msg)
            super.handleMessage(msg)
        }
    }

    /**
     * Created during construction, so the loop is ready by the first frame; release() sets it to
     * null, after which send and remove do nothing.
     */
    private var handler: WeakViewHandler? = WeakViewHandler(this)

    /**
     * Message code 0 is the only message sent to this handler.
     */
    private fun removeProgressUpdates() {
        handler?.removeMessages(0)
    }

    /**
     * Removing before re-sending keeps at most one tick queued, each 1000 ms after the last.
     */
    private fun sendProgressUpdate() {
        handler?.run {
            removeMessages(0)
            sendEmptyMessageDelayed(0, 1000)
        }
    }

    /**
     * seeking is set before seekTo so the loop skips stale positions until onSeekComplete;
     * playback then starts regardless of the earlier state.
     */
    private fun seekAndPlay(to: Int) {
        if (player == null) {
            return
        }
        this.seeking = true
        player?.seekTo(to)
        player?.start()
        middleView?.setPlayState(DesMiddleView.PlayState.Playing)
    }

    fun isCompleted(): Boolean {
        return completed
    }

    protected fun getCurrentPosition(): Int {
        // The player's position is narrowed to Int; 0 is returned when there is no player.
        return if (player == null) 0 else player?.currentPosition!!.toInt()
    }

    /**
     * Each tick sends the position and buffering position to the bottom bar unless a seek is in
     * progress, then queues the next tick, so the loop runs until removeProgressUpdates or
     * release.
     */
    protected fun updateProgress(message: Message) {
        player?.run {
            if (!seeking) {
                mBottomView?.updateProgress(
                    currentPosition.toInt(),
                    bufferingPosition
                )
            }
        }
        sendProgressUpdate()
    }

    fun setTitleAndSubtitle(title: String?, subTitle: String?) {
        mBottomView?.setDesAndTime(title, subTitle)
    }


    /**
     * 设置封面图片
     */
    fun setCoverUrl(coverUrl: String?) {
        // mCoverView is created in initCoverView during construction; the first-frame listener
        // hides it, so the cover shows only before playback starts.
        ImageLoaderUtils.loadRes(
            context,
            coverUrl,
            mCoverView!!,
            0,
            R.color.color_9e9e9e
        )
    }

    /**
     * 播放准备接口，用于准备视频播放
     *
     * @param aliyunPlayAuth 播放验证信息
     */
    fun prepareWithAuth(aliyunPlayAuth: AliyunPlayAuth) {
        // Loading is shown only on Wi-Fi; on other networks the middle view keeps its current
        // state while prepare still runs.
        var useWifi = false

        NetworkHelper.isWifiConnected(context).run {
            useWifi = this
        }

        if (useWifi) {
            middleView?.setPlayState(DesMiddleView.PlayState.Loading)
        }
        player?.prepareAsync(aliyunPlayAuth)
    }

    private fun initTextureView() {
        // Built with the application context and added first, so it is the back layer.
        textureView = TextureView(context.applicationContext)
        addToLayout(textureView!!)
        textureView?.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
                // The first texture becomes the player's surface; later, for example after moving
                // between parents for full screen, the saved texture is put back so the same
                // Surface keeps rendering.
                if (mCurrSurface == null) {
                    val playerSurface = Surface(surface)
                    mPlayerSurface = playerSurface
                    player?.setSurface(playerSurface)
                    mCurrSurface = surface;
                } else {
                    textureView?.surfaceTexture = mCurrSurface!!
                }
            }

            override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width : Int, height : Int) {
                // Tells the player the surface size changed.
                player?.surfaceChanged()
            }

            // Returning false keeps TextureView from releasing the texture, so it survives
            // detachment; release() frees it.
            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                return false
            }

            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {

            }
        }
    }

    /**
     * Must be called before full screen can be entered.
     */
    fun setParentViewGroup(parentViewGroup: ViewGroup) {
        this.parentViewGroup = parentViewGroup
    }

    enum class ScreenMode {
        Small, Full
    }

    enum class VisibilityMode {
        GONE, VISIBLE
    }

    companion object {
        const val TAG = "FullPlayView"
    }
}
