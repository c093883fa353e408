/*
 * One moderation result item read from JSON; every field is nullable, so missing keys become null.
 */
package com.quaronia.business.net.bean

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class ReviewResultSet(
	@SerializedName("Category") val category: String?,
	@SerializedName("Code") val code: String?,
	@SerializedName("CodeDescription") val codeDescription: String?,
	@SerializedName("Confidence") val confidence: Int?,
	@SerializedName("DetailSet") val detailSet: List<DetailSet?>?,
	@SerializedName("Suggestion") val suggestion: String?,
)
