/*
 * One detected item with id, name, score, sub-label, value and Location.
 */
package com.quaronia.business.net.bean

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

/**
 * SerializedName maps the capitalized JSON keys onto these camelCase properties for Gson.
 */
@Keep
data class Detail(
    @SerializedName("Id") val id: Int,
    @SerializedName("Location") val location: Location,
    @SerializedName("Name") val name: String,
    @SerializedName("Score") val score: Int,
    @SerializedName("SubLabel") val subLabel: String,
    @SerializedName("Value") val value: String
)
