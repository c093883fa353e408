/*
 * Payment channel entry that pairs a numeric code with a display name.
 */
package com.quaronia.finevideo.mvp.model.bean

data class PayChannel(
    val channelCode: Int,
    val channelName: String
)
