package com.quaronia.finevideo.module.detail.face

import com.quaronia.finevideo.module.camera.FaceCameraActivity
import unnamed.StringCipher

suspend fun FaceDetailFragment.takePhotoClicked() {
    if (!cameraPermissionGranted()) return
    vm.trackEvent(StringCipher.decrypt("", ""))
    FaceCameraActivity.start(this)
}
