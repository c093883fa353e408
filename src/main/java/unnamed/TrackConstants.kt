/*
 * A const, so callers get the string inlined at compile time.
 */
package unnamed

/**
 * Property names added to every analytics event.
 */
object TrackConstants {
    const val appNameProperty = "app_name"
}
