/*
 * Paged request for an ad video list within the channel given by channelId.
 */
package com.quaronia.finevideo.http.bean

import com.quaronia.finevideo.http.header.BaseRequestData

class AdVideoListRequest(
    private var channelId: String,
    var page: Int,
    var size: Int
) : BaseRequestData() {
}
