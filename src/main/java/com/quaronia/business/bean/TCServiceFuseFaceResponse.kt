/*
 * Outer envelope whose single Response key wraps a TCServiceFuseFaceChildResponse.
 */
package com.quaronia.business.bean

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class TCServiceFuseFaceResponse(
        @SerializedName("Response") val response: TCServiceFuseFaceChildResponse)
