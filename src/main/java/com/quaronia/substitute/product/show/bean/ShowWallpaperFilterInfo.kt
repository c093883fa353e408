/*
 * Serializable value, kept from shrinking by @Keep, holding a filter's image URL, name and action
 * string.
 */
package com.quaronia.substitute.product.show.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ShowWallpaperFilterInfo(
    val imgUrl:String,
    val filterName:String,
    val filterAction:String
):Serializable
