package com.quaronia.finevideo.http.bean

/**
 * Answer of api/video/deblock: unlocking a template (no field of it is read).
 */
class DeblockTemplateResponse
