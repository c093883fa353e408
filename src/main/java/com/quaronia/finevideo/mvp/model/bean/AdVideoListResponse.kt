/*
 * Holds the parsed ad video list. Each entry is a MultiItemEntity, so a multi-type adapter can
 * choose its layout from itemType.
 */
package com.quaronia.finevideo.mvp.model.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * Answer of the ad video list.
 */
class AdVideoListResponse {
    var videoList: List<VideoListBean>? = null

    class VideoListBean : MultiItemEntity {
        var id: String? = null
        var adName: String? = null
        var adLabel = 0
        var redirectType = 0
        var redirectUrl: String? = null
        var videoDuration: String? = null
        var videoImage: String? = null
        var title: String? = null
        var picUrl: String? = null
        var picUrlList: List<String>? = null
        /**
         * Nothing in this class writes it, so it stays 0 unless deserialization fills it.
         */
        private var itemType = 0

        /**
         * Exposes the private field read-only, which is the only access MultiItemEntity needs.
         */
        override fun getItemType(): Int = itemType
    }
}
