/*
 * listener stays null until register runs, so readers must handle null. Because the setter is
 * private, register is the only writer, and a second call replaces the first listener.
 */
package unnamed

/**
 * Hands the app's answers to the player pages: LaunchHandler registers one [Listener] once the SDKs
 * start, and the pages read it through [listener].
 */
object PlayerBridge {

    interface Listener {
        val isFeatureEnabled: Boolean
        val appIdentity: String
        fun isDebug(): Boolean
        fun openFeedbackPage()
        fun getVersionName(): String
        fun logout()
        fun onAppCreated()
        fun onAppStarted()
        fun onAppStopped()
    }

    var listener: Listener? = null
        private set

    fun register(listener: Listener) {
        this.listener = listener
    }
}
