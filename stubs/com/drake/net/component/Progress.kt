// Stand-in for Drake Net's Progress (com.github.liangjingkanji:Net, served by no registry): the bytes
// a download has written so far out of the whole body.
package com.drake.net.component

class Progress(var currentByteCount: Long = 0, var totalByteCount: Long = -1) {

    /** Percent done (0-100), 0 while the body's length is unknown. */
    fun progress(): Int =
        if (totalByteCount <= 0) 0 else (currentByteCount * 100 / totalByteCount).toInt().coerceIn(0, 100)
}
