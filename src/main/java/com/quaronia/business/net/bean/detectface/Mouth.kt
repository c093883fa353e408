/*
 * Wraps the mouth-open attribute of a face as one AttributeItem.
 */
package com.quaronia.business.net.bean.detectface

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class Mouth(
    @SerializedName("MouthOpen") val mouthOpen: AttributeItem, // 张嘴
)
