package com.quaronia.business.bean

import androidx.annotation.Keep

/**
 * TemplateFaceID defaults to null when omitted; Image is always required.
 */
@Keep
data class MergeInfo(
        val TemplateFaceID: String? = null,
        val Image: String)
