/*
 * Data class request whose three Int fields default to 1, 22 and 10. Calling
 * TemplatePhotoStudioTabListRequest() with no arguments therefore holds exactly those values.
 */
package com.quaronia.finevideo.http.bean

import com.quaronia.finevideo.http.header.BaseRequestData

data class TemplatePhotoStudioTabListRequest(
    val templateType: Int = 1,
    val type: Int = 22,
    val actionType: Int = 10
) : BaseRequestData()
