package com.quaronia.business.net.bean

import androidx.annotation.Keep

@Keep
data class Detail(
    val Id: Int,
    val Location: Location,
    val Name: String,
    val Score: Int,
    val SubLabel: String,
    val Value: String
)
