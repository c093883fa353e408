/*
 * Groups wallpaper items into three lists, hot, beauty and cool; Serializable and kept from
 * shrinking by @Keep.
 */
package com.quaronia.substitute.product.show.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ShowWallpaperInfo(
    val hot: List<ShowWallpaperItemInfo>,
    val beauty: List<ShowWallpaperItemInfo>,
    val cool:List<ShowWallpaperItemInfo>
) : Serializable
