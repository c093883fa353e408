package unnamed

/** Various constants for states.  */
object StateConstants {
    /** The created state.  */
    const val STATE_CREATED: String = "CREATED"

    /** The suspended state.  */
    const val STATE_SUSPENDED: String = "SUSPENDED"

    /** The running state.  */
    const val STATE_RUNNING: String = "RUNNING"
}
