package com.quaronia.business.net.bean

import androidx.annotation.Keep

/**
 * Keep preserves JSON key names; every field except RequestId is nullable, so callers must
 * null-check.
 */
@Keep
data class TCSubmitVideoFaceFusionJobChildResponse (
        val EstimatedProcessTime: Int?,
        val JobId: String?,
        val JobQueueLength: Int?,
        val RequestId: String,
        val ReviewResultSet: List<ReviewResultSet>?,
        val Error: TCVisualError?,
)
