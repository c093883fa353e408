/*
 * Holds one text font's id, name, background width, font and background image URLs, and local
 * path; it implements Serializable.
 */
package com.quaronia.finevideo.mvp.model.bean

import java.io.Serializable

class TextFont(
    var id: Long,
    var name: String?,
    var bgWidth: Int,
    var fontUrl: String? = "",
    var selectedBgUrl: String? = "",
    var bgUrl: String? = "",
    var localPath: String? = ""
) : Serializable {
}
