/*
 * Serializable record of one wallpaper, kept from shrinking by @Keep: its name, image URL,
 * designer and designer_head.
 */
package com.quaronia.substitute.product.show.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ShowWallpaperItemInfo(
    val wallpaper_name: String,
    val wallpaper_img: String,
    val designer: String,
    val designer_head: String
) : Serializable
