/*
 * Gson wrapper that maps the Response key to the detection payload.
 */
package com.quaronia.business.net.bean.detectface

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class TCDetectFaceResponse(
    @SerializedName("Response") val response: TCDetectFaceChildResponse,
)
