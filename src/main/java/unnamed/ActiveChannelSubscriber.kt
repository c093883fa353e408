/*
 * A channel coroutine that joins the parent Job from its context when it is built and, when
 * cancelled, cancels its delegate channel.
 */
package unnamed

import java.util.concurrent.CancellationException

import kotlin.coroutines.CoroutineContext

open class ActiveChannelSubscriber<E>(
    parentContext: CoroutineContext,
    channel: Channel<E>,
    active: Boolean
) : ChannelCoroutine<E>(parentContext, channel, false, active), ChannelScope<E> {

    init {
        initParentJob(parentContext[Job])
    }

    override fun handleException(exception: Throwable): Boolean = handleCoroutineException(context, exception).let { true }

    override fun onCancelled(cause: Throwable?) {
        // A CancellationException cause is passed on unchanged, any other cause goes through
        // createCancellationException with a message built from classSimpleName(this), and a null
        // cause stays null.
        delegateChannel().cancel(cause as? CancellationException
                ?: cause?.let {
                    createCancellationException("${classSimpleName(this)} was cancelled", it)
                }
        )
    }
}
