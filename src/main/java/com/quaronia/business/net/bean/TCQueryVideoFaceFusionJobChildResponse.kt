/*
 * Carries the inner body of a video face-fusion job query reply, which Gson maps from capitalized
 * JSON keys through @SerializedName.
 */
package com.quaronia.business.net.bean

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

/**
 * Every field but requestId is nullable, so any key absent from the reply leaves its field null.
 */
@Keep
data class TCQueryVideoFaceFusionJobChildResponse (
        @SerializedName("Error") val error: TCVisualError?,
        @SerializedName("RequestId") val requestId: String,  //requestId
        @SerializedName("JobErrorCode") val jobErrorCode: String?,
        @SerializedName("JobErrorMsg") val jobErrorMsg: String?,
        @SerializedName("JobStatus") val jobStatus: String?,
        @SerializedName("JobStatusCode") val jobStatusCode: Int?,
        @SerializedName("VideoFaceFusionOutput") val videoFaceFusionOutput: QueryVideoFaceFusionOutput?
)
