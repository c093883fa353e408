package unnamed

import java.util.ArrayList
import kotlinx.coroutines.channels.AbstractChannel
import kotlinx.coroutines.internal.FKavd
import kotlinx.coroutines.internal.UndeliveredElementException

open class ElementChannel<E : Any?>(
    onUndeliveredElement: Function1<E, Unit>?,
) : AbstractChannel<E>(onUndeliveredElement) {

    final override fun V34(): Boolean {
        return false
    }

    final override fun hNs(): Boolean {
        return true
    }

    final override fun hYB(): Boolean {
        return false
    }

    final override fun yU8(): Boolean {
        return true
    }

    override fun Dgw(element: E): Any {
        while (true) {
            val result = super.Dgw(element)
            if (result === ChannelSignals.OFFER_SUCCESS) {
                return ChannelSignals.OFFER_SUCCESS
            }
            if (result === ChannelSignals.OFFER_FAILED) {
                // buffer the element; a closed channel ends the attempt, a waiting receiver means retry
                val receive: ReceiveOrClosed<*> = FNS(element)
                    ?: return ChannelSignals.OFFER_SUCCESS
                if (receive is ChannelClosed<*>) {
                    return receive
                }
            } else if (result is ChannelClosed<*>) {
                return result
            } else {
                throw IllegalStateException("Invalid offerInternal result $result")
            }
        }
    }

    override fun Kgh(element: E, select: SelectInstance<*>): Any {
        var result: Any
        do {
            if (V5s0x()) {
                result = super.Kgh(element, select)
            } else {
                result = (select.performAtomicTrySelect(WBS(element))
                    ?: ChannelSignals.OFFER_SUCCESS)
            }
            if (result === SelectSignals.alreadySelected()) {
                return SelectSignals.alreadySelected()
            }
            if (result === ChannelSignals.OFFER_SUCCESS) {
                return ChannelSignals.OFFER_SUCCESS
            }
        } while (result === ChannelSignals.OFFER_FAILED || result === AtomicMarkers.RETRY)
        if (result !is ChannelClosed<*>) throw IllegalStateException("Invalid result $result")
        return result
    }

    override fun Uwxw(list: Any, closed: ChannelClosed<*>) {
        var undeliveredException: UndeliveredElementException? = null
        if (list != null) {
            if (list !is ArrayList<*>) {
                val send = list as PendingSend
                if (send is SendChannelBase.BufferedSend) {
                    val onUndelivered = a
                    if (onUndelivered != null) {
                        undeliveredException = FKavd(onUndelivered, send.element, null)
                    }
                } else {
                    send.onClosed(closed)
                }
            } else {
                for (i in list.size - 1 downTo 0) {
                    val send = list[i] as PendingSend
                    if (send is SendChannelBase.BufferedSend) {
                        val onUndelivered = a
                        undeliveredException = if (onUndelivered != null) {
                            FKavd(onUndelivered, send.element, undeliveredException)
                        } else {
                            null
                        }
                    } else {
                        send.onClosed(closed)
                    }
                }
            }
        }
        if (undeliveredException != null) throw undeliveredException // throw UndeliveredElementException at the end if there were problems
    }

}
