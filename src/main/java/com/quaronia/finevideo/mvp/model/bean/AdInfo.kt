package com.quaronia.finevideo.mvp.model.bean

import java.io.Serializable

/**
 * One of the app's own promotion slots (banners, hover icons): its picture and where a tap leads
 * (redirectType 6 web page, 17 interactive ad ...).
 */
class AdInfo(
    val id: Long,
    val adName: String?,
    val picUrl: String?,
    val picUrlList: List<String>?,
    val redirectType: Int,
    val redirectUrl: String?,
    val statAdId: String?,
    val adStyle: Int
) : Serializable
