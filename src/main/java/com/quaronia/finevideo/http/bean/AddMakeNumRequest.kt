/*
 * Request naming a template, with a free-use-material flag that defaults to false.
 */
package com.quaronia.finevideo.http.bean

import com.quaronia.finevideo.http.header.BaseRequestData

data class AddMakeNumRequest(
    val templateId: String,
    val useFreeUseMaterial: Boolean = false
) : BaseRequestData()
