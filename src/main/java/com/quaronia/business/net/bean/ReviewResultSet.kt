package com.quaronia.business.net.bean

import androidx.annotation.Keep

/**
 * Keep stops shrinking from renaming fields, whose capitalised names must match the JSON keys
 * exactly.
 */
@Keep
data class ReviewResultSet(
	val Category: String?,
	val Code: String?,
	val CodeDescription: String?,
	val Confidence: Int?,
	val DetailSet: List<DetailSet?>?,
	val Suggestion: String?,
)
