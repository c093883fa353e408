/*
 * Shows a retention popup that offers open VIP, watch an ad to unlock, or close, above a preview
 * of either a local file or a template. Each companion launcher builds the popup with one of
 * localFilePath or templateInfo and shows it. onBeforeShow logs the show event and calls
 * loadContent, which picks the image view or the video view. Each button calls its listener
 * method, sends a click event under the same popup name and dismisses. onBeforeDismiss then pauses
 * the video and calls listener.onDismiss, so onDismiss follows whichever button callback ran.
 */
package com.quaronia.finevideo.ui.widget.dialog

import android.content.Context
import android.view.View
import com.aliyun.vodplayer.media.AliyunPlayAuth
import com.quaronia.finevideo.R
import com.quaronia.finevideo.databinding.DialogExitVipWithTryTimesBinding
import com.quaronia.finevideo.http.RetrofitHelper
import com.quaronia.finevideo.http.bean.PlayRequest
import com.quaronia.finevideo.http.bean.PlayResponse
import com.quaronia.finevideo.http.bean.VideoDetailResponse
import com.quaronia.finevideo.module.aieffect.consts.NiceTemplateType
import com.quaronia.finevideo.mvp.model.bean.HttpResult
import razerdp.basepopup.BasePopupWindow
import unnamed.HttpCallback
import unnamed.ImageLoaderUtils
import unnamed.SensorsTracker
import unnamed.TemplateTypes
import unnamed.isNotNullOrEmpty

/**
 * 素材挽留弹窗：开通会员、看广告解锁或关闭
 */
class ExitVipWithTryTimesDialog private constructor(
    context: Context?,
    private val templateInfo: VideoDetailResponse? = null,
    private val localFilePath: String? = null,
    private val listener: AdListener?
) : BasePopupWindow(context) {

    /**
     * Assigned in the onViewCreated override below, not here. The init block reads it, so reading it before
     * onViewCreated has run throws UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: DialogExitVipWithTryTimesBinding

    init {
        // The listeners below read mBinding, so they are attached only after this call, during
        // which onViewCreated assigns the binding.
        setContentView(createPopupById(R.layout.dialog_exit_vip_with_try_times))
        // 弹窗行为配置
        setOverlayNavigationBar(true)
        // Outside taps and Back are both ignored, so the user can leave the popup only through its
        // three buttons.
        setOutSideDismiss(false)
        setBackPressEnable(false)
        mBinding.apply {
            // Here the listener runs before the click is tracked; the watch-ad button does the
            // reverse.
            tvConfirm.setOnClickListener {
                listener?.onConfirm()
                SensorsTracker.trackPopupClickWithTemplate(
                    "素材挽留弹窗",
                    "",
                    "开通会员",
                    SensorsTracker.currentTrackInfo
                )
                dismiss()
            }
            // Tracking happens before onWatchAd here, so the event is sent even if the listener
            // throws.
            tvBtnWatchAd.setOnClickListener {
                SensorsTracker.trackPopupClickWithTemplate(
                    "素材挽留弹窗",
                    "",
                    "看广告解锁",
                    SensorsTracker.currentTrackInfo
                )
                listener?.onWatchAd()
                dismiss()
            }
            ivClose.setOnClickListener {
                listener?.onClose()
                SensorsTracker.trackPopupClickWithTemplate(
                    "素材挽留弹窗",
                    "",
                    "关闭",
                    SensorsTracker.currentTrackInfo
                )
                dismiss()
            }
        }
    }

    /**
     * A non-empty local path takes priority over templateInfo. The choice between image and video
     * is a case-sensitive suffix test. For example, "a.webp" goes to the image view, while "a.PNG"
     * or "a.jpeg" goes to the video player.
     */
    private fun loadContent() {
        if (isNotNullOrEmpty(localFilePath)) {
            if (localFilePath!!.endsWith("jpg") || localFilePath.endsWith("png") || localFilePath.endsWith(
                    "webp"
                )
            ) {
                mBinding.ivTemplateExample.visibility = View.VISIBLE
                ImageLoaderUtils.loadWebpRounded(
                    context,
                    localFilePath,
                    mBinding.ivTemplateExample,
                    8
                )
            } else {
                mBinding.videoView.visibility = View.VISIBLE
                mBinding.videoView.setAutoPlay(true)
                mBinding.videoView.prepare(localFilePath)
            }
            // Returning here means templateInfo is never consulted when a local file was given.
            return
        }
        if (templateInfo == null) return
        // Only the IMAGE_TC_MATTING type shows the static cover. Every other resolved type streams
        // the template's video.
        if (TemplateTypes.resolveType(templateInfo.templateType, templateInfo.videoType) == NiceTemplateType.IMAGE_TC_MATTING) {
            mBinding.ivTemplateExample.visibility = View.VISIBLE
            ImageLoaderUtils.loadWebpRounded(
                context,
                templateInfo.coverUrl,
                mBinding.ivTemplateExample,
                8
            )
        } else {
            // The video view becomes visible before the play auth arrives, so it shows empty until
            // prepareWithAuth runs or if the request fails.
            mBinding.videoView.visibility = View.VISIBLE
            RetrofitHelper.postRequest(
                "nice-finevideo-service/api/alivod/play_auth/get",
                PlayRequest(templateInfo.videoId.orEmpty(), templateInfo.id, 1),
                object : HttpCallback<HttpResult<PlayResponse>>() {
                    override fun onSuccess(data: HttpResult<PlayResponse>) {
                        // An empty playAuth leaves the view visible but unprepared, with nothing
                        // played.
                        if (isNotNullOrEmpty(data.data.playAuth)) {
                            mBinding.videoView.visibility = View.VISIBLE
                            val builder = AliyunPlayAuth.AliyunPlayAuthBuilder()
                            // The vid comes from the captured templateInfo, not from the response,
                            // so it matches the id sent in the request.
                            builder.setVid(templateInfo.videoId)
                            builder.setPlayAuth(data.data.playAuth)
                            mBinding.videoView.setAutoPlay(true)
                            mBinding.videoView.prepareWithAuth(builder.build())
                        }
                    }
                })
        }
    }


    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = DialogExitVipWithTryTimesBinding.bind(contentView)
    }

    override fun onBeforeDismiss(): Boolean {
        // The video is paused before the listener is told, so playback stops even if onDismiss
        // opens other screens.
        mBinding.videoView.pauseIfPlaying()
        listener?.onDismiss()
        return super.onBeforeDismiss()
    }

    override fun onBeforeShow(): Boolean {
        SensorsTracker.trackPopupShownWithTemplate(
            "素材挽留弹窗",
            "",
            SensorsTracker.currentTrackInfo
        )
        // Content loads on every show. Each launcher creates a fresh instance, so this normally
        // runs once per popup.
        loadContent()
        return super.onBeforeShow()
    }


    /** The popup's buttons: open VIP, watch an ad to unlock, close; and its dismissal. */
    interface AdListener {
        fun onConfirm()
        fun onWatchAd()
        fun onClose()
        fun onDismiss()
    }

    /**
     * The constructor is private, so these two functions are the only way to create the popup, and
     * each sets exactly one content source.
     */
    companion object TemplateDialogLauncher {
        /**
         * 以模板信息展示挽留弹窗
         */
        fun showTemplate(context: Context, template: VideoDetailResponse, listener: AdListener) {
            val dialog = ExitVipWithTryTimesDialog(context, template, null, listener)
            dialog.showPopupWindow()
        }

        /**
         * 以本地文件展示挽留弹窗
         */
        fun showLocalFile(context: Context, localFilePath: String, listener: AdListener) {
            val dialog =
                ExitVipWithTryTimesDialog(context, null, localFilePath = localFilePath, listener)
            dialog.showPopupWindow()
        }
    }
}
