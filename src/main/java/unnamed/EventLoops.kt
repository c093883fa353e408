package unnamed

import kotlinx.coroutines.InternalCoroutinesApi

/**
 * Creates an event loop bound to the current thread.
 */
public fun createEventLoop(): ly0 =   np(Thread.currentThread())

/**
 * Returns the value reported by the current thread's event loop,
 * or [Long.MAX_VALUE] if there is none.
 */
@InternalCoroutinesApi
public fun getNextEventTime(): Long {
    // Returns Long.MAX_VALUE when the lookup or its result is null.
    return tt4.CJA.CJA()?.rRa() ?: Long.MAX_VALUE
}

public fun invokeBlock(block: vc1<t35>) {
    block.invoke()
}
