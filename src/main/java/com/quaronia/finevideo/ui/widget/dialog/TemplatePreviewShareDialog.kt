/*
 * A bottom popup of share buttons that slides up when shown and down when dismissed. The
 * constructor inflates the layout, which triggers onViewCreated to create the binding, then wires
 * every button to onClick. Each button passes its own fixed numeric target code to the
 * ShareListener, logs an analytics click naming the choice, and closes the popup. Showing the
 * popup logs a popup-shown event first.
 */
package com.quaronia.finevideo.ui.widget.dialog

import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig
import android.content.Context
import android.view.View
import android.view.animation.Animation

import com.quaronia.finevideo.R
import com.quaronia.finevideo.databinding.DialogTemplatePreviewShareBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import razerdp.basepopup.BasePopupWindow

import unnamed.SensorsTracker

/**
 * Description：模板预览-分享弹窗
 */
class TemplatePreviewShareDialog(context: Context, private val listener: ShareListener?) :
    BasePopupWindow(context), View.OnClickListener {

    /**
     * Assigned in onViewCreated during setContentView; as a lateinit property, reading it earlier
     * would throw.
     */
    private lateinit var binding: DialogTemplatePreviewShareBinding

    init {
        // The content view is inflated here and passed to onViewCreated, which creates the binding before
        // the listeners below are attached to it.
        setContentView(createPopupById(R.layout.dialog_template_preview_share))
        // Lets the popup extend over the navigation bar.
        setOverlayNavigationBar(true)

        with(binding) {
            tvShareDouyin.setOnClickListener(this@TemplatePreviewShareDialog)
            tvShareKuaishou.setOnClickListener(this@TemplatePreviewShareDialog)
            tvShareWechat.setOnClickListener(this@TemplatePreviewShareDialog)
            tvSharePyq.setOnClickListener(this@TemplatePreviewShareDialog)
            tvShareQq.setOnClickListener(this@TemplatePreviewShareDialog)
            tvShareMore.setOnClickListener(this@TemplatePreviewShareDialog)
        }
    }

    /**
     * Logs the share popup as shown with the current track info, then returns the base class's
     * result unchanged.
     */
    override fun onBeforeShow(): Boolean {
        // 埋点
        with(SensorsTracker) {
            trackPopupShownWithTemplate("分享弹窗", "", currentTrackInfo)
        }
        return super.onBeforeShow()
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogTemplatePreviewShareBinding.bind(contentView)
    }

    /**
     * Slides out toward the bottom; it is built with toShow(), the same call the show animation
     * uses.
     */
    override fun onCreateDismissAnimation(): Animation {
        return  AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_BOTTOM).toShow()
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM).toShow()
    }

    @SensorsDataInstrumented
    @Override
    override fun onClick(v: View?) {
        // Each id maps to a fixed target code for the listener, plus a click event labelled with
        // the button's name; with a null listener, the event is still logged.
        when(v?.id) {
            R.id.tv_share_douyin -> {
                // 抖音
                listener?.onShareTarget(2003)
                SensorsTracker.trackPayPopupClick("分享弹窗", "抖音", null, "", SensorsTracker.currentTrackInfo)
            }
            R.id.tv_share_kuaishou -> {
                // 快手
                listener?.onShareTarget(2004)
                SensorsTracker.trackPayPopupClick("分享弹窗", "快手", null, "", SensorsTracker.currentTrackInfo)
            }
            R.id.tv_share_wechat -> {
                // 微信
                listener?.onShareTarget(2001)
                SensorsTracker.trackPayPopupClick("分享弹窗", "微信", null, "", SensorsTracker.currentTrackInfo)
            }
            R.id.tv_share_pyq -> {
                // 朋友圈
                listener?.onShareTarget(2002)
                SensorsTracker.trackPayPopupClick("分享弹窗", "朋友圈", null, "", SensorsTracker.currentTrackInfo)
            }
            R.id.tv_share_qq -> {
                // QQ
                listener?.onShareTarget(2005)
                SensorsTracker.trackPayPopupClick("分享弹窗", "QQ", null, "", SensorsTracker.currentTrackInfo)
            }
            R.id.tv_share_more -> {
                // 更多
                listener?.onShareTarget(2008)
                SensorsTracker.trackPayPopupClick("分享弹窗", "更多", null, "", SensorsTracker.currentTrackInfo)
            }
        }
        // Any click, including one with an unmatched id, closes the popup after the listener call.
        dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(v) // 该 AOP 方法不可删除，否则点击事件数据将无法采集
    }

    /**
     * Implemented by the caller to act on the chosen target code.
     */
    interface ShareListener {
        fun onShareTarget(shareTarget: Int)
    }
}
