/*
 * Data class request holding four required strings; equality and copy() use these four only, not
 * inherited fields.
 */
package com.quaronia.finevideo.http.bean

import com.quaronia.finevideo.http.header.BaseRequestData

data class UploadFaceImageRequest(
    val faceImg:String ,
    val modelId:String,
    val projectId:String,
    val templateFaceId: String
): BaseRequestData()
