/*
 * A FrameLayout that plays video through an Aliyun VOD player, draws it into a full-size
 * TextureView, and shows a centered loading tip when buffering lasts more than two seconds.
 * Construction first creates the texture view and then the player, and the player gets its Surface
 * only when the texture becomes available. Callers prepare with a URL or with play auth, switch
 * playback with togglePlayback, which reports to a PlayerListener, and must call release to free
 * the player and both surfaces. Each completion triggers a replay, so playback loops, and muteMode
 * and canPlay are read inside player callbacks.
 */
package com.quaronia.finevideo.ui.widget.paly

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.SurfaceTexture
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.core.view.ViewCompat

import com.aliyun.vodplayer.media.AliyunLocalSource
import com.aliyun.vodplayer.media.AliyunPlayAuth
import com.aliyun.vodplayer.media.AliyunVodPlayer
import com.aliyun.vodplayer.media.IAliyunVodPlayer
import com.quaronia.finevideo.R

import unnamed.DensityUtil
import unnamed.Logger
import unnamed.ThreadUtil
import unnamed.VideoSizeListener

class CommonVideoView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        private const val TAG = "FullPlayView"
    }

    private var player: AliyunVodPlayer? = null
    var mSurfaceView: TextureView? = null
    /**
     * The first SurfaceTexture the TextureView provides. It is kept so that later availability
     * callbacks reattach this same texture instead of giving the player a new Surface.
     */
    var mCurrSurface: SurfaceTexture? = null
    /**
     * A Surface wrapping mCurrSurface that is handed to the player. It is released in release().
     */
    private var mPlayerSurface: Surface? = null
    private var playerListener: PlayerListener? = null

    /**
     * When false, the player is paused each time buffering ends, so loading never leads to
     * playback.
     */
    var canPlay = true

    // 当前播放的视频id
    private var currentVideoId: String? = null

    //视频播放是否已经完成
    var isCompleted = false

    private var playAuth: AliyunPlayAuth? = null

    var mVideoSizeListener: VideoSizeListener? = null

    private var loadingView: View? = null

    private var loadingAnimator: ObjectAnimator? = null

    /**
     * Applied to the player only in the prepared callback, so a change takes effect on the next
     * preparation.
     */
    private var muteMode = true

    fun setPlayerListener(playerListener: PlayerListener?) {
        this.playerListener = playerListener
    }

    interface PlayerListener {
        fun onPlay(videoId: String)
        fun onPlayStopped(videoId: String)
        fun onPause(videoId: String)
    }

    /**
     * This does nothing when player creation failed and player is null.
     */
    fun pauseIfPlaying() {
        val player = this.player ?: return
        if (player.playerState == IAliyunVodPlayer.PlayerState.Started || player.isPlaying) {
            player.pause()
        }
    }

    fun setMuteMode(muteMode: Boolean) {
        this.muteMode = muteMode
    }

    /**
     * Gives (Context) and (Context, AttributeSet) constructors for code and XML inflation, and
     * both pass 0 as defStyleAttr.
     */
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) :
            this(context, attrs, 0)

    /**
     * This runs before the initializers declared further down, such as showLoadingRunnable. That
     * is harmless because those values are read only inside player callbacks.
     */
    init {
        init()
    }

    /**
     * The action depends on the state: Started pauses, Paused or Prepared starts, Completed
     * replays, and any other state is ignored. The listener is told only when currentVideoId is
     * set, which only prepareWithAuth does, so after prepare(url) no callbacks fire.
     */
    fun togglePlayback() {
        when (player?.playerState) {
            IAliyunVodPlayer.PlayerState.Started -> {
                pauseIfPlaying()
                playerListener?.let {
                    currentVideoId?.let { videoId ->
                        it.onPause(videoId)
                    }
                }
            }

            IAliyunVodPlayer.PlayerState.Paused,
            IAliyunVodPlayer.PlayerState.Prepared -> {
                startIfPaused()
                playerListener?.let {
                    currentVideoId?.let { videoId ->
                        it.onPlay(videoId)
                    }
                }
            }

            IAliyunVodPlayer.PlayerState.Completed -> {
                replay()
                playerListener?.let {
                    currentVideoId?.let { videoId ->
                        it.onPlay(videoId)
                    }
                }
            }

            else -> {

            }
        }
    }

    /**
     * The surface view is created before the player. If a texture is already available by then,
     * player is still null and setSurface is skipped.
     */
    private fun init() {
        createSurfaceView()
        initPlayer()
    }

    /**
     * This starts from Paused or Prepared, and it also calls start when the player already reports
     * playing.
     */
    fun startIfPaused() {
        val player = this.player ?: return
        if (player.playerState == IAliyunVodPlayer.PlayerState.Paused ||
            player.playerState == IAliyunVodPlayer.PlayerState.Prepared ||
            player.isPlaying
        ) {
            player.start()
        }
    }

    private fun createSurfaceView() {
        val surfaceView = TextureView(context.applicationContext)
        this.mSurfaceView = surfaceView
        addSurfaceView(surfaceView)
        surfaceView.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(
                surface: SurfaceTexture,
                width: Int,
                height: Int
            ) {
                Logger.debug("play  onSurfaceTextureAvailable width$width height $height")
                // On the first callback the texture is wrapped in a Surface for the player. On
                // later callbacks the original texture is put back into the view, so the player's
                // Surface stays valid.
                if (mCurrSurface == null) {
                    val playerSurface = Surface(surface)
                    mPlayerSurface = playerSurface
                    player?.setSurface(playerSurface)
                    mCurrSurface = surface
                } else {
                    // reuse the texture that already backs the player's surface
                    mSurfaceView?.setSurfaceTexture(mCurrSurface!!)
                }
            }

            override fun onSurfaceTextureSizeChanged(
                surface: SurfaceTexture,
                width: Int,
                height: Int
            ) {
                // Lets the player adapt to the new texture size.
                player?.surfaceChanged()
                Logger.debug("play onSurfaceTextureSizeChanged width$width height $height")
            }

            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                // Returning false tells the TextureView not to release the texture, which keeps it
                // reusable. It is released in release() instead.
                return false
            }

            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {

            }
        }
    }

    /**
     * This wraps the URL in a local source and leaves currentVideoId unchanged.
     */
    fun prepare(url: String) {
        val aliyunLocalSourceBuilder = AliyunLocalSource.AliyunLocalSourceBuilder()
        aliyunLocalSourceBuilder.setSource(url)
        val aliyunLocalSource = aliyunLocalSourceBuilder.build()
        player?.prepareAsync(aliyunLocalSource)
    }

    private fun addSurfaceView(view: View) {
        addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /**
     * The player is stopped and released before the surfaces it draws into. Afterwards player is
     * null, so every wrapper method does nothing.
     */
    fun release() {
        stopIfPlaying()

        player?.release()
        player = null

        mPlayerSurface?.release()
        mPlayerSurface = null
        mCurrSurface?.release()
        mCurrSurface = null
        mSurfaceView = null
    }

    fun prepareWithAuth(auth: AliyunPlayAuth) {
        // The auth and id are stored before preparing, so togglePlayback can report this video.
        playAuth = auth
        currentVideoId = auth.videoId
        player?.prepareAsync(auth)
    }

    /**
     * Builds a linear 0–360° rotation lasting 1000 ms that repeats forever. If the view is
     * detached, the animator is dropped at once and showLoading builds a new one next time. If
     * attached, a one-shot listener cancels and clears it on detach.
     */
    private fun startLoadingAnimation(loadingRing: View) {
        val animator = ObjectAnimator.ofFloat(loadingRing, "rotation", 0f, 360f)
        animator.duration = 1000
        animator.repeatCount = ValueAnimator.INFINITE
        animator.repeatMode = ValueAnimator.RESTART
        animator.interpolator = LinearInterpolator()
        loadingAnimator = animator
        if (!ViewCompat.isAttachedToWindow(this)) {
            loadingAnimator?.cancel()
            loadingAnimator = null
        } else {
            addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(view: View) {

                }

                override fun onViewDetachedFromWindow(view: View) {
                    removeOnAttachStateChangeListener(this)
                    loadingAnimator?.cancel()
                    loadingAnimator = null
                }
            })
        }
    }

    private fun showLoading(flag: Boolean) {
        // The tip is inflated only once, sized 148×118 dp and centered over the video.
        if (loadingView == null) {
            val loadTipView =
                LayoutInflater.from(context).inflate(R.layout.layout_face_detail_video_loading_tip, null)
            loadingView = loadTipView
            var layoutParams = LayoutParams(
                DensityUtil.dp2px(148, context),
                DensityUtil.dp2px(118, context)
            )
            layoutParams.gravity = Gravity.CENTER
            addView(loadTipView, layoutParams)
        }

        if (loadingAnimator == null) {
            // findViewById searches this layout's children, which include the inflated tip.
            val loadingRing = findViewById<ImageView>(R.id.iv_loading_ring)
            startLoadingAnimation(loadingRing)
        }

        // true starts the spinner and shows the tip, while false cancels the spinner and hides the
        // tip.
        if (flag) {
            loadingAnimator?.start()
            loadingView?.visibility = VISIBLE
        } else {
            loadingAnimator?.cancel()
            loadingView?.visibility = GONE
        }
    }

    /**
     * Posted with a 2000 ms delay when loading starts and removed when it ends. If loading ends at
     * 1500 ms, the tip never appears.
     */
    private val showLoadingRunnable: Runnable = Runnable {
        showLoading(true)
    }


    fun initPlayer() {
        // A failed construction is swallowed and leaves player null.
        try {
            player = AliyunVodPlayer(context)
        } catch (ignored: Exception) {
        }
        player?.apply {
            enableNativeLog()
            // On prepared, this applies mute, reports the video size and sets crop scaling. That
            // replaces any scaling mode set through setVideoScalingMode before preparation.
            setOnPreparedListener {
                this@CommonVideoView.player?.setMuteMode(muteMode)
                mVideoSizeListener?.onVideoSizeChanged(videoWidth, videoHeight)
                setVideoScalingMode(IAliyunVodPlayer.VideoScalingMode.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING)
            }

            setOnLoadingListener(object : IAliyunVodPlayer.OnLoadingListener {
                override fun onLoadStart() {
                    ThreadUtil.postDelayed(showLoadingRunnable, 2000L)
                    Logger.debug("lzrtest", "onLoadStart")
                }

                override fun onLoadEnd() {
                    ThreadUtil.removeCallbacks(showLoadingRunnable)
                    // Hides the tip even when the delayed runnable never ran.
                    showLoading(false)
                    if (!canPlay) {
                        pause()
                    }
                    Logger.debug("lzrtest", "onLoadEnd")
                }

                override fun onLoadProgress(progress: Int) {

                }

            })
            // A new first frame clears isCompleted and forwards the event to the assignable
            // listener.
            setOnFirstFrameStartListener {
                isCompleted = false
                this@CommonVideoView.onFirstFrameStartListener?.onFirstFrameStart()
            }
            // isCompleted stays true from completion until the replay's first frame.
            setOnCompletionListener {
                isCompleted = true
                this@CommonVideoView.replay()
            }
        }
    }

    /**
     * Read when each first-frame callback fires, so it can be assigned at any time.
     */
    var onFirstFrameStartListener: IAliyunVodPlayer.OnFirstFrameStartListener? = null

    fun stopIfPlaying() {
        val player = this.player ?: return
        if (player.isPlaying) {
            player.stop()
        }
    }

    /**
     * Returns null when there is no player.
     */
    fun isPlaying() = player?.isPlaying

    /**
     * Passes the cache settings straight to the player.
     */
    fun enablePlayingCache(enable: Boolean, saveDir: String, time: Int, sizePerFile: Long) {
        player?.setPlayingCache(enable, saveDir, time, sizePerFile)
    }

    /**
     * The comparison is never null, and it yields false without a player.
     */
    fun isStarted(): Boolean? = player?.playerState == IAliyunVodPlayer.PlayerState.Started

    fun replay() {
        player?.replay()
    }

    fun setAutoPlay(b: Boolean) {
        player?.setAutoPlay(b)
    }

    fun setVideoScalingMode(mode: IAliyunVodPlayer.VideoScalingMode) {
        player?.setVideoScalingMode(mode)
    }

}
