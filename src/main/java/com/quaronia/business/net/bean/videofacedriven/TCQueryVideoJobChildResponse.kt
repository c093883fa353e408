package com.quaronia.business.net.bean.videofacedriven

import androidx.annotation.Keep
import com.quaronia.business.net.bean.TCVisualError

@Keep
data class TCQueryVideoJobChildResponse(
    val JobStatus: String?,
    val JobStatusCode: Int?,
    val JobErrorCode: String?,
    val JobErrorMsg: String?,
    val Error: TCVisualError?,
    val RequestId: String,
    val VideoJobOutput: VideoJobOutput?
)
