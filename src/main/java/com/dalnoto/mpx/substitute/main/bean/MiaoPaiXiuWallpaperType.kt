/*
 * Serializable enum of wallpaper categories, each carrying a position index and a display name.
 */
package com.dalnoto.mpx.substitute.main.bean

import java.io.Serializable

/**
 * Indices run 0 to 8 in declaration order, matching each entry's ordinal.
 */
enum class MiaoPaiXiuWallpaperType(
    val index: Int,
    val typeName: String
): Serializable {
    NEW(index = 0, typeName = "最近上新"),
    ILLUSTRATION(index = 1, typeName = "插画"),
    CITY(index = 2, typeName = "城市"),
    ANIMAL(index = 3, typeName = "动物"),
    LANDSCAPE(index = 4, typeName = "风景"),
    MINIMALIST(index = 5, typeName = "极简"),
    SCIENCE_FICTION(index = 6, typeName = "科幻"),
    FOUR_SEASONS(index = 7, typeName = "四季"),
    STARRY_SKY(index = 8, typeName = "星空")
}
