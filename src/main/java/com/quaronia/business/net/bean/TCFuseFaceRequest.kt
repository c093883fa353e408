/*
 * Face-fusion request body; property names are the JSON keys, LogoAdd defaults to 0 and RspImgType
 * to "base64".
 */
package com.quaronia.business.net.bean

import androidx.annotation.Keep
import com.quaronia.business.bean.MergeInfo

@Keep
data class TCFuseFaceRequest(
    val LogoAdd: Int = 0,
    val LogoParam: LogoParam? = null,
    val MergeInfos: List<MergeInfo>,
    val ModelId: String,
    val ProjectId: String,
    val RspImgType: String = "base64",
)
