/*
 * Gson wrapper whose single Response key holds the face attribute result.
 */
package com.quaronia.business.net.bean.detectface

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class TCDetectFaceAttributesResponse(
    @SerializedName("Response") val response: TCDetectFaceAttributesChildResponse,
)
