/*
 * Holds an access token and its expiry, both kept as strings.
 */
package com.quaronia.business.net.bean

import androidx.annotation.Keep

@Keep
data class BDAccessTokenBean(val accessToken: String, val expiresIn: String)
