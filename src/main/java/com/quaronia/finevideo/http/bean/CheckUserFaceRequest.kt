/*
 * Request carrying one face image string for a user face check.
 */
package com.quaronia.finevideo.http.bean

import com.quaronia.finevideo.http.header.BaseRequestData

data class CheckUserFaceRequest (
    val faceImg:String
):BaseRequestData()
