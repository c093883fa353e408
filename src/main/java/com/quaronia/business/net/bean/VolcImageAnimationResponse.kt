/*
 * Holds one string field, video, from an image animation response.
 */
package com.quaronia.business.net.bean

import androidx.annotation.Keep

@Keep
data class VolcImageAnimationResponse(
    val video: String
)
