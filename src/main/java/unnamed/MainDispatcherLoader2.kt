/*
 * Lets main-dispatcher setup fail softly. createOrMissing calls create with the factory list and
 * turns any Throwable into a placeholder from createMissingDispatcher, carrying the error and the
 * factory's name, while isMissingDispatcher detects that placeholder by its type.
 */
package unnamed

import kotlinx.coroutines.InternalCoroutinesApi

public const val FAST_SERVICE_LOADER_PROPERTY_NAME: String = "kotlinx.coroutines.fast.service.loader"

public val FAST_SERVICE_LOADER_ENABLED: Boolean = true

// Without support for a missing dispatcher the cause is rethrown, or an IllegalStateException when there is none.
public fun createMissingDispatcher(cause: Throwable? = null, errorHint: String? = null): MissingMainDispatcher =
    if (FAST_SERVICE_LOADER_ENABLED) MissingMainDispatcher(cause, errorHint)
    else cause?.let { throw it } ?: throwMissingMainDispatcher()

@Suppress("DEPRECATION")
internal fun throwMissingMainDispatcher(): Nothing =
    throw IllegalStateException(
        "Module with the Main dispatcher is missing. " +
                "Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' " +
                "and ensure it has the same version as 'kotlinx-coroutines-core'"
    )

@InternalCoroutinesApi
public fun MainDispatcher.isMissingDispatcher() : Boolean {
    // True only when getDispatcher returns the placeholder type, so callers can tell a failed
    // setup from a working dispatcher.
    return getDispatcher() is MissingMainDispatcher
}

fun initLoader() {

}

@InternalCoroutinesApi
internal fun ComponentFactory.createOrMissing(
    factories: List<ComponentFactory>,
): MainDispatcher =
    try {
        create(factories)
    } catch (e: Throwable) {
        // Catching Throwable covers errors as well as exceptions, and the receiver's name goes in
        // as the hint.
        createMissingDispatcher(cause = e, errorHint = this.name)
    }
