package com.quaronia.business.net.bean.videofacedriven

import androidx.annotation.Keep
import com.quaronia.business.net.bean.TCVisualError

/**
 * Every field except RequestId is nullable. When Error is set, JobId may be absent, so check Error
 * before polling.
 */
@Keep
data class TCSubmitVideoFaceDrivenJobChildResponse(
    val EstimatedProcessTime: Int?,
    val JobId: String?,
    val JobQueueLength: Int?,
    val RequestId: String,
    val Error: TCVisualError?
)
