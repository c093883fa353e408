/*
 * Immutable record of one evaluation entry with its text, image list and author fields; @Keep
 * stops shrinking from removing it.
 */
package com.quaronia.finevideo.http.bean

import androidx.annotation.Keep

@Keep
data class VipSubscribeEvaluationItem(
    val ctime: String,
    val evaluateContent: String,
    val evaluateImgs: List<String>,
    val headImg: String,
    val imgTag: String,
    val nickname: String
)
