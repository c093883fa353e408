package com.quaronia.substitute.product.show.vm

import com.google.gson.reflect.TypeToken
import com.quaronia.substitute.product.show.bean.ShowWallpaperItemInfo

/**
 * 壁纸数据
 */
class WallpaperListTypeToken : TypeToken<List<ShowWallpaperItemInfo>>()
