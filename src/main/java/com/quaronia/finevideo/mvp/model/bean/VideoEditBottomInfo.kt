/*
 * Holds one bottom-bar item for video editing, either a filter entry or a music entry, depending
 * on which constructor builds it.
 */
package com.quaronia.finevideo.mvp.model.bean

class VideoEditBottomInfo {
    var id: Long = 0
    var name: String? = null
    var filterImageResId: Int = 0
    var filterMipmapId: Int = 0
    var musicImageUrl: String? = null
    var audioUrl: String? = null

    /**
     * Filter entry: musicImageUrl and audioUrl stay null.
     */
    constructor(id: Long, name: String, filterImageResId: Int, filterMipmapId: Int) {
        this.id = id
        this.name = name
        this.filterImageResId = filterImageResId
        this.filterMipmapId = filterMipmapId
    }

    /**
     * Music entry: both filter ids stay 0.
     */
    constructor(id: Long, name: String, musicImageUrl: String, audioUrl: String) {
        this.id = id
        this.name = name
        this.musicImageUrl = musicImageUrl
        this.audioUrl = audioUrl
    }
}
