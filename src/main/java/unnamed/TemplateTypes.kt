/*
 * Every query first maps the server's pair of ints to one NiceTemplateType through resolveType and
 * then compares that result, so all four methods agree with each other. videoType only matters
 * when templateType is 2.
 */
package unnamed

import com.quaronia.finevideo.module.aieffect.consts.NiceTemplateType

/**
 * Template kind from the server's templateType and videoType. templateType 1 is a video template,
 * 2 a face (洗照片) template and 3 an image (照片) template, as the banner redirects dispatch them;
 * among face templates, videoType 3 is the photo-sing kind.
 */
object TemplateTypes {

    fun resolveType(templateType: Int, videoType: Int): NiceTemplateType = when (templateType) {
        1 -> NiceTemplateType.VIDEO_SX
        // Example: (2, 3) gives VIDEO_PHOTO_SING and (2, 1) gives VIDEO_FACE; both pass
        // isPhotoSingTemplate, only the first passes isPhotoSingVideo.
        2 -> if (videoType == 3) NiceTemplateType.VIDEO_PHOTO_SING else NiceTemplateType.VIDEO_FACE
        3 -> NiceTemplateType.IMAGE_TC_MATTING
        else -> NiceTemplateType.UNKNOWN
    }

    /**
     * False only for a templateType outside 1 to 3, e.g. (4, 0).
     */
    fun isSupported(templateType: Int, videoType: Int): Boolean =
        resolveType(templateType, videoType) != NiceTemplateType.UNKNOWN

    /** A face template of either kind, opened by the face or photo-sing detail screen. */
    fun isPhotoSingTemplate(templateType: Int, videoType: Int): Boolean =
        resolveType(templateType, videoType).let {
            it == NiceTemplateType.VIDEO_FACE || it == NiceTemplateType.VIDEO_PHOTO_SING
        }

    fun isPhotoSingVideo(templateType: Int, videoType: Int): Boolean =
        resolveType(templateType, videoType) == NiceTemplateType.VIDEO_PHOTO_SING
}
