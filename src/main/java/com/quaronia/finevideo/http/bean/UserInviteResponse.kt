package com.quaronia.finevideo.http.bean

/**
 * Answer of api/user/invite.
 */
class UserInviteResponse
