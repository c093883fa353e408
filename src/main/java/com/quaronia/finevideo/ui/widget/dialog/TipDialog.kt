package com.quaronia.finevideo.ui.widget.dialog

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.quaronia.finevideo.R

import unnamed.ScreenUtils

/**
 * Title and content are fixed at construction; the optional confirmListener may be set any time
 * before the confirm button is clicked.
 */
class TipDialog (activity: Activity,val title:String,val content:String): BaseDialog(activity) {
    var confirmListener:View.OnClickListener?=null
    override fun getYOffset(): Int {
        return ScreenUtils.dpToPx(-70f)
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_tip_layout
    }

    override fun setupViews(view: View) {
        findViewById<TextView>(R.id.tv_title)!!.text=title
        findViewById<TextView>(R.id.tv_content)!!.text=content
        // The listener runs before dismiss, so it still sees the dialog showing; a null listener
        // just closes the dialog.
        findViewById<TextView>(R.id.tv_confirm)!!.setOnClickListener {
            confirmListener?.onClick(it)
            dismiss() }
        findViewById<ImageView>(R.id.tv_cancel)!!.setOnClickListener { dismiss() }
    }
}
