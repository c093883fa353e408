/*
 * Callbacks from material views to their host: taps pass the View and whether it is chosen, while
 * changes, moves and playback pass a long groupIndex.
 */
package unnamed

import android.view.View

/** The host of a template's material views (image/photo/video slots): told of taps, moves and changes by slot index. */
interface ImageSelectorListener {
    fun onImageClick(view: View, isChosen: Boolean)

    fun onImageChanged(groupIndex: Long)

    fun onItemClick(view: View, isChosen: Boolean)

    fun onItemMoved(groupIndex: Long)

    fun onPlayStateChanged(groupIndex: Long, isPlaying: Boolean)
}
