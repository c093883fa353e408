package com.quaronia.finevideo.mvp.model.bean

/**
 * Answer of api/video/slidebar as VideoService reads it.
 */
class ClassifyResponse
