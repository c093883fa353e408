package com.quaronia.finevideo.mvp.model.bean

/**
 * 通用结果类
 */
data class CommonResult(val isSuccess: Boolean, val message: String? = null)
