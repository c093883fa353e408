package unnamed

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * Implementers and callers must opt in to both DelicateCoroutinesApi and
 * ExperimentalCoroutinesApi.
 */
@DelicateCoroutinesApi
@ExperimentalCoroutinesApi
interface ContextElement<S> :
    kotlinx.coroutines.ThreadContextElement<S> {

    /**
     * Returns a copy of this element.
     */
    fun duplicate(): ContextElement<S>

    /**
     * Combines this element with [overwritingElement] into a new coroutine context.
     */
    fun mergeWith(overwritingElement: CoroutineContext.Element): CoroutineContext
}
