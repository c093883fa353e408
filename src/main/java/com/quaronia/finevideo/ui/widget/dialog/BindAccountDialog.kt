/*
 * Shows a prompt, which the user can't cancel, asking them to bind an account. Confirm opens the
 * login screen, and an optional close button runs the caller's cancel callback. Both actions first
 * check that the host activity is still alive.
 */
package com.quaronia.finevideo.ui.widget.dialog

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.text.Html
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.quaronia.base.R
import com.quaronia.finevideo.ui.activity.LoginActivity
import unnamed.MmkvStore
import unnamed.ScreenUtils

class BindAccountDialog(
    activity: Activity,
    private val onClickCancel: (() -> Unit)? = null
) : BaseDialog(activity) {

    override fun setupViews(view: View) {
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        withAutoDismiss(false)
        // A stored flag decides whether the close button is shown. When nothing is stored it stays
        // hidden, so the user can only go on to login.
        val showBindAccountCancel = MmkvStore.getBooleanOrDefault("showBindAccountCancel", false)
        findViewById<TextView>(R.id.tv_content)?.text =
            Html.fromHtml("账户绑定成功后，可在其他设备用该账户<font color=\"#FF7D00\">享受权益 </font>哦")

        findViewById<TextView>(com.quaronia.finevideo.R.id.dialog_close_btn)?.visibility = if (showBindAccountCancel) {
            View.VISIBLE
        } else {
            View.GONE
        }
        withCommitListener {
            // This listener only launches the login screen; it does not dismiss the dialog itself.
            if (activity.isDestroyed.not() && activity.isFinishing.not()) {
                LoginActivity.launcher.start(activity)
            }
        }

        withCloseCallback {
            // If the activity is destroyed or finishing, neither the callback nor the dismiss
            // runs.
            if (activity.isDestroyed.not() && activity.isFinishing.not()) {
                this.onClickCancel?.invoke()
                dismiss()
            }
        }

    }

    override fun getLayoutId() = com.quaronia.finevideo.R.layout.dialog_bind_account
    override fun setupWindow() {
        val window = window
        window?.setBackgroundDrawable(ColorDrawable())
        val layoutParams = window?.attributes
        // The width leaves 50dp of total margin. For example, on a 1080px-wide screen at density 3
        // it is 1080 - 150 = 930px.
        layoutParams?.width = ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(50f)
        layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams?.gravity = Gravity.CENTER
        window?.attributes = layoutParams
    }


}
