/*
 * Pairs a LogoRect with a logo image held as a string.
 */
package com.quaronia.business.net.bean

import androidx.annotation.Keep

@Keep
data class LogoParam(val LogoRect: LogoRect, val LogoImage: String)
