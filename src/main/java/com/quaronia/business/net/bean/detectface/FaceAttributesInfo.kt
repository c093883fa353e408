package com.quaronia.business.net.bean.detectface

import androidx.annotation.Keep

/**
 * Kept from shrinking since capitalized names are matched to response keys; Hair is a nested
 * object, the flags are booleans, and Pitch, Roll and Yaw are integers.
 */
@Keep
data class FaceAttributesInfo(val Age: Int,
                              val Beauty: Int,
                              val Expression: Int,
                              val EyeOpen: Boolean,
                              val Gender: Int,
                              val Glass: Boolean,
                              val Hair: HairAttributes,
                              val Hat: Boolean,
                              val Mask: Boolean,
                              val Pitch: Int,
                              val Roll: Int,
                              val Yaw: Int)
