/*
 * Holds one process-wide mutable string that starts empty and is shared through this singleton.
 */
package unnamed

object AppConfig3 {
    var currentValue: String = ""
}
