package com.quaronia.business.bean

import androidx.annotation.Keep

/**
 * Field name Response must stay capitalized to match the JSON key.
 */
@Keep
data class TCServiceFuseFaceResponse(
        val Response: TCServiceFuseFaceChildResponse)
