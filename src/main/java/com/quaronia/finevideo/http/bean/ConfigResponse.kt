package com.quaronia.finevideo.http.bean

/**
 * Answer of api/sys/config read as a plain value.
 */
class ConfigResponse(val value: String?)
