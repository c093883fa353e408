/*
 * Gson-mapped result of submitting a face-driven video job: job id, estimated processing time,
 * queue length, request id and any error.
 */
package com.quaronia.business.net.bean.videofacedriven

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep
import com.quaronia.business.net.bean.TCVisualError

/**
 * Every field but requestId is nullable, so check error and jobId before use.
 */
@Keep
data class TCSubmitVideoFaceDrivenJobChildResponse(
    @SerializedName("EstimatedProcessTime") val estimatedProcessTime: Int?,
    @SerializedName("JobId") val jobId: String?,
    @SerializedName("JobQueueLength") val jobQueueLength: Int?,
    @SerializedName("RequestId") val requestId: String,
    @SerializedName("Error") val error: TCVisualError?
)
