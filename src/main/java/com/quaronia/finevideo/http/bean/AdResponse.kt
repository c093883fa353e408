package com.quaronia.finevideo.http.bean

import com.quaronia.finevideo.mvp.model.bean.AdInfo

/**
 * Answer of api/advertising/list: the app's own promotion slots.
 */
class AdResponse(val emojiClassifyHover: List<AdInfo?>?)
