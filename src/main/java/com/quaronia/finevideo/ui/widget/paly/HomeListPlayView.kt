/*
 * A FrameLayout that stacks a TextureView, a cover ImageView and a BottomView control bar, all at
 * full size, and drives an AliyunVodPlayer that renders into the TextureView's surface. Callers
 * prepare a source with prepareWithAuth or prepareFromUrl. Player callbacks then move the
 * BottomView between Loading, NotPlaying and Playing, hide the cover on the first frame and report
 * to PlayerListener. The SurfaceTexture is kept while the TextureView is detached, so the player's
 * Surface stays valid across reattachment. release tears down the player, surfaces and views, and
 * player calls made after it do nothing.
 */
package com.quaronia.finevideo.ui.widget.paly

import android.content.Context
import android.graphics.SurfaceTexture
import android.util.AttributeSet
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.aliyun.vodplayer.media.AliyunLocalSource
import com.aliyun.vodplayer.media.AliyunPlayAuth
import com.aliyun.vodplayer.media.AliyunVodPlayer
import com.aliyun.vodplayer.media.IAliyunVodPlayer
import com.bumptech.glide.Glide
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import unnamed.ImageLoaderUtils
import unnamed.Logger
import unnamed.ScreenUtils

// 首页列表播放视频播放器
class HomeListPlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Public, and set to null by release.
     */
    var mSurfaceView: TextureView? = null

    private var bottomView: BottomView? = null
    private var coverView: ImageView? = null
    private var player: AliyunVodPlayer? = null
    /**
     * Only prepareWithAuth sets this. While it is null, button clicks are ignored and no
     * PlayerListener callback fires.
     */
    var videoId: String? = null

    private var playAuth: AliyunPlayAuth? = null
    private var playerListener: PlayerListener? = null
    var onFirstFrameStartListener: IAliyunVodPlayer.OnFirstFrameStartListener? = null
    /**
     * The SurfaceTexture first handed to the player. It is reused whenever the TextureView becomes
     * available again.
     */
    var mCurrSurface: SurfaceTexture? = null
    /**
     * Wraps mCurrSurface for the player and is released in release.
     */
    private var mPlayerSurface: Surface? = null


    init {
        initViews()
    }

    /**
     * Add order sets z-order: video at the bottom, the cover over it, and controls on top. The
     * player exists before onSurfaceTextureAvailable can fire, because that callback only comes
     * once the view is attached and drawn.
     */
    fun initViews() {
        initTextureView()
        initCoverView()
        initBottomView()
        initPlayer()
    }

    /**
     * 初始化视频渲染的TextureView
     */
    fun initTextureView() {
        mSurfaceView = TextureView(context.applicationContext)
        addChildView(mSurfaceView!!)
        mSurfaceView!!.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(
                surface: SurfaceTexture,
                width: Int,
                height: Int
            ) {
                // 如果 第一次使用，需要new surface
                Logger.d("play  onSurfaceTextureAvailable width$width height $height")
                // On first availability, the texture is wrapped in a Surface and given to the
                // player. On later availability the TextureView holds a fresh texture, and
                // swapping in the stored one keeps the player drawing to the same Surface.
                if (mCurrSurface == null) {
                    mPlayerSurface = Surface(surface)
                    player?.setSurface(mPlayerSurface)
                    mCurrSurface = surface
                    return
                }
                mSurfaceView?.surfaceTexture = mCurrSurface!!
            }

            override fun onSurfaceTextureSizeChanged(
                surface: SurfaceTexture,
                width: Int,
                height: Int
            ) {
                // Lets the player adapt its rendering to the new view size.
                player?.surfaceChanged()
                Logger.d("play onSurfaceTextureSizeChanged width$width height $height")
            }

            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                // While the player exists, returning false tells TextureView not to release the
                // SurfaceTexture on destroy. This keeps mCurrSurface valid so it can be reattached
                // in onSurfaceTextureAvailable. After release() TextureView frees it.
                return player == null
            }

            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
            }
        }
    }

    /**
     * 初始化封面图
     */
    fun initCoverView() {
        coverView = ImageView(context)
        // FIT_XY stretches the cover to the view bounds and ignores its aspect ratio.
        coverView!!.scaleType = ImageView.ScaleType.FIT_XY
        addChildView(coverView!!)
    }


    /**
     * 初始化播放控制部分控件
     */
    fun initBottomView() {
        bottomView = BottomView(context)
        bottomView!!.setOnPlayStateClickListener(object : BottomView.OnPlayStateClickListener {
            override fun onPlayStateClick() {
                // Playback prepared via prepareFromUrl leaves videoId unset, so it cannot be
                // toggled from this button.
                if (videoId == null) {
                    return
                }
                togglePlayPause()
            }
        })
        addChildView(bottomView!!)
    }


    /**
     * 初始化默认播放器
     */
    fun initPlayer() {
        // Construction errors are swallowed. The player then stays null and every later player?.
        // call does nothing.
        try {
            player = AliyunVodPlayer(context)
        } catch (exception: Exception) {

        }
        player?.let {
            it.enableNativeLog()
            it.setOnPreparedListener { onPreparedHandler() }
            // Buffering start and end map to Loading and Playing, whatever the state was before
            // loading began.
            it.setOnLoadingListener(object : IAliyunVodPlayer.OnLoadingListener {
                override fun onLoadStart() {
                    bottomView?.setPlayState(BottomView.PlayState.Loading)
                }

                override fun onLoadEnd() {
                    bottomView?.setPlayState(BottomView.PlayState.Playing)
                }

                override fun onLoadProgress(progress: Int) {
                }
            })
            it.setOnAutoPlayListener { onAutoPlayHandler() }
            it.setOnFirstFrameStartListener { onFirstFrameHandler() }
            it.setOnCompletionListener { onPlayCompletedHandler() }
        }

    }


    /**
     * 准备完成
     */
    private fun onPreparedHandler() {
        // Muting is applied on each prepare. The bar shows NotPlaying until start or auto-play
        // moves it on.
        player?.setMuteMode(true)
        bottomView?.setPlayState(BottomView.PlayState.NotPlaying)
    }

    /**
     * 播放完成
     */
    private fun onPlayCompletedHandler() {
        bottomView?.setPlayState(BottomView.PlayState.NotPlaying)
        // The callback needs both a listener and a videoId, otherwise it is skipped.
        playerListener?.let { listener ->
            videoId?.let { id ->
                listener.onPlayCompleted(id)
            }
        }
    }

    /**
     * 自动播放
     */
    private fun onAutoPlayHandler() {
        bottomView?.setPlayState(BottomView.PlayState.Playing)
    }

    /**
     * 播放器第一帧
     */
    private fun onFirstFrameHandler() {
        // The cover masks the blank texture until real video shows. setCoverUrl makes it visible
        // again.
        coverView?.visibility = View.GONE
        onFirstFrameStartListener?.onFirstFrameStart()
    }


    /**
     * 切换播放与暂停
     */
    fun togglePlayPause() {
        // A null player gives a null state. Neither null nor any state not listed below matches a
        // branch, so nothing happens.
        val state = player?.playerState
        when {
            // Identity comparison on enum constants behaves the same as ==.
            state === IAliyunVodPlayer.PlayerState.Started -> {
                pausePlay()
                playerListener?.let { listener ->
                    videoId?.let { id ->
                        listener.onPlayPaused(id)
                    }
                }
            }
            state === IAliyunVodPlayer.PlayerState.Paused
                    || state === IAliyunVodPlayer.PlayerState.Prepared -> {
                startPlay()
                playerListener?.let { listener ->
                    videoId?.let { id ->
                        listener.onPlayStarted(id)
                    }
                }
            }
            // A finished video is restarted with replay rather than start, but the listener still
            // receives onPlayStarted.
            state === IAliyunVodPlayer.PlayerState.Completed -> {
                replayVideo()
                playerListener?.let { listener ->
                    videoId?.let { id ->
                        listener.onPlayStarted(id)
                    }
                }
            }
        }
    }


    /**
     * 重播视频
     */
    fun replayVideo() {
        // Shows Loading until onLoadEnd or auto-play sets Playing.
        bottomView?.setPlayState(BottomView.PlayState.Loading)
        player?.replay()
    }

    /**
     * 播放视频
     */
    fun startPlay() {
        // The bar shows Playing even when neither branch below calls start.
        bottomView?.setPlayState(BottomView.PlayState.Playing)
        val state = player?.playerState
        if (state == IAliyunVodPlayer.PlayerState.Paused
            || state == IAliyunVodPlayer.PlayerState.Prepared
        ) {
            player?.start()
        } else if (player?.isPlaying == true) {
            player?.start()
        }
    }

    /**
     * 暂停播放器
     */
    fun pausePlay() {
        bottomView?.setPlayState(BottomView.PlayState.NotPlaying)
        val state = player?.playerState
        // Pauses when the state is Started or isPlaying is true. The bar is set to NotPlaying in
        // every case.
        if (state == IAliyunVodPlayer.PlayerState.Started || player?.isPlaying == true) {
            player?.pause()
        }
    }


    /**
     * 停止播放器
     */
    fun stopPlay() {
        bottomView?.setPlayState(BottomView.PlayState.NotPlaying)
        // Only stops while isPlaying is true, so a paused player is not stopped here.
        if (player?.isPlaying == true) {
            player?.stop()
        }
    }

    fun setAutoPlay(autoPlay: Boolean) {
        player?.setAutoPlay(autoPlay)
    }

    /**
     * Forwards the cache settings unchanged to the player.
     */
    fun enablePlayingCache(enable: Boolean, saveDir: String, count: Int, duration: Long) {
        player?.setPlayingCache(enable, saveDir, count, duration)
    }

    /**
     * 准备播放视频
     */
    fun prepareWithAuth(aliyunPlayAuth: AliyunPlayAuth) {
        // The auth and id are stored before prepareAsync, so completion and toggle callbacks
        // report this video's id.
        playAuth = aliyunPlayAuth
        videoId = aliyunPlayAuth.videoId
        bottomView?.setPlayState(BottomView.PlayState.Loading)
        player?.prepareAsync(aliyunPlayAuth)
    }

    fun prepareFromUrl(url: String) {
        // The URL becomes a local source. videoId is not touched, so listener callbacks keep any
        // earlier id.
        val aliyunLocalSourceBuilder = AliyunLocalSource.AliyunLocalSourceBuilder()
        aliyunLocalSourceBuilder.setSource(url)
        val aliyunLocalSource = aliyunLocalSourceBuilder.build()
        bottomView?.setPlayState(BottomView.PlayState.Loading)
        player?.prepareAsync(aliyunLocalSource)
    }


    /**
     * 设置视频播放缩放模式
     */
    fun setVideoScalingMode(scallingMode: IAliyunVodPlayer.VideoScalingMode) {
        player?.setVideoScalingMode(scallingMode)
    }

    /**
     * 设置封面
     */
    fun setCoverUrl(url: String) {
        coverView?.visibility = View.VISIBLE
        // Clearing cancels any earlier Glide request on this view, so a slower, older load cannot
        // replace the new cover.
        Glide.with(context).clear(coverView!!)
        // The corner radius is 5dp converted to pixels, with all corners rounded.
        ImageLoaderUtils.loadRoundedUrl(
            context, url,
            coverView!!, ScreenUtils.dpToPx(5f),
            0, RoundedCornersTransformation.CornerType.ALL
        )
    }

    /**
     * 设置封面
     */
    fun setCoverUrl(resId: Int) {
        coverView!!.visibility = View.VISIBLE
        Glide.with(context).clear(coverView!!)
        // Unlike the URL variant, this passes 5 as given rather than through dpToPx, and rounds
        // only the top corners.
        ImageLoaderUtils.loadResourceRoundedCorners(
            context, resId,
            coverView!!, 5,
            0, RoundedCornersTransformation.CornerType.TOP
        )
    }

    fun reset() {

    }


    /**
     * 释放视频播放器
     */
    fun release() {
        // stopPlay runs before release while player is still non-null. Afterwards the nulled
        // fields turn later calls into no-ops. coverView is kept.
        stopPlay()
        // The player is released before its Surface, so it never draws to a freed Surface.
        player?.release()
        mPlayerSurface?.release()
        mPlayerSurface = null
        // While the TextureView is still available, it owns the texture and frees it on destroy,
        // because player is null by then. Otherwise the texture was kept by returning false and
        // has to be freed here.
        if (mSurfaceView?.isAvailable != true) {
            mCurrSurface?.release()
        }
        mCurrSurface = null
        mSurfaceView = null
        bottomView = null
        player = null
    }

    fun addChildView(view: View) {
        // MATCH_PARENT makes every layer cover the whole view.
        addView(
            view, LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT
            )
        )
    }

    fun isStarted(): Boolean? {
        // Evaluates to false, not null, when the player is null, even though the return type is
        // nullable.
        return player?.playerState === IAliyunVodPlayer.PlayerState.Started
    }

    fun isPlaying(): Boolean? {
        // Null after release or if the player failed to construct.
        return player?.isPlaying
    }


    fun setPlayerListener(playerListener: PlayerListener?) {
        this.playerListener = playerListener
    }


    /**
     * 按id查找子view并缓存
     */
    fun findCachedView(id: Int): View? {
        // Misses are not cached, so a view added later can still be found. A cached view stays in
        // the map until clearViewCache, even after it is removed from the layout.
        var childView = viewCache[id]
        if (childView == null) {
            childView = findViewById(id)
            if (childView == null) {
                return null
            } else {
                viewCache[id] = childView
            }
        }
        return childView
    }

    /**
     * 清空缓存的view
     */
    fun clearViewCache() {
        viewCache.clear()
    }


    /**
     * This initializer runs after the init block, so the map does not yet exist while initViews
     * runs, and findCachedView must not be called from there.
     */
    private val viewCache = mutableMapOf<Int, View>()

    companion object {
        const val TAG = "FullPlayView"
    }

    /**
     * Every callback receives the id stored by prepareWithAuth and fires only when that id is
     * non-null.
     */
    interface PlayerListener {
        fun onPlayCompleted(videoId: String)
        fun onPlayStarted(videoId: String)
        fun onPlayPaused(videoId: String)
    }
}
