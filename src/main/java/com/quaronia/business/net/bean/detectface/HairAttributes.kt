/*
 * Groups three hair traits, length, bang and color, each read from the response JSON as an
 * AttributeItem.
 */
package com.quaronia.business.net.bean.detectface

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class HairAttributes(
    @SerializedName("Length") val length: AttributeItem, // 头发长度
    @SerializedName("Bang") val bang: AttributeItem, // 前刘海
    @SerializedName("Color") val color: AttributeItem, // 头发颜色
)
