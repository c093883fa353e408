/*
 * Shows a notice with a fixed layout whose only wiring is the tv_know view, which dismisses the
 * dialog; if that view is absent, no listener is attached.
 */
package com.quaronia.finevideo.ui.widget.dialog

import android.app.Activity
import android.view.View
import android.widget.TextView

import com.quaronia.finevideo.R

class UploadSelectMediaMaxDurationDailog(activity: Activity) :
    BaseDialog(activity) {

    override fun getLayoutId() = R.layout.dialog_upload_select_media_max_duration_layout

    override fun setupViews(view: View) {
        findViewById<TextView>(R.id.tv_know)?.let {
            it.setOnClickListener {
                dismiss()
            }
        }
    }
}
