/*
 * Submit-job request body; DisableGlobalDriven defaults to the string "false", not a boolean.
 */
package com.quaronia.business.net.bean.videofacedriven

import androidx.annotation.Keep

@Keep
data class TCSubmitVideoFaceDrivenRequest(
    val Image: String,
    val ModelId: String,
    val ProjectId: String,
    val DisableGlobalDriven: String = "false",   // 是否禁用人物全局驱动
)
