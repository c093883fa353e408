/*
 * The list may be null when the answer has none. Each entry pairs an integer code with its text.
 */
package com.quaronia.finevideo.http.bean

import java.io.Serializable

/**
 * Answer of api/sys/dict: the entries of one dictionary (feedback types...).
 */
class DictResponse(val dictList: List<DictListBean>?) {
    class DictListBean(val code: Int, val value: String) : Serializable
}
