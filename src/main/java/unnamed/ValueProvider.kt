package unnamed

import kotlinx.coroutines.flow.SharedFlow

/**
 * A SharedFlow whose current data can also be read directly through value.
 */
interface ValueProvider<T> : SharedFlow<T> {
    /**
     * Return the current data
     */
    val value: T
}
