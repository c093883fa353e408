/*
 * Request holding mutable gt_type and gt_cid fields over BaseRequestData, both required at
 * construction.
 */
package com.quaronia.finevideo.http.bean

import com.quaronia.finevideo.http.header.BaseRequestData

class UpdateGtIdRequest(
    var gt_type: Int,
    var gt_cid: String
) : BaseRequestData()
