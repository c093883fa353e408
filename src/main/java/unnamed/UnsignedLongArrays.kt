package unnamed

/**
 * Returns a `ULongArray` containing the given [elements].
 */
@ExperimentalUnsignedTypes
@Suppress("NOTHING_TO_INLINE")
public inline fun ulongArrayOf(vararg elements: ULong): ULongArray = elements

/**
 * Returns a new `ULongArray` of the given [size] whose elements are the values
 * that [init] returns for each index.
 */
@ExperimentalUnsignedTypes
@Suppress("NOTHING_TO_INLINE")
public inline fun ULongArray(size: Int, init: (Int) -> ULong): ULongArray =
    LongArray(size) { index -> init(index).toLong() }.asULongArray()
