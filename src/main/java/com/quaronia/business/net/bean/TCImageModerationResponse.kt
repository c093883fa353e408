package com.quaronia.business.net.bean

import androidx.annotation.Keep

/**
 * Keep retains the name Response, which must match the outer JSON key for parsing.
 */
@Keep
data class TCImageModerationResponse(
	val Response: Response,
)
