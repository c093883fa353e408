/*
 * Request carrying a single templateId string over BaseRequestData, with no default value.
 */
package com.quaronia.finevideo.http.bean

import com.quaronia.finevideo.http.header.BaseRequestData

class SaveGroupRequest(
    val templateId: String
) : BaseRequestData()
