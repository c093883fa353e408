/*
 * Maps an inner reply to a RequestId string and an optional Error object.
 */
package com.quaronia.business.bean.videofacedriven

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep
import com.quaronia.business.net.bean.TCVisualError

@Keep
data class TCCancelVideoJobChildResponse(
    @SerializedName("RequestId") val requestId: String,
    @SerializedName("Error") val error : TCVisualError?
)
