/*
 * Pairs a category id with its image records, which default to an empty list; @Keep stops code
 * shrinking from renaming these fields.
 */
package com.quaronia.substitute.product.high.tab1

import androidx.annotation.Keep

@Keep
data class HighTab1ListItem(
    val cid: Int,
    val imgInfoResponses: List<ImgInfoResponse> = emptyList()
)
