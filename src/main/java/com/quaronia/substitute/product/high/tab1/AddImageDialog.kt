package com.quaronia.substitute.product.high.tab1

import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig
import android.app.Activity
import android.view.View
import android.view.animation.Animation

import com.quaronia.substitute.R
import com.quaronia.substitute.databinding.HighDialogTab1AddImageBinding

import razerdp.basepopup.BasePopupWindow


class AddImageDialog(
    val activity: Activity,
    val listener: OnImageSourceListener?,
) : BasePopupWindow(activity) {

    private lateinit var mBinding: HighDialogTab1AddImageBinding

    init {
        // mBinding is only assigned in onViewCreated, so this call must come before the listeners below;
        // otherwise reading the lateinit binding throws.
        setContentView(createPopupById(R.layout.high_dialog_tab1_add_image))
        setOverlayNavigationBar(true)
        // Each choice reports to the listener first and then calls dismiss, so the listener runs even
        // though the listener itself may be null.
        mBinding.tvChoosePhoto.setOnClickListener {
            listener?.onChooseFromAlbum()
            dismiss()
        }
        mBinding.tvTakePicture.setOnClickListener {
            listener?.onTakePicture()
            dismiss()
        }
        mBinding.ivClose.setOnClickListener {
            dismiss()
        }
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = HighDialogTab1AddImageBinding.bind(contentView)
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_BOTTOM).toShow()
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM).toShow()
    }

    /**
     * Implemented by the hosting activity to learn which image source the user picked.
     */
    interface OnImageSourceListener {
        fun onChooseFromAlbum()
        fun onTakePicture()
    }
}
