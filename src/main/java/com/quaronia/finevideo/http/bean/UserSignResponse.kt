package com.quaronia.finevideo.http.bean

/**
 * Answer of api/user/signin.
 */
class UserSignResponse
