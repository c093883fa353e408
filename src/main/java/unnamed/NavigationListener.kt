/*
 * A fun interface, so callers can pass a Kotlin lambda as the navigation callback.
 */
package unnamed

/**
 * Told when the toolbar's navigation icon is pressed.
 */
fun interface NavigationListener {
    fun onNavigate()
}
