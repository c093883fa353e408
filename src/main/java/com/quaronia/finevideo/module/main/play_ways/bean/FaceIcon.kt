package com.quaronia.finevideo.module.main.play_ways.bean

import androidx.annotation.Keep

/**
 * One feature entry of the play-ways home and the face-swap tab: actionType picks the page it opens,
 * redirectJson may carry the target id.
 */
@Keep
data class FaceIcon(
    val id: String?,
    val name: String,
    val picUrl: String?,
    val actionType: Int,
    val lockType: Int,
    val redirectJson: String?
)
