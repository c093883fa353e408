package com.quaronia.business.net.bean.detectface

import androidx.annotation.Keep

/**
 * Kept for reflection; property names must match response keys exactly.
 */
@Keep
data class Hat(
    val Style: AttributeItem, // 帽子类型
    val Color: AttributeItem, // 帽子颜色
)
