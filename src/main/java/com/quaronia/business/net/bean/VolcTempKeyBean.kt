/*
 * Holds a temporary credential as three strings: ak, sk and sessionToken.
 */
package com.quaronia.business.net.bean

import androidx.annotation.Keep

@Keep
data class VolcTempKeyBean(
    val ak: String,
    val sk: String, 
    val sessionToken:String
)
