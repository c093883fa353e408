/*
 * Pairs a clip string with an image string, both declared non-null.
 */
package com.quaronia.business.bean

import androidx.annotation.Keep

@Keep
data class VolcJPCartoonResponse(

    val clip: String,
    val image: String
)
