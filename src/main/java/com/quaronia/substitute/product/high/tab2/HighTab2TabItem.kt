/*
 * One tab entry parsed from the tab JSON asset, and its name may be null.
 */
package com.quaronia.substitute.product.high.tab2

import androidx.annotation.Keep

@Keep
data class HighTab2TabItem(
    val cid: Long,
    val cname: String?
)
