/*
 * A transparent, non-fading popup that shows one line of text and closes itself after a delay. The
 * binding is created in onViewCreated, and showToast then shows the popup, fills in the text and
 * schedules the dismissal.
 */
package com.quaronia.finevideo.ui.widget

import android.content.Context
import android.graphics.Color
import android.view.View
import com.quaronia.finevideo.R
import com.quaronia.finevideo.databinding.DialogBabyPredictToastBinding
import razerdp.basepopup.BasePopupWindow

class BabyPredictToast(context: Context) : BasePopupWindow(context) {
    /**
     * Declared lateinit, so reading it before onViewCreated has run throws.
     */
    private lateinit var mBinding: DialogBabyPredictToastBinding

    init {
        setContentView(createPopupById(R.layout.dialog_baby_predict_toast))
        setBackgroundColor(Color.TRANSPARENT)
        setPopupFadeEnable(false)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = DialogBabyPredictToastBinding.bind(contentView)
    }

    /**
     * The toast text is set only after the popup is shown, and it hides itself after durationMillis
     * milliseconds, 3000 by default.
     */
    fun showToast(toastText: String, durationMillis: Long = 3000) {
        // An open popup is dismissed first, so the new call shows it again from the start.
        if (isShowing()) {
            dismiss()
        }

        super.showPopupWindow()
        mBinding.tvToast.text = toastText

        mBinding.tvToast.postDelayed({
            dismiss()
        }, durationMillis)
    }
}
