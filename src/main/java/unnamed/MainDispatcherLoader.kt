/*
 * Chooses the main dispatcher once, when the object is first initialized, from the registered
 * MainDispatcherFactory implementations, and exposes it as mainDispatcher.
 */
package unnamed

import java.util.ServiceLoader

internal object MainDispatcherLoader {

    private val fastServiceLoaderEnabled: Boolean = systemProp("kotlinx.coroutines.fast.service.loader", true)

    @JvmField
    val mainDispatcher: MainDispatcher = loadMainDispatcher()

    fun loadMainDispatcher(): MainDispatcher {
        return try {
            val factories = if (fastServiceLoaderEnabled) {
                FastServiceLoader.loadMainDispatcherFactory()
            } else {
                @Suppress("INACCESSIBLE_TYPE")
                ServiceLoader.load(
                    MainDispatcherFactory::class.java,
                    MainDispatcherFactory::class.java.classLoader
                ).iterator().asSequence().toList()
            }
            // The factory with the highest loadPriority creates the dispatcher and is given the
            // full list; an empty list or a null result falls back to a missing dispatcher, and
            // any exception during loading is passed to createMissingDispatcher.
            factories.maxByOrNull { it.loadPriority }
                ?.tryCreateDispatcher(factories)
                ?: createMissingDispatcher()
        } catch (e: Throwable) {
            createMissingDispatcher(e)
        }
    }
}
