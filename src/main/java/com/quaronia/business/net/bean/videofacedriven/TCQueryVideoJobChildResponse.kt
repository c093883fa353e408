/*
 * Gson-mapped body of a video job status query, holding status text and code, error details and,
 * when available, the generated video's output.
 */
package com.quaronia.business.net.bean.videofacedriven

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep
import com.quaronia.business.net.bean.TCVisualError

/**
 * Only requestId is declared non-nullable, so callers null-check every other field.
 */
@Keep
data class TCQueryVideoJobChildResponse(
    @SerializedName("JobStatus") val jobStatus: String?,
    @SerializedName("JobStatusCode") val jobStatusCode: Int?,
    @SerializedName("JobErrorCode") val jobErrorCode: String?,
    @SerializedName("JobErrorMsg") val jobErrorMsg: String?,
    @SerializedName("Error") val error: TCVisualError?,
    @SerializedName("RequestId") val requestId: String,
    @SerializedName("VideoJobOutput") val videoJobOutput: VideoJobOutput?
)
