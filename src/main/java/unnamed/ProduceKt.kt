package unnamed

import kotlinx.coroutines.CoroutineContextKt
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.ObsoleteCoroutinesApi
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Starts a coroutine that runs [block] with its own channel of the given [capacity]
 * and returns the coroutine as a [SendChannel].
 *
 * @param context additional `context` of the coroutine.
 * @param capacity capacity of the channel.
 * @param start coroutine start option. The default value is [CoroutineStart.DEFAULT].
 * @param onCompletion optional completion handler for the coroutine.
 * @param block the coroutine code.
 */
@ObsoleteCoroutinesApi
fun <E> CoroutineScope.produce(
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = 0,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    onCompletion: ((Throwable?) -> Unit)? = null,
    block: suspend ActorScope<E>.() -> Unit
): SendChannel<E> {
    val newContext = CoroutineContextKt.U9J(this, context)
    val channel = ChannelFactory.create(capacity)
    // A lazy start keeps block in ChannelCoroutine until first use; otherwise the coroutine is
    // active at once.
    val coroutine = if (start.isLazy)
        ChannelCoroutine(newContext, channel, block) else
        ActorCoroutine(newContext, channel, active = true)
    // Registered before start, so the handler is attached even if the coroutine finishes
    // immediately.
    if (onCompletion != null) coroutine.invokeOnCompletion(onCompletion)
    coroutine.start(start, coroutine, block)
    return coroutine
}
