package unnamed

import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * An exception that can create a copy of itself.
 */
@ExperimentalCoroutinesApi
interface CopyableThrowable<T> where T : Throwable, T : CopyableThrowable<T> {
    fun createCopy(): T?
}
