package com.quaronia.finevideo.mvp.model.bean

/**
 * Answer of api/act/invite4vip/v2/countdownMillis.
 */
class InviteeInfoResponse
