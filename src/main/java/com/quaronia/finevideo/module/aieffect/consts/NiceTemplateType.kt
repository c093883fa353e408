/*
 * Kinds of template, each deciding which detail page opens for it.
 */
package com.quaronia.finevideo.module.aieffect.consts

/**
 * 模板的种类，决定打开哪个详情页：视频模板、换脸模板、照片唱歌、抠图照片模板；类型不认识时为 UNKNOWN
 */
enum class NiceTemplateType {
    VIDEO_SX,
    VIDEO_FACE,
    VIDEO_PHOTO_SING,
    IMAGE_TC_MATTING,
    UNKNOWN,
}
