/*
 * Inner reply for cancelling a video face fusion; Error stays null when the JSON has none.
 */
package com.quaronia.business.net.bean

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class TCCancelVideoFaceFusionChildResponse(
    @SerializedName("RequestId") val requestId: String,
    /**
     * 错误信息
     */
    @SerializedName("Error") val error: TCVisualError?
)
