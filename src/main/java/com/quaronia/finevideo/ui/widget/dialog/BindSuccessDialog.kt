/*
 * Displays a bind-success notice from its layout. No views are wired, so all it does is size and
 * centre its window.
 */
package com.quaronia.finevideo.ui.widget.dialog

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.quaronia.finevideo.R
import unnamed.ScreenUtils

/**
 * 绑定成功弹窗
 *
 */
class BindSuccessDialog(activity: Activity) : BaseDialog(activity) {

    override fun setupViews(view: View) {
    }

    override fun getLayoutId() = R.layout.dialog_bind_success
    override fun setupWindow() {
        val window = window
        // A bare ColorDrawable replaces the default window background, and the window is centred
        // at screen width minus 50dp with wrapped height.
        window?.setBackgroundDrawable(ColorDrawable())
        val layoutParams = window?.attributes
        layoutParams?.width = ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(50f)
        layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams?.gravity = Gravity.CENTER
        window?.attributes = layoutParams
    }

}
