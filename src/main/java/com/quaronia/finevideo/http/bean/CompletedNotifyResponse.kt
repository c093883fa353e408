package com.quaronia.finevideo.http.bean

/**
 * Answer of the finish notification (no field of it is read).
 */
class CompletedNotifyResponse
