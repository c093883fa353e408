/*
 * Loading dialog with a custom layout, a looping animation on an image and an optional message.
 * Show and dismiss do nothing while the host Activity is finishing or destroyed. onCreate runs
 * during the first show and starts the animation, dismiss stops it, and a later show finds the
 * view and starts it again. showText, canCancel and canCancelOnTouch are applied on each show, so
 * changes take effect from the next one.
 */
package com.quaronia.finevideo.ui.widget

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import com.quaronia.finevideo.R
import unnamed.Logger

class LoadingDialog @JvmOverloads constructor(
    context: Context,
    theme: Int = R.style.LoadingDialog
) :
    ProgressDialog(context, theme) {
    private var gifFromResource: ImageView? = null
    private var showTextView: TextView? = null
    var showText: String? = null
    var canCancel: Boolean = false
    var canCancelOnTouch: Boolean = false

    override fun dismiss() {
        if (context is Activity && ((context as Activity).isFinishing || (context as Activity).isDestroyed)) {
            return
        }
        gifFromResource?.clearAnimation()
        // Set to null so the next dismiss does not clear the animation again. show() finds the
        // view again and restarts the animation when the dialog is shown again.
        gifFromResource = null
        super.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_loading_dialog)
        showTextView = findViewById(R.id.tv_loading_dialog)
        // The animated view's id comes from a different R class than the layout's other ids.
        gifFromResource = findViewById(com.dalnoto.mpx.R.id.gv_dialog_process)
        val window = window
        if (window != null) {
            // Both window dimensions wrap the layout's content.
            val layoutParams = window.attributes
            run {
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            window.attributes = layoutParams
        }

        val anim = AnimationUtils.loadAnimation(context, R.anim.anim_loading)
        anim.interpolator = LinearInterpolator()
        gifFromResource?.startAnimation(anim)
    }

    /**
     * Before the first show the view is not yet found, so this only logs; showText is what show
     * applies.
     */
    fun setShowTextViewStr(str: String?) {
        if (str != null) {
            Logger.info(str)
            showTextView?.text = str
        }
    }

    override fun show() {
        if (context is Activity && ((context as Activity).isFinishing || (context as Activity).isDestroyed)) {
            return
        }
        super.show()
        // On the first show onCreate has just set this, so the animation is not started twice.
        if (gifFromResource == null) {
            gifFromResource = findViewById(com.dalnoto.mpx.R.id.gv_dialog_process)
            val anim = AnimationUtils.loadAnimation(context, R.anim.anim_loading)
            anim.interpolator = LinearInterpolator()
            gifFromResource?.startAnimation(anim)
        }
        setCancelable(canCancel)
        setCanceledOnTouchOutside(canCancelOnTouch)
        if (showTextView == null) {
            showTextView = findViewById<TextView>(R.id.tv_loading_dialog)
        }
        // An empty showText keeps the view's current text.
        if (showTextView != null && !TextUtils.isEmpty(showText)) {
            showTextView?.text = showText
        }
    }
}
