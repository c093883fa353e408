package com.quaronia.business.bean

import androidx.annotation.Keep
import com.quaronia.business.net.bean.TCVisualError

/**
 * ResultImage is null when the call fails; check Error instead.
 */
@Keep
data class TCServiceFTChildResponse(
        val RequestId: String,
        val ResultImage: String?,
        val Error: TCVisualError?)
