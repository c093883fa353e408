package com.quaronia.substitute.view.stickerview.bean

/** The kind of a watermark bean (WaterMarkBean.type, WaterMarkViewBean.waterMarkType); no caller names a value. */
enum class WaterMarkType
