package com.quaronia.finevideo.http.bean

import com.quaronia.finevideo.http.header.BaseRequestData

/**
 * The user's new-template notification setting, 1 on, 0 off.
 */
class UpdateNewNotifyRequest(val newNotifySetting: Int) : BaseRequestData()
