@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.SinceKotlin

/**
 * Converts this value to [UByte].
 *
 * The resulting value has the same bits as the original value.
 */
@kotlin.internal.InlineOnly
@SinceKotlin("1.5")
@WasExperimental(ExperimentalUnsignedTypes::class)
public inline fun Byte.toUByte(): UByte = UByte(this)

/**
 * Converts this value to [UByte].
 *
 * The resulting value is the least significant 8 bits of the original value.
 */
@kotlin.internal.InlineOnly
@SinceKotlin("1.5")
@WasExperimental(ExperimentalUnsignedTypes::class)
public inline fun Long.toUByte(): UByte = UByte(this.toByte())

/**
 * Converts this value to [UByte].
 *
 * The resulting value is the least significant 8 bits of the original value.
 */
@kotlin.internal.InlineOnly
@SinceKotlin("1.5")
@WasExperimental(ExperimentalUnsignedTypes::class)
public inline fun Short.toUByte(): UByte = UByte(this.toByte())

/**
 * Converts this value to [UByte].
 *
 * The resulting value is the least significant 8 bits of the original value.
 */
@kotlin.internal.InlineOnly
@SinceKotlin("1.5")
@WasExperimental(ExperimentalUnsignedTypes::class)
public inline fun Int.toUByte(): UByte = UByte(this.toByte())
