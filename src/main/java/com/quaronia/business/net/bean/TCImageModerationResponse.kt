/*
 * Top-level image moderation reply, holding the object under the "Response" key.
 */
package com.quaronia.business.net.bean

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class TCImageModerationResponse(
	@SerializedName("Response") val response: Response,
)
