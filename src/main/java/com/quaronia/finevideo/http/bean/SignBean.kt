/*
 * Plain holder of a data string, an Int point and two Boolean flags, with no BaseRequestData
 * parent.
 */
package com.quaronia.finevideo.http.bean

class SignBean(
    val data: String,
    val point: Int,
    val isDay: Boolean,
    val isTomorrow: Boolean
)
