package com.quaronia.finevideo.http.bean

import com.quaronia.finevideo.http.header.BaseRequestData

/**
 * Daily sign-in.
 */
class UserSignInRequest : BaseRequestData()
