package com.quaronia.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * Asks whether to leave a substitute UI; onExit runs when the user confirms. A dialog that the
 * system re-creates has no onExit and finishes its activity, as its callers' onExit does.
 */
class SubstituteExitAppDialog(private val onExit: (() -> Unit)? = null) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage("确定要退出吗？")
            .setPositiveButton("退出") { _, _ -> onExit?.invoke() ?: requireActivity().finish() }
            .setNegativeButton("取消", null)
            .create()
}
