package unnamed

internal const val SEGMENT_SIZE = 16
internal val CLOSED = EmptyToken("CLOSED")

// Finds the specified segment or creates one if needed, starting from the given one.
// Returns a wrapped [CLOSED] if the list has been closed.
internal inline fun <S : Segment<S>> S.findSegment(id: Long, createNewSegment: (id: Long, prev: S) -> S): SegmentOrClosed<S> {
    var curr: S = this
    // Removed segments are skipped too, so the result is live with id at least the requested one.
    while (curr.segmentId < id || curr.isRemoved) {
        val next = curr.nextRaw
        if (next === CLOSED) return SegmentOrClosed(CLOSED)
        var segment = next as S?
        if (segment == null) {
            segment = createNewSegment(curr.segmentId + 1, curr)
            // Another thread linked a next first; loop rereads curr.nextRaw.
            if (!curr.trySetNext(segment)) continue
            // curr was removed meanwhile; remove it again now that it has a successor.
            if (curr.isRemoved) curr.remove()
        }
        curr = segment
    }
    return SegmentOrClosed(curr)
}

// Closes the list by marking its last node as closed and returns that node.
internal fun <N : LinkedNode<N>> N.findLastSegment(): N {
    var curr: N = this // tail
    while (true) {
        val next = curr.nextRaw
        // Already closed, so repeated calls return the same last node.
        if (next == CLOSED) return curr
        val nextNode = next as LinkedNode<N>?
        if (nextNode == null) {
            // If the next `next` pointer is `null` then
            // the current one is the last, so try to close it.
            if (curr.markClosed()) {
                return curr
            }
            // markClosed failed because next changed; reread it.
            continue
        }
        curr = nextNode as N
    }
}
