/*
 * Declares a single callback taking width then height as Ints.
 */
package unnamed

/** Told the size of the video CommonVideoView has prepared. */
interface VideoSizeListener {
    fun onVideoSizeChanged(width: Int, height: Int)
}
