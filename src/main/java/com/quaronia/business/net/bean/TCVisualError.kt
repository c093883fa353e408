/*
 * Maps the capitalized JSON keys Code and Message onto an error's fields.
 */
package com.quaronia.business.net.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TCVisualError(
    @SerializedName("Code") val code: String,
    @SerializedName("Message") val message: String
)
