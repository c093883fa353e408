/*
 * Extends MediaPlayer with its own state field, so start and pause act only from permitted states
 * and report each change to an optional StateListener. Completion is routed through the overridden
 * setOnCompletionListener, so any listener set later still marks the player completed. Both seekTo
 * overloads record the last requested position.
 */
package unnamed

import android.media.MediaPlayer

class ControlledMediaPlayer:MediaPlayer() {
    val STATE_PLAYING = 3
    val STATE_PAUSED = 4
    val STATE_IDLE = 1
    val STATE_COMPLETED = 7
    var state = STATE_IDLE
    var stateListener:StateListener? = null
    var position = 0

    init {
        setOnCompletionListener(OnCompletionListener {
            state = STATE_COMPLETED
            stateListener?.onStateChanged(state)
        })
    }

    override fun pause() {
        if (state == STATE_PLAYING) {
            state = STATE_PAUSED
            super.pause()
            stateListener?.onStateChanged(state)
        }
    }

    override fun seekTo(msec:Long, mode:Int) {
        position = msec.toInt()
        super.seekTo(msec, mode)
    }

    override fun seekTo(msec:Int) {
        position = msec
        super.seekTo(msec)
    }

    override fun setOnCompletionListener(listener:OnCompletionListener?) {
        // Each listener passed in, including null, is wrapped so that completion always sets
        // STATE_COMPLETED and notifies stateListener after the caller's own callback runs.
        super.setOnCompletionListener(OnCompletionListener {
            listener?.onCompletion(it)
            state = STATE_COMPLETED
            stateListener?.onStateChanged(state)
        })
    }

    override fun start() {
        // A call while already PLAYING is ignored, so super.start is not repeated and no duplicate
        // notification is sent.
        if (state == STATE_PAUSED || state == STATE_IDLE || state == STATE_COMPLETED) {
            state = STATE_PLAYING
            super.start()
            stateListener?.onStateChanged(state)
        }
    }

    /**
     * IDLE matches no branch, so the first playback has to come from start(). An
     * IllegalStateException thrown by the underlying player is printed and swallowed, leaving the
     * state as it was set before the throw.
     */
    fun togglePlayPause() {
        try {
            when (state) {
                STATE_PAUSED, STATE_COMPLETED -> {
                    start()
                    SensorsEventReporter.reportTemplateAction("深度制作页", "播放（深度制作页）", "")
                }
                STATE_PLAYING -> {
                    pause()
                    SensorsEventReporter.reportTemplateAction("深度制作页", "暂停（深度制作页）", "")
                }
            }
        } catch (e:IllegalStateException) {
            e.printStackTrace()
        }
    }

    interface StateListener {
        fun onStateChanged(state:Int)
    }
}
