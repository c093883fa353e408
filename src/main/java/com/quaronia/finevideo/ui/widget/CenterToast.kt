/*
 * A transparent, non-fading popup for centred text. showToast shows it, sets the text and posts a
 * dismiss on the text view after durationMillis, 3000 ms by default.
 */
package com.quaronia.finevideo.ui.widget

import android.content.Context
import android.graphics.Color
import android.view.View
import com.quaronia.finevideo.R
import com.quaronia.finevideo.databinding.DialogCenterToastBinding
import razerdp.basepopup.BasePopupWindow

class CenterToast(context: Context) : BasePopupWindow(context) {

    private lateinit var mBinding: DialogCenterToastBinding

    init {
        setContentView(createPopupById(R.layout.dialog_center_toast))
        setBackgroundColor(Color.TRANSPARENT)
        setPopupFadeEnable(false)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = DialogCenterToastBinding.bind(contentView)
    }

    /**
     * An already open popup is not dismissed first, and showPopupWindow is called regardless.
     */
    fun showToast(toastText: String, durationMillis: Long = 3000) {
        super.showPopupWindow()
        mBinding.tvCenterToast.text = toastText

        mBinding.tvCenterToast.postDelayed({
            dismiss()
        }, durationMillis)
    }
}
