package com.quaronia.finevideo.module.main.image_matting.bean

/** The image-matting tab list, as its callers read it: a list of [ImageMattingTabItem]. */
class ImageMattingTabResponse : ArrayList<ImageMattingTabItem>()
