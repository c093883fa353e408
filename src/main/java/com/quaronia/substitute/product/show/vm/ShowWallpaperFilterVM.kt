/*
 * Holds a fixed catalogue of wallpaper filters and exposes it as observable data. Three parallel
 * lists supply, by shared index, a preview image URL, a display name and a key. buildFilters
 * combines them into ShowWallpaperFilterInfo objects and publishes the result through filters.
 * Observers from getFilters see an empty list until buildFilters has run.
 */
package com.quaronia.substitute.product.show.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.quaronia.substitute.product.show.bean.ShowWallpaperFilterInfo

class ShowWallpaperFilterVM : ViewModel() {
    /**
     * Starts as an empty list rather than null, so observers get a usable value before
     * buildFilters is called.
     */
    @JvmField
    val filters: MutableLiveData<List<ShowWallpaperFilterInfo>> =
        MutableLiveData(emptyList())

    /**
     * Index i of this list, filterNames and filterKeys all describe one filter. All three hold
     * nine entries and must stay the same length.
     */
    @JvmField
    val imageUrls = listOf(
        "https://media.example/wallpaper/20230329/f0d0e8c8c07d4d10a121c01a9949087b.jpg",
        "https://media.example/wallpaper/20230329/eb17b5adec08431fb9cd32b835bf8754.jpg",
        "https://media.example/wallpaper/20230329/9a7bce0f477c426f85bf4379ed03f906.jpg",
        "https://media.example/wallpaper/20230329/374003a3f0394fe3b5c0f1d7235d99b6.jpg",
        "https://media.example/wallpaper/20230329/4312a4b79f304824833ffa25ba8c5cb7.jpg",
        "https://media.example/wallpaper/20230329/8e334cfcd9e842cb84d7f84825fb7f54.jpg",
        "https://media.example/wallpaper/20230329/f6ac09ad3d5b4a20a930cf70ac5b18c5.jpg",
        "https://media.example/wallpaper/20230329/2efc5e91d5964b4a810400e1b7ce861a.jpg",
        "https://media.example/wallpaper/20230329/f595461ef0654e558202febf63e125c4.jpg",
    )

    @JvmField
    val filterNames = listOf(
        "哥特油画风格",
        "薰衣草油画风格",
        "呐喊油画风格",
        "奇异油画风格",
        "彩画糖块油花风格",
        "神奈川冲浪里油画风格",
        "彩色铅笔画风格",
        "铅笔风格",
        "卡通漫画风格"
    )

    @JvmField
    val filterKeys = listOf(
        "gothic",
        "lavender",
        "scream",
        "mononoke",
        "warm",
        "wave",
        "color_pencil",
        "pencil",
        "cartoon"
    )

    fun buildFilters() {
        val filters = ArrayList<ShowWallpaperFilterInfo>()
        // Loops over imageUrls' indices, so a shorter filterNames or filterKeys would throw
        // IndexOutOfBoundsException.
        for (index in imageUrls.indices) {
            filters.add(
                ShowWallpaperFilterInfo(
                    imageUrls[index],
                    filterNames[index],
                    filterKeys[index]
                )
            )
        }
        // Sets the value synchronously, so buildFilters must run on the main thread. Each call
        // replaces the whole list.
        this.filters.value = filters
    }

    fun getFilters(): LiveData<List<ShowWallpaperFilterInfo>> {
        return this.filters
    }
}
