package com.quaronia.finevideo.module.detail.face

import unnamed.StringCipher
import unnamed.ToastUtils2

private class OnFirstUserVisibleAction(
    private val fragment: FaceDetailFragment,
) : () -> Unit {
    override fun invoke() {
        val vm = fragment.viewModel
        val previewFile = vm.hasLocalFace()
        if (previewFile) {
            fragment.gotoMakingPage()
            return
        }
        if (vm.isMultiTemplate()) {
            ToastUtils2.showToast(
                StringCipher.decrypt(
                    "",
                    "",
                ),
                fragment.requireContext()
            )
            return
        }
        fragment.showAddPortraitDialog()
    }
}
