/*
 * Holds integer codes for the idle, running, paused and stopped task states.
 */
package unnamed

object TaskState {
    const val STATE_IDLE = 0

    const val STATE_RUNNING = 1

    const val STATE_PAUSED = 2

    const val STATE_STOPPED = 3

}
