/*
 * Carries one request's query pairs, signed headers and body text into the signer.
 */
package com.quaronia.business.net.sign

import androidx.annotation.Keep
import kotlin.Pair

@Keep
data class SignRequestInfo(
    var queryList: ArrayList<Pair<String, String>> = arrayListOf(),
    var signedHeadersList: ArrayList<Pair<String, String>> = arrayListOf(),
    var requestBodyStr: String = ""
)
