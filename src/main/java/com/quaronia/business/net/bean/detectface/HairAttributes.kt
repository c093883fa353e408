package com.quaronia.business.net.bean.detectface

import androidx.annotation.Keep

/**
 * Kept for reflection; property names must match response keys exactly.
 */
@Keep
data class HairAttributes(
    val Length: AttributeItem, // 头发长度
    val Bang: AttributeItem, // 前刘海
    val Color: AttributeItem, // 头发颜色
)
