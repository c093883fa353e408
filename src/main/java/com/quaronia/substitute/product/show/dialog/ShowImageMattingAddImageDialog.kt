package com.quaronia.substitute.product.show.dialog

import android.app.Activity
import android.view.View
import android.view.animation.Animation
import com.quaronia.substitute.R
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

/**
 * Bottom sheet of the Show matting detail screen: take a picture or choose a photo for the
 * cut-out; each choice tells the listener and closes the sheet.
 */
class ShowImageMattingAddImageDialog(
    activity: Activity,
    private val listener: DialogActionListener?,
) : BasePopupWindow(activity) {

    init {
        setContentView(createPopupById(R.layout.show_dialog_image_matting_add_image))
        setOverlayNavigationBar(true)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        contentView.findViewById<View>(R.id.tv_take_picture).setOnClickListener {
            listener?.onTakePicture()
            dismiss()
        }
        contentView.findViewById<View>(R.id.tv_choose_photo).setOnClickListener {
            listener?.onChoosePhoto()
            dismiss()
        }
        contentView.findViewById<View>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
    }

    fun show() = showPopupWindow()

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM).toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_BOTTOM).toShow()
    }

    interface DialogActionListener {
        fun onTakePicture()
        fun onChoosePhoto()
    }
}
