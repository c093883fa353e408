/*
 * Carries a numeric status code and its message from an algorithm response.
 */
package com.quaronia.business.net.bean

import androidx.annotation.Keep

@Keep
data class AlgorithmBaseResp(val status_code: Int, val status_message: String)
