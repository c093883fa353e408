/*
 * Each instance takes the shared header JSON, its creation time in milliseconds, and the hash of a
 * fixed salt joined to that time; if the hash is null, construction throws.
 */
package com.quaronia.finevideo.http.header

import com.blankj.utilcode.util.Utils
import unnamed.FileHasher

open class BaseRequestData {
    companion object {
        private const val SIGN_HEAD = "SIGN_SALT_PLACEHOLDER"
    }

    private val phead = RequestHeader.getRequestHeaderJson(Utils.getApp())
    private val timestamp = System.currentTimeMillis()
    private val sign = FileHasher.hashText(SIGN_HEAD + timestamp)!!
}
