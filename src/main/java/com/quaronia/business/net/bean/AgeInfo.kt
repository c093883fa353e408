/*
 * Holds an integer age with an optional face rectangle, null by default.
 */
package com.quaronia.business.net.bean

import androidx.annotation.Keep

@Keep
data class AgeInfo(val Age: Int, val FaceRect: FaceRect? = null)
