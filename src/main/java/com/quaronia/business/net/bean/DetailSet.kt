/*
 * Holds confidence, field, label and suggestion, each declared nullable.
 */
package com.quaronia.business.net.bean

import androidx.annotation.Keep

@Keep
data class DetailSet(val Confidence: Int?, val Field: String?, val Label: String?, val Suggestion: String?)
