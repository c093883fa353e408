/*
 * Loading popup that cannot be closed by an outside tap or the back key, so the caller must
 * dismiss it. A spinning image runs while it is shown. The animator is built once the content view
 * exists, started in onBeforeShow and cancelled in onBeforeDismiss.
 */
package com.quaronia.finevideo.ui.widget.dialog

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.animation.LinearInterpolator
import com.quaronia.finevideo.R
import com.quaronia.finevideo.databinding.DialogBabyPredictLoadingBinding
import razerdp.basepopup.BasePopupWindow
import unnamed.SensorsTracker

/**
 * 宝宝预测 等待弹窗
 */
class BabyPredictLoadingDialog(
    context: Context,
) : BasePopupWindow(context) {
    private var rotationAnimator: ObjectAnimator? = null

    private lateinit var binding: DialogBabyPredictLoadingBinding

    init {
        contentView = createPopupById(R.layout.dialog_baby_predict_loading)
        setBackgroundColor(Color.TRANSPARENT)
        setOutSideDismiss(false)
        setBackPressEnable(false)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogBabyPredictLoadingBinding.bind(contentView)
        // One full turn per 1000 ms, linear and restarting forever, so the image spins at a
        // constant speed until cancelled.
        rotationAnimator = ObjectAnimator.ofFloat(binding.ivLoading, "rotation", 0f, 360f).apply {
            duration = 1000
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            interpolator = LinearInterpolator()
        }
    }

    override fun onBeforeShow(): Boolean {
        SensorsTracker.trackPopupShown("上传正脸照提示弹窗", "新人流程合成视频完成进入")
        // Uses ?. because the animator stays null until onViewCreated runs.
        rotationAnimator?.start()
        return super.onBeforeShow()
    }

    override fun onBeforeDismiss(): Boolean {
        rotationAnimator?.cancel()
        return super.onBeforeDismiss()
    }
}
