/*
 * Maps the capitalized JSON keys Location, Name and Score onto a tag, with Score as an integer.
 */
package com.quaronia.business.net.bean

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class Tag(
    @SerializedName("Location") val location: Location,
    @SerializedName("Name") val name: String,
    @SerializedName("Score") val score: Int
)
