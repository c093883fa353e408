package com.quaronia.business.net.bean.detectface

import androidx.annotation.Keep

/**
 * The result sits under Response; check Error before reading FaceInfos.
 */
@Keep
data class TCDetectFaceResponse(
    val Response: TCDetectFaceChildResponse,
)
