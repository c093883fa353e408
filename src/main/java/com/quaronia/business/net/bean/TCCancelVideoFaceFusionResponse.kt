/*
 * Wraps the child reply found under the top-level "Response" JSON key.
 */
package com.quaronia.business.net.bean

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class TCCancelVideoFaceFusionResponse(
	@SerializedName("Response") val response: TCCancelVideoFaceFusionChildResponse
)
