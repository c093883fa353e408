package com.quaronia.finevideo.http.bean

/**
 * Answer of api/sys/config: the value stored under the requested key.
 */
class GetConfigResponse(val key: String?, val value: String)
