/*
 * Top-level wrapper for a list of ringtone groups, kept from code shrinking.
 */
package com.quaronia.substitute.product.qulian.freeringtone.bean

import androidx.annotation.Keep

@Keep
data class QuLianFreeRingtoneListData(
    val listData: List<QuLianFreeRingtoneData>
)
