/*
 * A two-button confirmation dialog with a title and button labels supplied by the caller. Each
 * button runs its optional listener with the clicked view, then dismisses.
 */
package com.quaronia.finevideo.ui.widget.dialog

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.quaronia.finevideo.R

class DraftTipDialog(
    activity: Activity,
    val title: String,
    private val leftBtn: String,
    private val rightBtn: String,
    private val leftListener: View.OnClickListener?,
    private val rightListener: View.OnClickListener?
) : BaseDialog(activity) {

    override fun setupViews(view: View) {
        // The !! lookups require the layout to contain these ids; a missing one throws during
        // setupViews.
        findViewById<TextView>(R.id.tv_title)!!.text = title
        findViewById<TextView>(R.id.tv_right)!!.text = rightBtn
        findViewById<TextView>(R.id.tv_left)!!.text = leftBtn

        // A null listener still dismisses, so either button always closes the dialog.
        findViewById<TextView>(R.id.tv_right)!!.setOnClickListener {
            rightListener?.onClick(it)
            dismiss()
        }

        findViewById<TextView>(R.id.tv_left)!!.setOnClickListener {
            leftListener?.onClick(it)
            dismiss()
        }
    }

    override fun getLayoutId() = R.layout.dialog_draft_tip_layout

}
