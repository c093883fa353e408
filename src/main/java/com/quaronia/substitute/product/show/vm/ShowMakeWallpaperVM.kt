/*
 * Parses the bundled recommended-wallpaper JSON asset into wallpaper items and exposes them as
 * read-only LiveData. loadWallpapers parses on the calling thread and hands the list over with
 * postValue, so observers receive it on the main thread.
 */
package com.quaronia.substitute.product.show.vm

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.quaronia.substitute.product.show.bean.ShowWallpaperItemInfo
import java.io.IOException
import java.io.InputStreamReader

class ShowMakeWallpaperVM : ViewModel() {
    /**
     * 壁纸数据
     */
    private val wallpapers = MutableLiveData<List<ShowWallpaperItemInfo>>()

    fun loadWallpapers(context: Context) {
        val list = Gson().fromJson<Any>(openRecommendReader(context), WallpaperListTypeToken().type) as List<ShowWallpaperItemInfo>
        wallpapers.postValue(list)
    }

    /**
     * Typed as LiveData so callers can observe the list but cannot post into it.
     */
    fun getWallpapers(): LiveData<List<ShowWallpaperItemInfo>> {
        return wallpapers
    }

    /**
     * 读文件
     */
    private fun openRecommendReader(context: Context): InputStreamReader? {
        try {
            return InputStreamReader(context.resources.assets.open("show_make_wallpaper_recommend_data.json"))
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return null
    }

}
