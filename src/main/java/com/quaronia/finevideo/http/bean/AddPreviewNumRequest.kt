/*
 * Request that carries a single template id and extends BaseRequestData.
 */
package com.quaronia.finevideo.http.bean

import com.quaronia.finevideo.http.header.BaseRequestData

data class AddPreviewNumRequest(
    val templateId: String
) : BaseRequestData()
