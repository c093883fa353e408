/*
 * Shows a full-screen preview of one local image or video, sized to keep the media's aspect ratio,
 * with a play/pause button, a seek bar and a select checkbox. Callers first set the file, which
 * reads its pixel size at once, along with the position, the selected state and the listener. They
 * then call showDialog: show() creates and binds the views, and scheduleLayout posts a measuring
 * pass that sizes the card and starts playback. While a video plays, progressHandler polls the
 * position every 500 ms into the time label and seek bar, and dragging the bar seeks. Dismissing
 * stops the polling and suspends the video, and toggling the checkbox dismisses and reports the
 * new state to the listener.
 */
package com.quaronia.finevideo.ui.widget.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatDialog
import androidx.cardview.widget.CardView

import com.quaronia.finevideo.R
import com.quaronia.finevideo.mvp.model.bean.LocalFile
import com.quaronia.finevideo.ui.widget.TemplatePreviewVideoView
import com.quaronia.finevideo.utils.DateTimeUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import java.io.File

import unnamed.ImageLoaderUtils
import unnamed.ScreenUtils

class TemplatePreviewDialog(context: Context) : AppCompatDialog(context, R.style.Dialog),
    View.OnClickListener, SeekBar.OnSeekBarChangeListener, CompoundButton.OnCheckedChangeListener {

    private var rlPreview: RelativeLayout? = null
    private var flContainer: FrameLayout? = null
    private var cvImage: CardView? = null
    private var ivImagePreview: ImageView? = null
    private var cvVideo: CardView? = null
    private var vvVideoPreview: TemplatePreviewVideoView? = null
    private var rlVideoBottom: RelativeLayout? = null
    private var ivPlay: ImageView? = null
    private var tvPlayTime: TextView? = null
    private var sbVideoPreview: SeekBar? = null
    private var tvTotalDuration: TextView? = null
    private var cbSelect: CheckBox? = null

    /**
     * Media being previewed: type 1 is handled as a video and type 0 as an image; any other type
     * gets no size and therefore no layout.
     */
    private var localFile: LocalFile? = null
    /**
     * Pixel size of the media, filled by loadMediaSize; a missing or unreadable file leaves it at
     * 0 or below, and scheduleLayout then does nothing.
     */
    private var videoWidth = 0
    private var videoHeight = 0
    /**
     * Initial checkbox state, applied in showDialog without firing onCheckedChanged.
     */
    private var selected = false
    private var listener: SelectListener? = null
    /**
     * Index handed back unchanged to the listener with each selection change.
     */
    private var position = 0

    /**
     * Last known playback position, in the units the video view reports; kept across pauses so
     * togglePlayback can resume from it, and overwritten by seekTo.
     */
    private var currentPosition = 0  //当前播放进度位置
    private val progressMessageId = 1000
    /**
     * Main-looper handler that, on each progressMessageId, copies the video position into the time
     * label and seek bar, then re-posts itself 500 ms later. It keeps ticking until removeMessages
     * or removeCallbacksAndMessages stops it. Setting progress here reaches onProgressChanged with
     * fromUser false, so it never triggers a seek.
     */
    private val progressHandler: Handler = @SuppressLint("HandlerLeak")
    object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == progressMessageId) {
                currentPosition = vvVideoPreview?.currentPosition ?: 0
                tvPlayTime?.text = DateTimeUtils.formatDuration(currentPosition.toLong())
                sbVideoPreview?.progress = currentPosition
                sendEmptyMessageDelayed(progressMessageId, 500)
            }
        }
    }

    /**
     * Runs on the first show(), so the views are bound only after show() has been called;
     * scheduleLayout and the checkbox setup depend on that.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_template_preview, null)
        setContentView(view)
        setupWindow()
        bindViews(view)
        bindListeners()
    }

    private fun setupWindow() {
        // A transparent background and match-parent size make the dialog cover the whole window;
        // tapping rlPreview closes it.
        val window = window!!
        window.setBackgroundDrawableResource(android.R.color.transparent)
        val attributes = window.attributes
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
        attributes.height = ViewGroup.LayoutParams.MATCH_PARENT
        window.attributes = attributes
    }

    override fun dismiss() {
        // Polling stops first, so no tick reads the video view after it has been suspended.
        progressHandler.removeCallbacksAndMessages(null)
        vvVideoPreview?.suspend()
        super.dismiss()
    }

    private fun bindViews(view: View) {
        rlPreview = view.findViewById(R.id.rl_preview)
        flContainer = view.findViewById(com.dalnoto.mpx.R.id.fl_container)
        cvImage = view.findViewById(R.id.cv_image)
        ivImagePreview = view.findViewById(R.id.iv_image_preview)
        cvVideo = view.findViewById(R.id.cv_video)
        vvVideoPreview = view.findViewById(R.id.vv_video_preview)
        rlVideoBottom = view.findViewById(R.id.rl_video_bottom)
        ivPlay = view.findViewById(R.id.iv_play)
        tvPlayTime = view.findViewById(R.id.tv_play_time)
        sbVideoPreview = view.findViewById(R.id.sb_video_preview)
        tvTotalDuration = view.findViewById(R.id.tv_total_duration)
        cbSelect = view.findViewById(R.id.cb_select)
    }

    private fun bindListeners() {
        rlPreview?.setOnClickListener(this)
        ivPlay?.setOnClickListener(this)
        sbVideoPreview?.setOnSeekBarChangeListener(this)
    }

    /**
     * Must be called before showDialog, because the size read here is what scheduleLayout needs to
     * size the preview.
     */
    fun setLocalFile(localFile: LocalFile) {
        this.localFile = localFile
        loadMediaSize()
    }

    /**
     * show() comes first, so onCreate has bound the views before they are laid out and before the
     * checkbox is set.
     */
    fun showDialog() {
        show()
        scheduleLayout()
        // The listener is detached while the checked state is restored; otherwise onCheckedChanged
        // would dismiss the dialog and report a selection the user never made.
        cbSelect?.setOnCheckedChangeListener(null)
        cbSelect?.isChecked = selected
        cbSelect?.setOnCheckedChangeListener(this)
    }

    private fun loadMediaSize() {
        // An empty path or a nonexistent file returns early and leaves the size at its previous
        // values.
        if (TextUtils.isEmpty(localFile?.path) || !File(localFile?.path.orEmpty()).exists()) {
            return
        }
        // For a video, one frame is decoded only to read its width and height; the retriever is
        // released whether or not that succeeds.
        if (localFile?.type == 1) {
            val mediaMetadataRetriever = MediaMetadataRetriever()
            try {
                mediaMetadataRetriever.setDataSource(localFile?.path)
                val bitmap = mediaMetadataRetriever.frameAtTime
                bitmap?.let {
                    videoWidth = it.width
                    videoHeight = it.height
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                mediaMetadataRetriever.release()
            }
        } else if (localFile?.type == 0) {
            // For an image, only the bounds are decoded, so no pixel buffer is allocated; if
            // decoding fails, outWidth and outHeight become -1, which scheduleLayout rejects.
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            BitmapFactory.decodeFile(localFile?.path, options)
            videoWidth = options.outWidth
            videoHeight = options.outHeight
        }
    }

    /**
     * Fits the media into the container while keeping its aspect ratio, then shows either the
     * video card or the image card.
     */
    private fun scheduleLayout() {
        if (localFile == null || videoWidth <= 0 || videoHeight <= 0) return
        // Posted so that it runs after layout, when the container's measured size is known.
        flContainer?.post {
            val containerWidth = flContainer?.measuredWidth ?: 0
            val containerHeight = flContainer?.measuredHeight ?: 0
            var imageViewWidth = containerWidth
            var imageViewHeight = containerHeight

            // Landscape media starts from the full screen width rather than the container width.
            // For example, 1920x1080 on a 1080-wide screen gives 1080 x 1080*1080/1920 = 1080x607
            // after integer division. Only if 607 exceeds the container height is the height
            // capped and the width recomputed from it.
            if (videoWidth > videoHeight) {
                // 横屏视频或横图
                imageViewWidth = ScreenUtils.getScreenWidth()
                imageViewHeight = imageViewWidth * videoHeight / videoWidth
                if (imageViewHeight > containerHeight) {
                    // 超过了容器的最大高度
                    imageViewHeight = containerHeight
                    imageViewWidth = imageViewHeight * videoWidth / videoHeight
                }
            } else {
                // 竖屏视频或竖图
                imageViewWidth = imageViewHeight * videoWidth / videoHeight
                // Portrait or square media starts from the full container height. For example,
                // 1080x1920 in a 1080x1800 container gives a width of 1800*1080/1920 = 1012, which
                // fits. A wider result is capped at the container width, and the height is
                // recomputed from it.
                if (imageViewWidth > containerWidth) {
                    //超过了容器的最大宽度
                    imageViewWidth = containerWidth
                    imageViewHeight = imageViewWidth * videoHeight / videoWidth
                }
            }

            // Everything is hidden first, and the branch below then shows only the views for this
            // media type.
            cvVideo?.visibility = View.INVISIBLE
            cvImage?.visibility = View.INVISIBLE
            vvVideoPreview?.visibility = View.INVISIBLE
            rlVideoBottom?.visibility = View.INVISIBLE

            if (localFile?.type == 1) {
                cvVideo?.layoutParams?.width = imageViewWidth
                cvVideo?.layoutParams?.height = imageViewHeight
                cvVideo?.radius = ScreenUtils.dp2px(8f).toFloat()
                cvVideo?.visibility = View.VISIBLE
                vvVideoPreview?.visibility = View.VISIBLE
                rlVideoBottom?.visibility = View.VISIBLE
                cvImage?.visibility = View.GONE

                // Playback starts both here and in playVideo once the video is prepared; the
                // completion listener starts it again, so the video loops.
                vvVideoPreview?.setVideoPath(localFile?.path)
                vvVideoPreview?.requestFocus()
                vvVideoPreview?.setOnPreparedListener { mediaPlayer: MediaPlayer ->
                    playVideo(mediaPlayer)
                }
                vvVideoPreview?.isFocusable = false
                vvVideoPreview?.setOnCompletionListener {
                    vvVideoPreview?.start()
                }
                vvVideoPreview?.start()

                // The duration is multiplied by 1000 so the seek bar's max shares the scale of the
                // positions the handler writes into it.
                val duration = localFile!!.duration * 1000
                sbVideoPreview?.max = duration.toInt()
                ivPlay?.setImageResource(R.mipmap.ic_template_preview_pause)
                tvPlayTime?.text = DateTimeUtils.formatDuration(0)
                tvTotalDuration?.text = DateTimeUtils.formatDuration(duration)
            } else {
                // The image card gets the computed size, and the picture is loaded through
                // ImageLoaderUtils with the same grey color resource passed twice; the video views
                // are removed with GONE.
                cvImage?.layoutParams?.width = imageViewWidth
                cvImage?.layoutParams?.height = imageViewHeight
                ivImagePreview?.let {
                    ImageLoaderUtils.loadRes(
                        it.context,
                        localFile?.path,
                        it,
                        R.color.color_9e9e9e,
                        R.color.color_9e9e9e
                    )
                }
                cvImage?.visibility = View.VISIBLE
                cvVideo?.visibility = View.GONE
                vvVideoPreview?.visibility = View.GONE
                rlVideoBottom?.visibility = View.GONE
            }
        }
    }

    fun setSelected(selected: Boolean) {
        this.selected = selected
    }

    fun setPosition(position: Int) {
        this.position = position
    }

    @SensorsDataInstrumented
    @Override
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // Dismiss runs first, stopping polling and playback; the listener then receives the stored
        // position, the new checked state and the file.
        dismiss()
        listener?.onItemSelected(position, isChecked, localFile)
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView) // 该 AOP 方法不可删除，否则点击事件数据将无法采集
    }

    @SensorsDataInstrumented
    @Override
    override fun onClick(v: View?) {
        // Tapping rlPreview closes the dialog, and the play icon toggles playback; any other id
        // only records the click.
        when (v?.id) {
            R.id.rl_preview -> {
                dismiss()
            }
            R.id.iv_play -> {
                togglePlayback()
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v) // 该 AOP 方法不可删除，否则点击事件数据将无法采集
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Only drags by the user seek; updates from the polling handler arrive with fromUser false
        // and are ignored.
        if (localFile == null) {
            return
        }
        if (fromUser) {
            seekTo(progress)
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    @SensorsDataInstrumented
    @Override
    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        SensorsDataAutoTrackHelper.trackViewOnClick(seekBar) // 该 AOP 方法不可删除，否则点击事件数据将无法采集
    }


    /**
     * Called once the video is prepared; it starts playback and kicks off the 500 ms progress
     * polling.
     */
    private fun playVideo(mediaPlayer: MediaPlayer) {
        var mp = mediaPlayer
        if (mp.isPlaying) {
            mp.stop()
            mp.release()
            mp = MediaPlayer()
        }
        mp.start()
        progressHandler.sendEmptyMessage(progressMessageId)
    }

    /**
     * Updates the label, the bar and the stored position together. The video itself seeks only
     * while playing; otherwise the stored position is applied when togglePlayback resumes.
     */
    private fun seekTo(time: Int) {
        if (localFile == null) {
            return
        }
        tvPlayTime?.text = DateTimeUtils.formatDuration(time.toLong())
        sbVideoPreview?.progress = time
        currentPosition = time
        if (vvVideoPreview?.isPlaying == true) {
            vvVideoPreview?.seekTo(time)
        }
    }

    /**
     * 切换播放或暂停状态
     */
    private fun togglePlayback() {
        // Pausing saves the position and stops polling. Resuming starts the video, seeks back to
        // the saved or dragged position and restarts polling. The icon is swapped in both cases to
        // show the next action.
        val videoView = vvVideoPreview ?: return
        if (videoView.isPlaying) {
            ivPlay?.setImageResource(R.mipmap.ic_template_preview_play)
            videoView.pause()
            currentPosition = vvVideoPreview?.currentPosition ?: 0
            progressHandler.removeMessages(progressMessageId)
        } else {
            ivPlay?.setImageResource(R.mipmap.ic_template_preview_pause)
            videoView.start()
            videoView.seekTo(currentPosition)
            progressHandler.sendEmptyMessage(progressMessageId)
        }
    }

    /**
     * Receives each checkbox change together with the position and file the dialog was given.
     */
    interface SelectListener {
        fun onItemSelected(position: Int, isSelected: Boolean, localFile: LocalFile?)
    }

    fun setListener(listener: SelectListener?) {
        this.listener = listener
    }
}
