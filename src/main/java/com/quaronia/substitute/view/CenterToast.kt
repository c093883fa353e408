package com.quaronia.substitute.view

import android.content.Context
import android.graphics.Color
import android.view.View

import com.quaronia.substitute.R
import com.quaronia.substitute.databinding.SubstituteDialogCenterToastBinding

import razerdp.basepopup.BasePopupWindow

class CenterToast(context: Context) : BasePopupWindow(context) {
    /**
     * This is assigned only in onViewCreated. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: SubstituteDialogCenterToastBinding

    init {
        setContentView(createPopupById(R.layout.substitute_dialog_center_toast))
        setBackgroundColor(Color.TRANSPARENT)
        setPopupFadeEnable(false)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = SubstituteDialogCenterToastBinding.bind(contentView)
    }

    /**
     * showMS is in milliseconds, with a default of 3000.
     */
    fun showToast(toastText: String, showMS: Long = 3000) {
        super.showPopupWindow()
        mBinding.apply {
            tvCenterToast.text = toastText
            // Each call schedules its own delayed dismiss. Earlier pending callbacks are not
            // cancelled, so a toast shown soon after another may be closed by the older timer.
            tvCenterToast.postDelayed({
                this@CenterToast.dismiss()
            }, showMS)
        }
    }
}
