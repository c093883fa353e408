/*
 * Shows a popup before a permission request that explains why the permission is needed. Its single
 * button runs the caller's listener and then closes the popup. Creating the popup also stores a
 * persisted flag recording that it has been shown.
 */
package com.quaronia.substitute.common.permission

import android.content.Context
import android.view.View
import com.quaronia.substitute.R
import com.quaronia.substitute.databinding.DialogPermissionPreTipsBinding
import razerdp.basepopup.BasePopupWindow
import unnamed.MmkvStore

/**
 * 权限使用提示对话框
 *
 * 在申请权限之前展示权限使用提示。
 *
 */
class PermissionPreTipsDialog(
    context: Context,
    private val onBtnKnownClickListener: () -> Unit,
    private val tipText: String = ""
) : BasePopupWindow(context) {

    private lateinit var binding: DialogPermissionPreTipsBinding

    init {
        setContentView(createPopupById(R.layout.dialog_permission_pre_tips))
        // 记录已显示过权限提示对话框
        MmkvStore.putBoolean("hasShownPermissionPreTipsDialog", true)
        setOutSideDismiss(false)
        // With back presses and outside taps both disabled, the user can close the popup only with
        // the button.
        setBackPressEnable(false)
        setOverlayNavigationBar(true)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogPermissionPreTipsBinding.bind(contentView)

        binding.tvBtnKnown.setOnClickListener {
            // The listener runs before dismiss(), so any follow-up request it starts begins while
            // the popup is still on screen.
            onBtnKnownClickListener()
            dismiss()
        }

        // An empty tipText keeps the layout's default description.
        if (tipText.isNotEmpty()){
            binding.tvDescription.text = tipText
        }
    }

    companion object LAUNCHER {
        fun show(
            context: Context,
            tipText: String = "",
            listener: () -> Unit
        ) {
            PermissionPreTipsDialog(context, listener, tipText = tipText).showPopupWindow()
        }
    }
}
