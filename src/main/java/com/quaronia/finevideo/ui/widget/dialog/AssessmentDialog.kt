/*
 * Shows a rating prompt with close, praise and feedback buttons on top of BaseDialog's setup. It
 * starts the header image's animation and logs a shown event when the views are built. Praise and
 * feedback forward the click to the optional listeners the caller assigned, log the choice, then
 * dismiss.
 */
package com.quaronia.finevideo.ui.widget.dialog

import android.app.Activity
import android.graphics.drawable.Animatable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.quaronia.finevideo.R
import unnamed.ScreenUtils
import unnamed.SensorsTracker

/**
 * 鼓励/吐槽 意见反馈 功能提示框
 */
class AssessmentDialog(
    activity: Activity
) : BaseDialog(activity) {
    /*** 赞我们 */
    var praiseListener: View.OnClickListener? = null

    /*** 反馈 */
    var feedbackListener: View.OnClickListener? = null

    override fun getLayoutId() = R.layout.layout_dialog_scope_info

    override fun setupViews(contentView: View) {
        // Each of these ids must exist in layout_dialog_scope_info, and iv_heard's drawable must
        // be Animatable, or these lines throw.
        findViewById<ImageView>(R.id.tv_cancel)!!.setOnClickListener { onCloseClick(it) }
        findViewById<TextView>(R.id.tv_mark)!!.setOnClickListener { onPraiseClick(it) }
        findViewById<TextView>(R.id.tv_feedback)!!.setOnClickListener { onFeedbackClick(it) }
        (findViewById<ImageView>(R.id.iv_heard)!!.drawable as Animatable).start()
        SensorsTracker.trackPopupShown(
            "鼓励/吐槽弹窗",
            "设置页"
        )
    }

    /**
     * BaseDialog.setupWindow reads this as the window's y, so the negative value moves the centred
     * dialog 55 dp up.
     */
    override val yOffset: Int
        get() = ScreenUtils.dpToPx(-55f)

    private fun onPraiseClick(view: View) {
        praiseListener?.onClick(view)
        SensorsTracker.trackPopupClick(
            "鼓励/吐槽弹窗",
            "鼓励按钮",
            null
        )
        dismiss()
    }

    private fun onCloseClick(view: View) {
        dismiss()
        SensorsTracker.trackPopupClick(
            "鼓励/吐槽弹窗",
            "关闭按钮",
            null
        )
    }

    private fun onFeedbackClick(view: View) {
        feedbackListener?.onClick(view)
        SensorsTracker.trackPopupClick(
            "鼓励/吐槽弹窗",
            "吐槽按钮",
            null
        )
        dismiss()
    }
}
