/*
 * Implements a channel with a single buffer slot: a send either hands the element straight to a
 * waiting receiver or overwrites the slot, so senders never wait. One ReentrantLock guards all
 * access to the slot. When a value is replaced or cleared, the old value goes to
 * onUndeliveredElement. A hand-off to a receiver is claimed under the lock but completed after the
 * lock is released. Polls empty the slot, and the select variants claim the select only once they
 * know they can act.
 */
package unnamed

import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

import kotlinx.coroutines.channels.AbstractChannel
import kotlinx.coroutines.internal.UndeliveredElementException
import kotlinx.coroutines.internal.callUndeliveredElementCatchingException

/**
 * Channel that buffers at most one element: a newly sent element replaces the buffered one.
 */

internal open class ConflatedChannel<E>(
    onUndeliveredElement: ((E) -> Unit)?
) : AbstractChannel<E>(onUndeliveredElement) {
    /**
     * Also wraps enqueueReceiveInternal, so a receiver cannot be queued between a send's empty
     * check and its buffering.
     */
    private val lock = ReentrantLock()

    // guarded by lock
    private var bufferValue: Any? = ChannelSentinels.EMPTY

    override fun offerInternal(element: E): Any {
        var receive: WaitingReceiver<E>? = null
        lock.withLock {
            closedForSend?.let { return it }
            if (bufferValue === ChannelSentinels.EMPTY) {
                // hand the element directly to a waiting receiver, if there is one
                while (true) {
                    // Null means no receiver is queued, which ends the loop and leads to
                    // buffering. A receiver whose tryOffer returns null is skipped, and the next
                    // one is tried.
                    receive = takeFirstReceiveOrPeekClosed() ?: break
                    if (receive is ClosedMarker<*>) return receive!! // closed
                    val token = receive!!.tryOffer(element, null)
                    if (token != null) return@withLock // token acquired
                }
            }
            // Any callback exception for the replaced value is thrown only after the new value is
            // stored; withLock still releases the lock.
            setBufferedElement(element)?.let { throw it }
            return ChannelSentinels.OFFER_SUCCESS
        }
        // there was a receiver
        receive!!.offer(element)
        return receive!!.getResult()
    }

    override fun onCancelIdempotent(wasClosed: Boolean) {
        val bufferedElement = lock.withLock {
            setBufferedElement(ChannelSentinels.EMPTY)
        }
        super.onCancelIdempotent(wasClosed)
        // super.onCancelIdempotent always runs before a callback exception for the cleared value
        // is rethrown.
        if (bufferedElement != null) throw bufferedElement
    }

    override fun offerSelectInternal(element: E, select: SelectHandle<*>): Any {
        var receive: WaitingReceiver<E>? = null
        lock.withLock {
            closedForSend?.let { return it }
            if (bufferValue === ChannelSentinels.EMPTY) {
                retry_atomic@ while (true) {
                    val offerOp = describeTryOffer(element)
                    val token = select.trySelectAtomically(offerOp)
                    if (token == null) { // offered to a waiting receiver
                        receive = offerOp.result
                        return@withLock
                    }
                    when {
                        token === ChannelSentinels.OFFER_FAILED -> break@retry_atomic // no receiver, buffer the element
                        token === CoroutineSymbols.retryAtomic -> continue@retry_atomic // try again
                    }
                    // Any other token must mean the select was already completed or the channel is
                    // closed; it is returned to the caller as is.
                    check(token === SelectSentinel.alreadySelected() || token is ClosedMarker<*>) { "performAtomicTrySelect(describeTryOffer) returned $token" }
                    return token
                }
            }
            // If another clause of the select already won, the slot is left untouched.
            if (!select.trySelect()) return SelectSentinel.alreadySelected()
            setBufferedElement(element)?.let { throw it }
            return ChannelSentinels.OFFER_SUCCESS
        }
        receive!!.offer(element)
        return receive!!.getResult()
    }

    override fun pollInternal(): Any? {
        var result: Any? = null
        lock.withLock {
            result = bufferValue
            // When the slot is empty, this returns the close marker if the channel is closed for
            // send, and POLL_FAILED otherwise.
            if (result === ChannelSentinels.EMPTY) return closedForSend ?: ChannelSentinels.POLL_FAILED
            bufferValue = ChannelSentinels.EMPTY
        }
        return result
    }

    override fun pollSelectInternal(select: SelectHandle<*>): Any? {
        var result: Any? = null
        lock.withLock {
            if (bufferValue === ChannelSentinels.EMPTY) return closedForSend ?: ChannelSentinels.POLL_FAILED
            // The select is claimed only after a value is confirmed, so an empty poll leaves the
            // select free.
            if (!select.trySelect()) return SelectSentinel.alreadySelected()
            result = bufferValue
            bufferValue = ChannelSentinels.EMPTY
        }
        return result
    }

    /**
     * Replaces the buffered value with [element] and returns the exception raised by
     * `onUndeliveredElement` for the replaced value, or `null` if there was none.
     */
    @Suppress("UNCHECKED_CAST")
    fun setBufferedElement(element: Any?): UndeliveredElementException? {
        // The callback fires only for a real value, never for EMPTY, so clearing an empty slot
        // calls nothing. Every shown call runs inside the lock.
        val undeliveredElement = if (bufferValue !== ChannelSentinels.EMPTY) {
            onUndeliveredElement?.callUndeliveredElementCatchingException(bufferValue as E)
        } else null
        bufferValue = element
        return undeliveredElement
    }

    override val isEmpty: Boolean get() = lock.withLock { isEmptyImpl }
    /**
     * The slot can hold one value, so it is never always empty; a send replaces instead of
     * waiting, so it is never reported full.
     */
    final override val isBufferAlwaysEmpty: Boolean get() = false
    final override val isBufferEmpty: Boolean get() = lock.withLock { bufferValue === ChannelSentinels.EMPTY }
    final override val isBufferAlwaysFull: Boolean get() = false
    final override val isBufferFull: Boolean get() = false

    override fun enqueueReceiveInternal(receive: ChannelReceiver<E>): Boolean = lock.withLock { super.enqueueReceiveInternal(receive) }

    override val bufferDebugString: String get() = lock.withLock { "(value=$bufferValue)" }
}
