/*
 * Loads one category of wallpapers from a bundled JSON asset and publishes it to observers.
 * loadWallpapers opens the asset through openDataReader and has Gson parse the whole file into a
 * ShowWallpaperInfo. It then posts the hot, beauty or cool list to items, which getItems exposes
 * as read-only LiveData.
 */
package com.quaronia.substitute.product.show.vm

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quaronia.substitute.product.show.bean.ShowWallpaperInfo
import com.quaronia.substitute.product.show.bean.ShowWallpaperItemInfo

import java.io.IOException
import java.io.InputStreamReader

class ShowWallpaperListVM : ViewModel() {
    @JvmField
    val items = MutableLiveData<List<ShowWallpaperItemInfo>>()

    fun loadWallpapers(context: Context, category: Int) {
        val gson = Gson()
        val reader = openDataReader(context)
        (gson.fromJson<Any>(reader, ShowWallpaperTypeToken().type) as ShowWallpaperInfo)
            .apply {
                // category 0: hot, 1: beauty, 2: cool
                when (category) {
                    // A category other than 0, 1 or 2 matches no branch, so items keeps its
                    // previous value.
                    0 -> {
                        // Unlike setValue, postValue may be called from a background thread. The
                        // value reaches observers on the main thread.
                        this@ShowWallpaperListVM.items.postValue(this.hot)
                    }

                    1 -> {
                        this@ShowWallpaperListVM.items.postValue(this.beauty)
                    }

                    2 -> {
                        this@ShowWallpaperListVM.items.postValue(this.cool)
                    }
                }
            }
    }

    fun openDataReader(
        context: Context,
    ): InputStreamReader? {
        // An IOException, such as a missing asset, is printed and turned into a null return.
        return try {
            InputStreamReader(context.resources.assets.open("show_wallpaper_data.json"))
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

    fun getItems(): LiveData<List<ShowWallpaperItemInfo>> {
        return this.items
    }

    class ShowWallpaperTypeToken : TypeToken<ShowWallpaperInfo>()
}
