/*
 * Request body for face attribute detection, defaulting to shape attributes for one face.
 */
package com.quaronia.business.net.bean.detectface

import androidx.annotation.Keep

@Keep
data class TCDetectFaceAttributesRequest(
    val Image: String,
    val FaceAttributesType: String = "Shape",
    val MaxFaceNum: Int = 1
)
