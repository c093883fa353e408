/*
 * Wraps the job query result under the top-level "Response" JSON key.
 */
package com.quaronia.business.net.bean.videofacedriven

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class TCQueryVideoJobResponse(
    @SerializedName("Response") val response: TCQueryVideoJobChildResponse
)
