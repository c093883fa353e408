/*
 * Serializable pairing of a type name with its URL strings.
 */
package com.dalnoto.mpx.substitute.main.bean

import java.io.Serializable

data class MiaoPaiXiuWallpaperInfo(
    val typeName: String,
    val urlList: List<String>
): Serializable
