/*
 * A page comes either as a flat, mutable list or as groups. Both may be null, so readers must
 * check whichever form they use.
 */
package com.quaronia.finevideo.http.bean

import com.quaronia.finevideo.mvp.model.bean.VideoItem

/**
 * One page of templates (api/video/list, v2/list, recommend, user/list...).
 */
class VideoListResponse(var list: MutableList<VideoItem>?) {
    /** Grouped form of the same page (recommend, matting lists): each group holds its templates. */
    var videos: List<RecommendVideoResponse.VideosBean>? = null
    var isHasNext = false
}
