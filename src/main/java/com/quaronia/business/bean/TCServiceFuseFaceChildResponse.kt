/*
 * Inner reply body: RequestId plus a nullable FusedImage and Error; Gson does not enforce the
 * non-null RequestId when parsing.
 */
package com.quaronia.business.bean

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep
import com.quaronia.business.net.bean.TCVisualError

@Keep
data class TCServiceFuseFaceChildResponse(
        @SerializedName("RequestId") val requestId: String,
        @SerializedName("FusedImage") val fusedImage: String?,
        @SerializedName("Error") val error: TCVisualError?)
