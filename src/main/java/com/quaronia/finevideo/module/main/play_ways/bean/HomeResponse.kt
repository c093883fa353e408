package com.quaronia.finevideo.module.main.play_ways.bean

import androidx.annotation.Keep

/** The play-ways home: its banners and its feature entries. */
@Keep
data class HomeResponse(
    val bannerList: List<Banner>?,
    val faceIconList: List<FaceIcon>
)
