package com.quaronia.business.net.bean

import androidx.annotation.Keep

@Keep
data class TCQueryVideoFaceFusionJobChildResponse (
        val Error: TCVisualError?,
        val RequestId: String,  //requestId
        val JobErrorCode: String?,
        val JobErrorMsg: String?,
        val JobStatus: String?,
        val JobStatusCode: Int?,
        val VideoFaceFusionOutput: QueryVideoFaceFusionOutput?
)
