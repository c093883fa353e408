package com.quaronia.finevideo.http.bean

/**
 * Answer of the invitation binding (no field of it is read).
 */
class ShareInviteBinDingRespone
