/*
 * One image entry, and imgUrl is the value the list displays and the detail screen opens.
 */
package com.quaronia.substitute.product.high.tab2

import androidx.annotation.Keep

@Keep
data class ImgInfoResponse(
    val id: String,
    val imgUrl: String,
    val imgName: String
)
