package com.quaronia.business.net.bean

import androidx.annotation.Keep

/**
 * Capitalized property names are kept as written because they must match the response's JSON keys.
 */
@Keep
data class TCVisualError(
    val Code: String,
    val Message: String
)
