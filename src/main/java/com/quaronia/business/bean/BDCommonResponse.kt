/*
 * Response holder; with no SerializedName, the property names themselves are the JSON keys.
 */
package com.quaronia.business.bean

import androidx.annotation.Keep

@Keep
data class BDCommonResponse (
        val log_id: String?,
        val image: String?,
        val error_code: String?,
        val error_msg: String?)
