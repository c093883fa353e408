package com.quaronia.finevideo.module.notification

import androidx.annotation.Keep

@Keep
data class ForegroundServiceExtraConfig(
    val redirectUrl: String
)
