package com.quaronia.finevideo.http.bean

import com.quaronia.finevideo.mvp.model.bean.TextFont
import java.io.Serializable

/**
 * Answer of api/fontinfo/list: the fonts of the text editor, cached whole in MMKV.
 */
class TextFontResponse(val fontInfoList: List<TextFont>?) : Serializable
