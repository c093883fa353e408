@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.ExperimentalUnsignedTypes
import kotlin.SinceKotlin
import kotlin.internal.InlineOnly

/**
 * The vararg array is returned as the result itself; no new array is built here.
 */
@ExperimentalUnsignedTypes
@SinceKotlin("1.3")
@InlineOnly
public inline fun ubyteArrayOf(vararg elements: UByte): UByteArray = elements

/**
 * Creates a new array of the specified [size], where each element is calculated by calling the specified
 * [init] function.
 *
 * The function [init] is called for each array element sequentially starting from the first one.
 * It should return the value for an array element given its index.
 */
@ExperimentalUnsignedTypes
@SinceKotlin("1.3")
@InlineOnly
public inline fun ubyteArray(size: Int, init: (Int) -> UByte): UByteArray {
    // Size 0 yields an empty array without calling init.
    return UByteArray(size) { index -> init(index) }
}
