package com.quaronia.finevideo.module.wallpaper

import androidx.lifecycle.ViewModel
import unnamed.StringCipher

/**
 * 壁纸预览页面
 */
class NiceWallpaperPreviewVM : ViewModel() {

    var autoPlay = false

    fun containsSubstring(source:String): Boolean {
        return source.contains(StringCipher.decrypt("",""))
    }

}
