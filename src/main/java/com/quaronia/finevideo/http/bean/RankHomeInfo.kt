/*
 * The two banner lists are read-only and stay null unless the answer fills them. The topic list is
 * mutable and starts empty, so rows can be added or removed.
 */
package com.quaronia.finevideo.http.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.quaronia.finevideo.mvp.model.bean.AdInfo
import com.quaronia.finevideo.mvp.model.bean.VideoItem

/**
 * Answer of api/discover/home: the banners and the hot topics.
 */
class RankHomeInfo {
    val listUpBanner: List<AdInfo>? = null
    val listDesignerBanner: List<AdInfo>? = null
    var hotTopicList: MutableList<Hot> = ArrayList()

    /** One row of the discover list: 1 a header, 2 the designer banner, 4 a topic. */
    class Hot : MultiItemEntity {
        var id: Int? = null
        var name: String? = null
        var title: String? = null
        var currType = 0
        var showMore = 0
        var visitCount = 0
        var adInfos: List<AdInfo>? = null
        var videoList: MutableList<VideoItem>? = null

        // The row kind comes straight from currType, which starts at 0, a value that matches none
        // of the kinds named above.
        override fun getItemType(): Int = currType
    }
}
