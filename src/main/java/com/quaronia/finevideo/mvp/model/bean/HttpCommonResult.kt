package com.quaronia.finevideo.mvp.model.bean

import com.squareup.moshi.Json

/**
 * description： http 响应结果基类 不带 data
 */
data class HttpCommonResult(@Json(name = "code")
                            var code: Int,
                            @Json(name = "costTime")
                            var costTime: Int,
                            @Json(name = "message")
                            var msg: String)
