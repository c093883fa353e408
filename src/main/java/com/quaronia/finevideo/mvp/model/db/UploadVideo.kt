/*
 * LitePal row for a video work kept on the device. It records where the work came from (template
 * and category), its sharing data, its upload state and the paths of its album copies.
 */
package com.quaronia.finevideo.mvp.model.db

import org.litepal.crud.LitePalSupport
import java.util.Date

/**
 * 本地保存的视频作品
 */
class UploadVideo : LitePalSupport() {
    var title: String? = null
    var fileName: String? = null
    var filePath: String? = null
    var coverUrl: String? = null
    var templateId: String? = null
    var createDate: Date? = null
    var needPonit = false
    /** 2000 视频，2002 图片 */
    var creationType = 0
    var templateLockType = 0
    var categoryName: String? = null
    var templateIndex = 0
    var tryType = 0
    var sharePath: String? = null
    var sharePicUrl: String? = null
    var faceMakingInfoJson: String? = null
    var userWorkId: String? = null
    /**
     * Stored as a Long and stays 0 until an upload time is set.
     */
    var uploadQiniuTime: Long = 0
    var qiniuUrl: String? = null
    var originalId: String? = null
    var videoType = 0
    /** 素材宽度：720 时相册副本记在 720 那组字段 */
    var materialWidth = 0
    /**
     * Album copy paths come in pairs, one with a watermark and one without.
     */
    var albumWaterMaskFilePath: String? = null
    var albumNoWaterMaskFilePath: String? = null
    var album720WaterMaskFilePath: String? = null
    var albumNo720WaterMaskFilePath: String? = null
}
