package com.quaronia.finevideo.module.main.specialeffects

import android.app.Activity
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.quaronia.finevideo.R
import com.quaronia.finevideo.databinding.DialogSpecialEffectNewUserGuideBinding
import com.quaronia.finevideo.module.main.specialeffects.bean.SpecialEffectGuidePosition

import razerdp.basepopup.BasePopupWindow

import unnamed.ImageLoaderUtils
import unnamed.SensorsTracker
import unnamed.StringCipher

class SpecialEffectNewUserGuideDialog(
    private val activity: Activity,
    private val pos: SpecialEffectGuidePosition,
    val onHighLightClickListener: () -> Unit
) : BasePopupWindow(activity) {

    private lateinit var binding: DialogSpecialEffectNewUserGuideBinding

    init {
        setContentView(createPopupById(R.layout.dialog_special_effect_new_user_guide))
        setBackPressEnable(false)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        SensorsTracker.trackPopupShown(pageName, "")
        binding = DialogSpecialEffectNewUserGuideBinding.bind(contentView)
        binding.apply {
            ImageLoaderUtils.loadWebpRounded(activity, pos.imageUrl, ivImage, 5)
            // Place the highlighted image over the position it occupies on the underlying screen
            ivImage.layoutParams = (ivImage.layoutParams as ConstraintLayout.LayoutParams).apply {
                width = pos.width
                height = pos.height
                marginStart = pos.left
                topMargin = pos.top
            }
            ivImage.setOnClickListener {
                SensorsTracker.trackPopupClickDetail(
                    pageName,
                    StringCipher.decrypt("", ""),
                    null,
                    null
                )
                onHighLightClickListener.invoke()
                dismiss()
            }
            ivJump.setOnClickListener {
                SensorsTracker.trackPopupClickDetail(
                    pageName,
                    StringCipher.decrypt("", ""),
                    null,
                    null
                )
                onHighLightClickListener.invoke()
                dismiss()
            }
            ivClose.setOnClickListener {
                SensorsTracker.trackPopupClickDetail(
                    pageName,
                    StringCipher.decrypt("", ""),
                    null,
                    null
                )
                dismiss()
            }
        }
    }

    companion object {
        private val pageName = StringCipher.decrypt(
            "",
            ""
        )
    }

}
