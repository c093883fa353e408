package com.quaronia.business.net.bean

import androidx.annotation.Keep

/**
 * 矩形区域（像素），字段名与接口的 JSON 键一致。
 */
@Keep
data class LogoRect(val X: Int, val Y: Int, val Width: Int, val Height: Int)
