/*
 * Carries the inner body of a video face-fusion job submission reply, which Gson maps from
 * capitalized JSON keys.
 */
package com.quaronia.business.net.bean

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

/**
 * Every field but requestId is nullable, so absent keys such as JobId stay null.
 */
@Keep
data class TCSubmitVideoFaceFusionJobChildResponse (
        @SerializedName("EstimatedProcessTime") val estimatedProcessTime: Int?,
        @SerializedName("JobId") val jobId: String?,
        @SerializedName("JobQueueLength") val jobQueueLength: Int?,
        @SerializedName("RequestId") val requestId: String,
        @SerializedName("ReviewResultSet") val reviewResultSet: List<ReviewResultSet>?,
        @SerializedName("Error") val error: TCVisualError?,
)
