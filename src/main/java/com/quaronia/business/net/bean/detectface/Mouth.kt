package com.quaronia.business.net.bean.detectface

import androidx.annotation.Keep

/**
 * Kept for reflection; the property name must match the response key.
 */
@Keep
data class Mouth(
    val MouthOpen: AttributeItem, // 张嘴
)
