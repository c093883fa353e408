/*
 * Holds the values describing one face-making job: template identifiers and type codes, cover
 * images, template info items, template width and height, local faces, video flag, output paths,
 * export type and watermark flag. Only the two output path fields are var, so they can be set
 * after construction. clone derives a variant that differs only in export type and watermark flag.
 */
package com.quaronia.finevideo.module.detail.face.bean

import androidx.annotation.Keep

import com.quaronia.business.bean.FuseFaceTemplateInfoItem

import kotlin.Pair

import unnamed.LocalFace

/**
 * 换脸模版制作所需要的信息
 */
@Keep
data class FaceMakingInfo(
    val templateName: String,
    val templateId: String,
    val templateType: Int,
    val lockType: Int,
    val videoType: Int,
    val modelId: String,
    val projectId: String,
    val coverImg: String,
    val coverGifImg: String,
    val videoId: String,
    val id: String,
    val templateFaceId: String,
    val templateInfoList: List<FuseFaceTemplateInfoItem>,
    val templateWidthHeightPair: Pair<Int, Int>,
    val localFaceList: List<LocalFace>,
    val isVideo: Boolean,
    var privateOutputFilePath: String = "",
    var publicOutputFilePath: String = "",
    val exportType: FaceMakingExportType = FaceMakingExportType.STORE_TO_DCIM,
    val hasWatermark: Boolean = false,
) {
    /**
     * Copies every field but exportType and hasWatermark, which take the arguments. The output
     * paths are read at call time, so later changes to either object don't reach the other.
     */
    fun clone(modifiedExportType: FaceMakingExportType, modifiedHasWatermark: Boolean): FaceMakingInfo {
        // The two lists and the pair are passed as the same references, so the clone shares them
        // with this object.
        return FaceMakingInfo(
            templateName = templateName,
            templateId = templateId,
            templateType = templateType,
            lockType = lockType,
            videoType = videoType,
            modelId = modelId,
            projectId = projectId,
            coverImg = coverImg,
            coverGifImg = coverGifImg,
            videoId = videoId,
            id = id,
            templateFaceId = templateFaceId,
            templateInfoList = templateInfoList,
            templateWidthHeightPair = templateWidthHeightPair,
            localFaceList = localFaceList,
            isVideo = isVideo,
            privateOutputFilePath = privateOutputFilePath,
            publicOutputFilePath = publicOutputFilePath,
            exportType = modifiedExportType,
            hasWatermark = modifiedHasWatermark,
        )
    }
}
