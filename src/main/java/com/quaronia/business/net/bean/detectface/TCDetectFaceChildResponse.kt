package com.quaronia.business.net.bean.detectface

import androidx.annotation.Keep
import com.quaronia.business.net.bean.TCVisualError

/**
 * The face, size and version fields are nullable since an error reply may carry only RequestId and
 * Error.
 */
@Keep
data class TCDetectFaceChildResponse(
    val FaceInfos: List<TCDetectFaceInfo>?,
    val FaceModelVersion: String?,
    val ImageHeight: Int?,
    val ImageWidth: Int?,
    val RequestId: String,
    val Error: TCVisualError?
)
