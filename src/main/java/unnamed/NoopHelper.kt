/*
 * Provides a static cleanup entry point whose body does nothing.
 */
package unnamed

object NoopHelper {

    @JvmStatic
    fun cleanup() {
    }
}
