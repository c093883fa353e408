/*
 * Holds one image string; @Keep stops code shrinking from removing or renaming it.
 */
package com.quaronia.business.bean

import androidx.annotation.Keep

@Keep
data class VolcEngineSingleResponse(
     val image: String
)
