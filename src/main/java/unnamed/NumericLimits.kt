/*
 * Compile-time constants for Long's range and bit width, plus the bit size of a byte.
 */
package unnamed

import kotlin.SinceKotlin

/**
 * Limits and sizes of the Long type.
 */
public object NumericLimits {

    public const val MIN_LONG_VALUE: Long      =  Long.MIN_VALUE

    public const val MAX_LONG_VALUE: Long      =  Long.MAX_VALUE

    @SinceKotlin("1.3")
    public const val BYTE_BITS: Int            =  8

    @SinceKotlin("1.3")
    public const val LONG_BITS: Int        =  java.lang.Long.SIZE

}
