/*
 * Groups eyebrow density, curve and length attributes; Gson maps the capitalized JSON keys onto
 * lowercase properties.
 */
package com.quaronia.business.net.bean.detectface

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class Eyebrow(
        @SerializedName("EyebrowDensity") val eyebrowDensity: AttributeItem,
        @SerializedName("EyebrowCurve") val eyebrowCurve: AttributeItem,
        @SerializedName("EyebrowLength") val eyebrowLength: AttributeItem)
