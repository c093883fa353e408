/*
 * Outer envelope whose single Response key wraps a TCServiceFTChildResponse.
 */
package com.quaronia.business.bean

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class TCServiceFTResponse(
        @SerializedName("Response") val response: TCServiceFTChildResponse)
