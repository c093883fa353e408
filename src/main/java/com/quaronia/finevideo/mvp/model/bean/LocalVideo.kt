/*
 * Mutable metadata for a locally saved work. Every field is optional except downloadState, which
 * starts at 0.
 */
package com.quaronia.finevideo.mvp.model.bean

/**
 * What is stored for a work saved on this device, under its file's path.
 */
class LocalVideo {
    var vid: String? = null
    var title: String? = null
    var desc: String? = null
    var coverUrl: String? = null
    var sharePath: String? = null
    var originalId: String? = null
    var downloadState = 0
}
