/*
 * Wraps the inner reply found under the outer Response key of the JSON.
 */
package com.quaronia.business.bean.videofacedriven

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class TCCancelVideoJobResponse(
    @SerializedName("Response") val response : TCCancelVideoJobChildResponse
)
