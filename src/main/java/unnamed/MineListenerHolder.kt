/*
 * Singleton slot for one Listener, which the rows' handlers read.
 */
package unnamed

/**
 * Holds the process-wide handler for the substitute "mine" page rows (agreement, feedback,
 * privacy); the host that shows a substitute UI sets it.
 */
object MineListenerHolder {

    interface Listener {
        fun navigateAgreement()
        fun launchFeedback()
        fun navigatePrivacy()
    }

    /**
     * Null until setListener runs. Setting it again replaces the old listener, and
     * setListener(null) clears it, so readers must handle null.
     */
    private var listener: Listener? = null

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    fun getListener(): Listener? = listener
}
