package com.quaronia.finevideo.http.bean

/**
 * Answer of api/app/emotion/home/classify_template.
 */
class DiyTemplateResponse
