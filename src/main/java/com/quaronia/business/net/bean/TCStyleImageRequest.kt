/*
 * Request body whose property names serve directly as its JSON keys.
 */
package com.quaronia.business.net.bean

import androidx.annotation.Keep

@Keep
data class TCStyleImageRequest (
        val FilterType: Int,
        val Image: String,
        val Url: String? = null,
        val RspImgType: String? = null,
)
