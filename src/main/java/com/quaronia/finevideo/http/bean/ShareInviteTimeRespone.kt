package com.quaronia.finevideo.http.bean

/**
 * Answer of api/act/invitationEventRecord/intetime (no field of it is read).
 */
class ShareInviteTimeRespone
