/*
 * Holds one ringtone group: its integer cid and its ringtone entries.
 */
package com.quaronia.substitute.product.qulian.freeringtone.bean

import androidx.annotation.Keep

@Keep
data class QuLianFreeRingtoneData(
    val cid: Int,
    val mp3List: List<QuLianFreeRingtoneInfo>
)
