/*
 * Shows one muted video clip inside a layout cell: a TextureView that the Aliyun player draws
 * into, with an ImageView cover laid on top that holds a still frame whenever the clip is not
 * playing. prepareVideo loads a local file; once the player reports it is prepared, the cover
 * shows frame 0, and start, pause and completion events toggle the cover and send the play state
 * to clickListener with groupIndex. Frames for the cover come from a MediaMetadataRetriever that
 * extractFrame reuses on each call. Taps either pause a playing clip or go to the listener as item
 * clicks, and a drag ends as onItemMoved.
 */
package com.quaronia.finevideo.ui.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.media.MediaMetadataRetriever
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.aliyun.vodplayer.media.AliyunLocalSource
import com.aliyun.vodplayer.media.AliyunVodPlayer
import com.aliyun.vodplayer.media.IAliyunVodPlayer
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import unnamed.ImageSelectorListener
import unnamed.ScreenUtils
import unnamed.SensorsEventReporter
import kotlin.math.sqrt

/**
 * 视频素材容器
 */
class VideoMaterialView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), View.OnClickListener {
    private var minX = 0
    private var maxX = 0
    private var minY = 0
    private var maxY = 0
    private var downX = 0f
    private var downY = 0f

    // 原始触摸坐标
    private var downRawX = 0f
    private var downRawY = 0f
    /**
     * Opaque key sent back in every onPlayStateChanged and onItemMoved callback so the listener
     * can tell which cell reported.
     */
    var groupIndex: Long = 0
    var isChooseVideo: Boolean = false
    private lateinit var mTextureView: TextureView
    private lateinit var mCoverImageView: ImageView
    private var surfaceTexture: SurfaceTexture? = null
    private var mPlayerSurface: Surface? = null
    private lateinit var mAliyunVodPlayer: AliyunVodPlayer
    /**
     * Assigned in init after the three setup calls; the player's listeners need it only later in
     * callbacks, so that order is fine.
     */
    private val metadataRetriever: MediaMetadataRetriever
    var videoPath: String? = null
    var clickListener: ImageSelectorListener? = null

    /**
     * The texture listener and player callbacks set up here run only after construction, so
     * initTextureView may refer to mAliyunVodPlayer before initPlayer has assigned it.
     */
    init {
        initTextureView()
        initCoverImageView()
        initPlayer()

        metadataRetriever = MediaMetadataRetriever()
    }

    /**
     * Stops and frees the player before freeing the Surface it draws into; nulling surfaceTexture
     * lets a later texture-available callback build a fresh Surface.
     */
    fun release() {
        stopPlayback()
        mAliyunVodPlayer.release()
        mPlayerSurface?.release()
        mPlayerSurface = null
        surfaceTexture?.release()
        surfaceTexture = null
    }

    /**
     * Maps player state to an action: Started pauses, Paused or Prepared starts, Completed
     * replays, and any other state does nothing.
     */
    fun togglePlayback() {
        val playerState = mAliyunVodPlayer.playerState
        if (playerState == IAliyunVodPlayer.PlayerState.Started) {
            pausePlayback()
        } else if (playerState == IAliyunVodPlayer.PlayerState.Paused || playerState == IAliyunVodPlayer.PlayerState.Prepared) {
            startPlayback()
        } else if (playerState == IAliyunVodPlayer.PlayerState.Completed) {
            replayVideo()
        }
    }

    private fun initTextureView() {
        mTextureView = TextureView(context)
        val layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        addView(mTextureView, layoutParams)
        mTextureView.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(
                surface: SurfaceTexture,
                width: Int,
                height: Int
            ) {
                // The first texture is wrapped in a Surface and given to the player. Because
                // onSurfaceTextureDestroyed returns false, that texture is kept alive, and later
                // availability callbacks put it back on the view so the player keeps its Surface.
                if (this@VideoMaterialView.surfaceTexture == null) {
                    val playerSurface = Surface(surface)
                    mPlayerSurface = playerSurface
                    mAliyunVodPlayer.setSurface(playerSurface)
                    this@VideoMaterialView.surfaceTexture = surface
                } else {
                    mTextureView.setSurfaceTexture(this@VideoMaterialView.surfaceTexture!!)
                }
            }

            override fun onSurfaceTextureSizeChanged(
                surface: SurfaceTexture,
                width: Int,
                height: Int
            ) {
                mAliyunVodPlayer.surfaceChanged()
            }

            // Returning false tells TextureView not to release the SurfaceTexture, so it stays
            // valid for the reattach above.
            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                return false
            }

            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
        }
        mTextureView.setOnClickListener(this)
    }

    /**
     * Only starts async preparation; nothing plays until startPlayback. videoPath is stored first
     * because the prepared callback reads it with !!.
     */
    fun prepareVideo(videoPath: String) {
        this.videoPath = videoPath
        val builder = AliyunLocalSource.AliyunLocalSourceBuilder()
        builder.setSource(videoPath)
        mAliyunVodPlayer.prepareAsync(builder.build())
    }

    fun pausePlayback() {
        if (mAliyunVodPlayer.playerState == IAliyunVodPlayer.PlayerState.Started || mAliyunVodPlayer.isPlaying) {
            mAliyunVodPlayer.pause()
            // currentPosition is passed as milliseconds, matching extractFrame, so the cover
            // freezes on about the paused frame.
            mCoverImageView.setImageBitmap(extractFrame(videoPath!!, mAliyunVodPlayer.currentPosition))
            mCoverImageView.visibility = VISIBLE
            if (clickListener != null) {
                clickListener!!.onPlayStateChanged(groupIndex, false)
            }
        }
    }

    fun replayVideo() {
        try {
            mAliyunVodPlayer.replay()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun startPlayback() {
        val playerState = mAliyunVodPlayer.playerState
        // isPlaying is accepted as well as Paused or Prepared, so a call while already playing
        // still hides the cover and reports true.
        if (playerState == IAliyunVodPlayer.PlayerState.Paused || playerState == IAliyunVodPlayer.PlayerState.Prepared || mAliyunVodPlayer.isPlaying) {
            mAliyunVodPlayer.start()
            mCoverImageView.visibility = GONE
            if (clickListener != null) {
                clickListener!!.onPlayStateChanged(groupIndex, true)
            }
        }
    }

    private fun initPlayer() {
        mAliyunVodPlayer = AliyunVodPlayer(context)
        mAliyunVodPlayer.setMuteMode(true)
        mAliyunVodPlayer.enableNativeLog()
        mAliyunVodPlayer.setOnPreparedListener {
            // Seeks to the start and shows the first frame on the cover, so a prepared clip
            // displays a still image before it plays.
            mAliyunVodPlayer.seekTo(0)
            mCoverImageView.setImageBitmap(extractFrame(videoPath!!, 0))
        }
        mAliyunVodPlayer.setOnFirstFrameStartListener {
            mCoverImageView.visibility = GONE
            if (clickListener != null) {
                clickListener!!.onPlayStateChanged(groupIndex, true)
            }
        }
        mAliyunVodPlayer.setOnCompletionListener {
            mCoverImageView.visibility = VISIBLE
            if (clickListener != null) {
                clickListener!!.onPlayStateChanged(groupIndex, false)
            }
        }
    }

    fun stopPlayback() {
        mAliyunVodPlayer.stop()
    }

    /**
     * The position is in milliseconds and is scaled to the microseconds the retriever uses, e.g.
     * 1500 ms becomes 1,500,000 µs. It tries the nearest sync frame first, which is cheaper, and
     * then the exact closest frame.
     */
    fun extractFrame(videoPath: String, positionMs: Long): Bitmap {
        metadataRetriever.setDataSource(
            videoPath
        )
        var bitmap = metadataRetriever.getFrameAtTime(
            positionMs * 1000,
            MediaMetadataRetriever.OPTION_CLOSEST_SYNC
        )
        if (bitmap == null) { // 如果上述参数没有取帧，则以最大兼容方案再执行一次
            bitmap = metadataRetriever.getFrameAtTime(
                positionMs * 1000,
                MediaMetadataRetriever.OPTION_CLOSEST
            )
        }
        // If neither option yields a frame, a blank transparent bitmap is returned so the cover
        // image stays empty at an unreadable position.
        return bitmap ?: Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
    }

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        if (v === mTextureView) {
            // Tapping while playing pauses; in any other state the tap becomes an item click
            // carrying isChooseVideo.
            if (mAliyunVodPlayer.playerState == IAliyunVodPlayer.PlayerState.Started) {
                pausePlayback()
                SensorsEventReporter.reportTemplateAction("制作页","播放/暂停","")
            } else {
                this.clickListener?.onItemClick(
                    this@VideoMaterialView,
                    isChooseVideo
                )
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // 在这里计算视图的边界
        this.minX = -this.measuredWidth + ScreenUtils.dpToPx(50f)
        this.maxX = this.measuredWidth * 2 - ScreenUtils.dpToPx(50f)
        this.minY = -this.measuredHeight + ScreenUtils.dpToPx(50f)
        this.maxY = this.measuredHeight * 2 - ScreenUtils.dpToPx(50f)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        super.onTouchEvent(event)
        // super.onTouchEvent already ran for the pressed state; a disabled view then returns false
        // and gets no more of the gesture.
        if (!this.isEnabled) {
            return false
        }
        // Returns true on every enabled event so the view receives the whole gesture through UP or
        // CANCEL.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                this.downX = event.x
                this.downY = event.y
                downRawX = event.rawX
                downRawY = event.rawY
            }

            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                val upRawX = event.rawX
                val upRawY = event.rawY
                // Screen-raw coordinates are used so the distance holds even if the view moves
                // during the drag, e.g. down (100,100) and up (103,104) gives 5, which is not
                // under 5, so it counts as a move.
                val moveDistance: Double =
                    sqrt(((downRawX - upRawX) * (downRawX - upRawX) + (downRawY - upRawY) * (downRawY - upRawY)).toDouble())
                if (clickListener == null) {
                } else if (moveDistance < 5) {
                    // CANCEL is handled like UP, so a gesture cancelled before it moved 5 px still
                    // reports an item click.
                    clickListener!!.onItemClick(this, isChooseVideo)
                } else {
                    clickListener!!.onItemMoved(groupIndex)
                }

                isPressed = false
            }

            else -> {}
        }
        return true
    }

    /**
     * Added after the TextureView, so it draws on top and hides the video whenever it is VISIBLE;
     * FIT_XY stretches the frame to fill the cell.
     */
    private fun initCoverImageView() {
        mCoverImageView = ImageView(context)
        val layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        mCoverImageView.scaleType = ImageView.ScaleType.FIT_XY
        addView(mCoverImageView, layoutParams)
    }
}
