/*
 * Holds an integer gender code with an optional face rectangle, null by default.
 */
package com.quaronia.business.net.bean

import androidx.annotation.Keep

@Keep
data class GenderInfo(val Gender: Int, val FaceRect: FaceRect? = null)
