package com.quaronia.finevideo.mvp.model

import com.quaronia.finevideo.mvp.model.db.UploadVideo
import java.io.Serializable

/**
 * 视频详情数据模型
 */
class VideoDetailModel : Serializable {
    var snap: List<Int>? = null

    var configJsonUrl //配置json
            : String? = null

    var uiJsonUrl //ui json
            : String? = null

    var extraJsonUrl //额外的json
            : String? = null
    var videoPath //视频路径
            : String? = null
    var outputPath //输出路径
            : String? = null
    var fps //视频帧率
            = 0
    var userWorkId //云端作品Id
            : String? = null
    var uploadQiniuTime:Long = 0

    var videoType: Int = 0 //视频合成类型
    var templateSource = -1
    var tryType = -1
    var popupType: String? = null //弹窗类型


    fun isShareFromBoxActivity(): Boolean {
        return isShareFromBoxActivity
    }

    fun setShareFromBoxActivity(shareFromBoxActivity: Boolean) {
        isShareFromBoxActivity = shareFromBoxActivity
    }

    /**
     * 是否来自盒子
     */
    private var isShareFromBoxActivity = false //是否来自盒子进行的分享


    var qiniuUrl: String? = null
    var coverUrl: String? = null //视频封面

    var coverUrlShort: String? = null
    var coverGifUrl: String? = null
    var sharePicUrl: String? = null //分享界面的封面
    var sharePath:String? = null
    var originalId: String? = null //原始id

    var templateId: String? = null
    var templateName: String? = null
    var categoryName: String? = null
    var templateType = 0
    var templateDesc: String? = null
    var materialPath: String? = null
    var musicPath: String? = null

    var templateLockType = 0
    var templateIndex = 0

    var replaceVideo:Long = 0L


    /**
     *替换视频时长
     */
    var replaceSeconds:Float = 0F

    /**
     *抓帧纵坐标
     */
    var captureYCoordinate = 0

    /**
     *替换图片数量
     */
    var picNums = 0


    /**
     *替换文字数量
     */
    var textNums = 0

    /**
     *是否使用默认背景
     */
    var isUseDefaultBg = false

    /**
     * 试一试次数
     */
    var tryTimes = 0


    constructor() {
        templateSource = -1
        tryType = -1
    }

    fun exchangeFromUploadVideo(uploadVideo: UploadVideo) {
        templateId = uploadVideo.templateId
        templateName = uploadVideo.title
        outputPath = uploadVideo.filePath
        userWorkId = uploadVideo.userWorkId
        uploadQiniuTime = uploadVideo.uploadQiniuTime
        qiniuUrl = uploadVideo.qiniuUrl
        sharePicUrl = uploadVideo.sharePicUrl
        sharePath = uploadVideo.sharePath
        originalId = uploadVideo.originalId
        coverUrl = uploadVideo.coverUrl
        videoType = uploadVideo.videoType
    }

    constructor(
        templateId: String?,
        templateName: String?,
        templateType: Int,
        templateDesc: String?,
        templateSource: Int,
        coverUrl: String?,
        coverUrlShort: String?,
        coverGifUrl: String?,
        sharePicUrl: String?,
        sharePath: String?,
        originalId: String?,
        categoryName: String?,
        unzipPath: String,
        musicPath: String,
        templateLockType: Int,
        templateIndex: Int,
        replaceVideo: Long,
        replaceSeconds: Float,
        captureYCoordinate: Int,
        picNums: Int,
        textNums: Int,
        useDefaultBg: Boolean,
        tryType:Int,
        tryTimes: Int = 0
    ) {
        this.templateId = templateId
        this.templateName = templateName
        this.templateType = templateType
        this.templateDesc = templateDesc
        this.templateSource = templateSource
        this.coverUrl = coverUrl
        this.coverUrlShort = coverUrlShort
        this.coverGifUrl = coverGifUrl
        this.sharePicUrl = sharePicUrl
        this.sharePath = sharePath
        this.originalId = originalId
        this.categoryName = categoryName
        this.materialPath = unzipPath
        this.musicPath = musicPath
        this.templateLockType = templateLockType
        this.templateIndex = templateIndex
        this.replaceVideo = replaceVideo
        this.replaceSeconds = replaceSeconds
        this.captureYCoordinate = captureYCoordinate
        this.picNums = picNums
        this.textNums = textNums
        this.isUseDefaultBg = useDefaultBg
        this.tryType = tryType
        this.tryTimes = tryTimes
    }
}
