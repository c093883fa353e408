/*
 * Request body for face detection; face attributes are requested unless overridden.
 */
package com.quaronia.business.net.bean.detectface

import androidx.annotation.Keep

@Keep
data class TCDetectFaceRequest(
    val Image: String,
    val NeedFaceAttributes: Int = 1,
    val MaxFaceNum: Int
)
