package com.quaronia.business.net.bean.detectface

import androidx.annotation.Keep

/**
 * Body is nested under Response; a successful call leaves Error null.
 */
@Keep
data class TCDetectFaceAttributesResponse(
    val Response: TCDetectFaceAttributesChildResponse,
)
