package com.quaronia.finevideo.module.detail.face

import com.quaronia.finevideo.module.camera.FaceCameraActivity
import unnamed.StringCipher

suspend fun FaceDetailFragment.takePhotoClicked() {
    if (!checkCameraPermission()) return
    viewModel.showLoading(StringCipher.decrypt("", ""))
    FaceCameraActivity.start(this)
}
