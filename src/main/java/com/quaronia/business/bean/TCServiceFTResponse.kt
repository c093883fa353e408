package com.quaronia.business.bean

import androidx.annotation.Keep

/**
 * Mirrors the outer "Response" wrapper object of the JSON reply.
 */
@Keep
data class TCServiceFTResponse(
        val Response: TCServiceFTChildResponse)
