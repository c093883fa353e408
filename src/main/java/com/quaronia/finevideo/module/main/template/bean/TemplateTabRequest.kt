package com.quaronia.finevideo.module.main.template.bean

import com.quaronia.finevideo.http.header.BaseRequestData

/**
 * Body of the play-ways home request (template tabs).
 */
class TemplateTabRequest : BaseRequestData()
