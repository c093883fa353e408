/*
 * Inner body of a Response envelope: RequestId, plus a nullable ResultImage and a nullable Error
 * that callers must check before use.
 */
package com.quaronia.business.bean

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep
import com.quaronia.business.net.bean.TCVisualError

@Keep
data class TCServiceFTChildResponse(
        @SerializedName("RequestId") val requestId: String,
        @SerializedName("ResultImage") val resultImage: String?,
        @SerializedName("Error") val error: TCVisualError?)
