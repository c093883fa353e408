package com.quaronia.finevideo.http.bean

/**
 * Answer of api/logout.
 */
class LogoutRespone(val lastLoginType: Int)
