/*
 * isSelect is a read-only view of select, which starts as false.
 */
package com.quaronia.finevideo.http.bean

/** One feedback type of the api/sys/dict answer (DictResponse.DictListBean), and whether the user picked it. */
class FeedbackType(val code: Int, val value: String) {
    var select: Boolean = false
    val isSelect: Boolean get() = select
}
