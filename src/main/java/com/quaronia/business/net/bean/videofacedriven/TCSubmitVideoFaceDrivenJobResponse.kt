/*
 * Wraps the submit result under the top-level "Response" JSON key, like the query response.
 */
package com.quaronia.business.net.bean.videofacedriven

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class TCSubmitVideoFaceDrivenJobResponse(
    @SerializedName("Response") val response: TCSubmitVideoFaceDrivenJobChildResponse
)
