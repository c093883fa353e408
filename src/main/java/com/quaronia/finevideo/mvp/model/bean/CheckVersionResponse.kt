/*
 * Parsed update-check answer: the newest version's config plus an update flag that defaults to
 * false.
 */
package com.quaronia.finevideo.mvp.model.bean

/**
 * Answer of api/sys/app/update: the newest version's config.
 */
class CheckVersionResponse(val config: Config, val isUpdateFlag: Boolean = false) {
    /**
     * forceUpdate is an int flag. apkMd5 and description may be null, and size is null when the
     * answer omits it.
     */
    class Config(
        val versionName: String,
        val downUrl: String,
        val forceUpdate: Int,
        val apkMd5: String?,
        val description: String?,
        val size: String? = null
    )
}
