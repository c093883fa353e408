/*
 * Holds a temporary credential as three strings: secret id, secret key and token.
 */
package com.quaronia.business.net.bean

import androidx.annotation.Keep

@Keep
data class TCTempKeyBean(
    val tmpSecretId: String,
    val tmpSecretKey: String,
    val token: String
)
