/*
 * Holds one banner entry as an immutable data class; equality, hashing and copy cover every field,
 * and only redirectJson may be null.
 */
package com.quaronia.finevideo.module.main.play_ways.bean

import androidx.annotation.Keep

/**
 * Keep stops code shrinkers from removing or renaming this class, so its field names stay as
 * written.
 */
@Keep
data class Banner(
    val adLabel: Int,
    val adName: String,
    val adPage: Int,
    val adStyle: Int,
    val endTime: Long,
    val id: String,
    val labelText: String,
    val lockType: Int,
    val needAd: Int,
    val maxCversion: Int,
    val minCversion: Int,
    val multiUrl: Boolean,
    val picHeight: Int,
    val picUrl: String,
    val picUrlList: List<String>,
    val picUrls: String,
    val picWidth: Int,
    val platform: Int,
    val redirectType: Int,
    val redirectUrl: String,
    val sort: Int,
    val startTime: Long,
    val type: Int,
    val updateTime: Long,
    val userType: Int,
    val redirectJson: String?
)
