/*
 * Shows a popup that cannot be cancelled by the user, with a progress bar and a tip image while a
 * template ad loads. Showing it runs onBeforeShow, which starts a ValueAnimator moving the bar
 * from 1000 to its max. onViewCreated must have bound the view first, and when useAnotherTipImg is
 * set it also swaps the tip image. With autoDismiss the run lasts 1000 ms and ends in finish,
 * which dismisses the popup and fires autoDismissListener. Without autoDismiss the run lasts 5000
 * ms and waits at max for a caller's finish.
 */
package com.quaronia.finevideo.module.adloading

import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.ScaleConfig
import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import com.quaronia.finevideo.R
import com.quaronia.finevideo.databinding.DialogTemplateAdLoadingAnimationBinding
import razerdp.basepopup.BasePopupWindow

class TemplateAdLoadingAnimationDialog(
    context: Context,
    val autoDismiss: Boolean = false,
    var autoDismissListener: Function0<Unit>? = null,
    val useAnotherTipImg: Boolean = false
) : BasePopupWindow(context) {

    private lateinit var binding: DialogTemplateAdLoadingAnimationBinding
    private var animator: ValueAnimator? = null

    init {
        setContentView(createPopupById(R.layout.dialog_template_ad_loading_animation))
        // Outside taps, outside touches and the back key are all disabled, so only finish or a
        // direct dismiss closes the popup.
        setOutSideDismiss(false)
        setOutSideTouchable(false)
        setBackPressEnable(false)
        setOverlayNavigationBar(true)
    }

    override fun onBeforeShow(): Boolean {
        // Restarts the bar on every show, so showing the same instance again begins from 1000.
        startProgressAnimation()
        return super.onBeforeShow()
    }

    fun startProgressAnimation() {
        animator?.cancel()
        // The bar animates from 1000 up to the bar's max. This reads binding, so it must run only
        // after onViewCreated has bound the view; otherwise the lateinit access throws.
        animator = ValueAnimator.ofInt(1000, binding.pbProgress.max).apply {
            // Example: autoDismiss true gives a 1000 ms run ending in finish(); false gives a 5000
            // ms run and leaves the popup open.
            duration = if (autoDismiss) {
                SHORT_DURATION_MS
            } else {
                LONG_DURATION_MS
            }
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener {
                binding.pbProgress.progress = it.animatedValue as Int
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    if (autoDismiss) {
                        finish()
                    }
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
            start()
        }
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        binding = DialogTemplateAdLoadingAnimationBinding.bind(view)
        // The default tip image comes from the layout and is replaced only when this flag is true.
        if (useAnotherTipImg) {
            binding.ivImgTip.setImageResource(R.mipmap.img_dialog_template_ad_loading_animation_tip_2)
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        // Keeps the update listener from writing to the bar after the popup is gone; the null
        // leaves nothing for the next start to cancel.
        animator?.cancel()
        animator = null
    }

    /** Stops the progress, optionally fills the bar, dismisses and notifies the listener once. */
    fun finish(fillProgress: Boolean = false) {
        animator?.cancel()
        if (fillProgress) {
            binding.pbProgress.progress = binding.pbProgress.max
        }
        dismiss()
        autoDismissListener?.invoke()
        // The listener is cleared after its call, so a later finish can still dismiss but will not
        // notify twice.
        autoDismissListener = null
    }

    override fun onCreateShowAnimation(): Animation {
        // The popup appears with a scale animation from its center.
        return AnimationHelper.asAnimation().withScale(ScaleConfig.CENTER).toShow()
    }

    companion object {
        const val SHORT_DURATION_MS = 1000L
        const val LONG_DURATION_MS = 5000L
    }
}
