package com.quaronia.finevideo.http.bean

import com.quaronia.finevideo.http.header.BaseRequestData

/**
 * 完成任务
 * @param taskId String
 */
class FinishedTaskRequest(val taskId:String) : BaseRequestData()
