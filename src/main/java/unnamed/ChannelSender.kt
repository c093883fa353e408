/*
 * Declares the send operations a channel sender exposes, with a contravariant element type.
 */
package unnamed

import kotlinx.coroutines.internal.LockFreeLinkedListNode

interface ChannelSender<in E> {
    fun tryOffer(value: E, otherOp: LockFreeLinkedListNode.PrepareOp?): ResumeToken?
    fun offer(value: E)
    val result: Any
}
