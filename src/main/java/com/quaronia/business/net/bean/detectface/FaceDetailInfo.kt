package com.quaronia.business.net.bean.detectface

import androidx.annotation.Keep
import com.quaronia.business.net.bean.FaceRect

/**
 * Both fields are nullable, so callers must handle an absent rectangle or attributes.
 */
@Keep
data class FaceDetailInfo(
    val FaceRect: FaceRect?,
    val FaceDetailAttributesInfo: FaceDetailAttributesInfo?
)
