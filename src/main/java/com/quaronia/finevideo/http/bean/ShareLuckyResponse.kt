package com.quaronia.finevideo.http.bean

/**
 * Answer of api/activity/treasure/share_lucky.
 */
class ShareLuckyResponse
