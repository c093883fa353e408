package com.quaronia.business.net.bean

import androidx.annotation.Keep

/**
 * RequestId is non-null, while Error stays null when the cancel call succeeds.
 */
@Keep
data class TCCancelVideoFaceFusionChildResponse(
    val RequestId: String,
    /**
     * 错误信息
     */
    val Error: TCVisualError?
)
