package com.quaronia.business.bean

import androidx.annotation.Keep

/**
 * Fields are non-null, so every template entry needs both FaceId and FaceInfo.
 */
@Keep
data class FuseFaceTemplateInfoItem(
        val FaceId: String,
        val FaceInfo: FaceInfo)
