/*
 * Holds one category's images as parsed from the template JSON, matched by cid.
 */
package com.quaronia.substitute.product.high.tab2

import androidx.annotation.Keep

@Keep
data class HighTab2ListItem(
    val cid: Long,
    val gifImg: List<ImgInfoResponse> = emptyList()
)
