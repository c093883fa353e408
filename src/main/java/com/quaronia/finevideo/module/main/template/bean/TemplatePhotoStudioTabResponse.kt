package com.quaronia.finevideo.module.main.template.bean

/** The photo-studio tab list, as its callers read it: a list of [PhotoStudioTabItem]. */
class TemplatePhotoStudioTabResponse : ArrayList<PhotoStudioTabItem>()
