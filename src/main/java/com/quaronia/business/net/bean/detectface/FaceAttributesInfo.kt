/*
 * Carries one detected face's attributes, including age, integer scores, accessory flags, nested
 * hair attributes and pitch, roll and yaw values.
 */
package com.quaronia.business.net.bean.detectface

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

/**
 * Keep stops shrinkers from renaming these fields, which matters for Age, since it has no
 * SerializedName and Gson uses its field name as the JSON key.
 */
@Keep
data class FaceAttributesInfo(val Age: Int,
                              @SerializedName("Beauty") val beauty: Int,
                              @SerializedName("Expression") val expression: Int,
                              @SerializedName("EyeOpen") val eyeOpen: Boolean,
                              @SerializedName("Gender") val gender: Int,
                              @SerializedName("Glass") val glass: Boolean,
                              @SerializedName("Hair") val hair: HairAttributes,
                              @SerializedName("Hat") val hat: Boolean,
                              @SerializedName("Mask") val mask: Boolean,
                              @SerializedName("Pitch") val pitch: Int,
                              @SerializedName("Roll") val roll: Int,
                              @SerializedName("Yaw") val yaw: Int)
