/*
 * Reinterprets signed integer types as UShort by narrowing them to 16 bits and keeping only the
 * low bits. The file-level suppression lets the code use the compiler-internal InlineOnly
 * annotation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.ExperimentalUnsignedTypes
import kotlin.SinceKotlin
import kotlin.WasExperimental
import kotlin.internal.InlineOnly

/**
 * A Byte is sign-extended first: Byte -1 becomes Short -1, which becomes UShort 65535.
 */
@SinceKotlin("1.5")
@WasExperimental(ExperimentalUnsignedTypes::class)
@InlineOnly
public inline fun Byte.byteAsUShort(): UShort = toShort().toUShort()

/**
 * 65537L becomes Int 65537, then Short 1, so the result is UShort 1.
 */
@SinceKotlin("1.5")
@WasExperimental(ExperimentalUnsignedTypes::class)
@InlineOnly
public inline fun Long.longAsUShort(): UShort = toInt().toShort().toUShort()

@SinceKotlin("1.5")
@WasExperimental(ExperimentalUnsignedTypes::class)
@InlineOnly
public inline fun Short.shortAsUShort(): UShort = toUShort()
@SinceKotlin("1.5")
@WasExperimental(ExperimentalUnsignedTypes::class)
@InlineOnly
public inline fun Int.intAsUShort(): UShort = toShort().toUShort()
