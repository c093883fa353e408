/*
 * Request body for changing age in an image; property names serve directly as JSON keys.
 */
package com.quaronia.business.net.bean

import androidx.annotation.Keep

@Keep
data class TCChangeAgePicRequest(
    val AgeInfos: List<AgeInfo>,
    val Image: String,
    val Url: String? = null,
    val RspImgType: String? = null,
)
