/*
 * Holds one ringtone entry: its listen count, mp3_name and mp3_video_url.
 */
package com.quaronia.substitute.product.qulian.freeringtone.bean

import androidx.annotation.Keep

@Keep
data class QuLianFreeRingtoneInfo(
    val listen_num: Int,
    val mp3_name: String,
    val mp3_video_url: String
)
