/*
 * Destinations a finished face-making result can be exported to.
 */
package com.quaronia.finevideo.module.detail.face.bean

/**
 * 制作完成后导出的去向
 */
enum class FaceMakingExportType {
    STORE_TO_DCIM,
    SHARE,
    SET_WALLPAPER,
    SET_WALLPAPER_THOUGH_PREVIEW,
    REMOVE_WATERMARK,
    SHARE_AFTER_REMOVE_WATERMARK,
}
