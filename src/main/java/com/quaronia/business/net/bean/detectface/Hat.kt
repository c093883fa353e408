/*
 * Describes a hat's style and color, each read from JSON into an AttributeItem.
 */
package com.quaronia.business.net.bean.detectface

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class Hat(
    @SerializedName("Style") val style: AttributeItem, // 帽子类型
    @SerializedName("Color") val color: AttributeItem, // 帽子颜色
)
