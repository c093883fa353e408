package com.quaronia.finevideo.mvp.model.bean

/**
 * Answer of api/user/settings/update.
 */
class NewNotifyResponse
