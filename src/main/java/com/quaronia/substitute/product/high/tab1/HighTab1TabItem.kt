/*
 * One tab category, made of an id and an optional name; the fragment shows a null name as an empty
 * title.
 */
package com.quaronia.substitute.product.high.tab1

import androidx.annotation.Keep

@Keep
data class HighTab1TabItem(
    val cid: Int, val cname: String?
)
