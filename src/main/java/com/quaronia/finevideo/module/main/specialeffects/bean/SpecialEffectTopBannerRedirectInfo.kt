/*
 * Nullable redirect fields for a top banner; @Keep guards them from code shrinking.
 */
package com.quaronia.finevideo.module.main.specialeffects.bean

import androidx.annotation.Keep

@Keep
data class SpecialEffectTopBannerRedirectInfo(
    val templateId: String?,
    val classifyId: String?,
    val templateType: Int?,
    val tabid: Int?,
    val actionType: Int?
)
