package com.quaronia.finevideo.ui.widget.stickerview.bean

/** The kind of a watermark's edit field (WaterMarkEditBean.type); no caller names a value. */
enum class WaterMarkEditType
