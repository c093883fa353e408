package com.quaronia.finevideo.http.bean

import com.quaronia.finevideo.http.header.BaseRequestData

/**
 * Binds the user to an inviter.
 */
class UserInviteRequest : BaseRequestData()
