package com.quaronia.business.bean

import androidx.annotation.Keep
import com.quaronia.business.net.bean.TCVisualError

/**
 * FusedImage is nullable; on failure Error carries the code and message.
 */
@Keep
data class TCServiceFuseFaceChildResponse(
        val RequestId: String,
        val FusedImage: String?,
        val Error: TCVisualError?)
