package com.quaronia.business.net.bean.detectface

import androidx.annotation.Keep

/**
 * Property names must match the response keys exactly, so renaming breaks deserialization.
 */
@Keep
data class Eyebrow(
        val EyebrowDensity: AttributeItem,
        val EyebrowCurve: AttributeItem,
        val EyebrowLength: AttributeItem)
