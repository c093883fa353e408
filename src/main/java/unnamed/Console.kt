@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import java.nio.charset.Charset

import kotlin.SinceKotlin
import kotlin.io.ReadAfterEOFException

@kotlin.internal.InlineOnly
public inline fun printlnDouble(message: Double) =
    System.out.println(message)

@kotlin.internal.InlineOnly
public inline fun printlnCharArray(message: CharArray) =
    System.out.println(message)

@kotlin.internal.InlineOnly
public inline fun printByte(message: Byte) =
    System.out.print(message)

@SinceKotlin("1.6")
public fun readln(): String {
    return readLine() ?: throw ReadAfterEOFException("EOF has already been reached")
}

@kotlin.internal.InlineOnly
public inline fun printlnInt(message: Int) =
    System.out.println(message)

@kotlin.internal.InlineOnly
public inline fun printlnShort(message: Short) =
    System.out.println(message)

@kotlin.internal.InlineOnly
public inline fun printDouble(message: Double) =
    System.out.print(message)

/**
 * Prints the given [message] to the standard output stream.
 */
@kotlin.internal.InlineOnly
public inline fun print(message: Any?) =
    System.out.print(message)

@kotlin.internal.InlineOnly
public inline fun printlnLong(message: Long) =
    System.out.println(message)

@kotlin.internal.InlineOnly
public inline fun printInt(message: Int) =
    System.out.print(message)

@kotlin.internal.InlineOnly
public inline fun printlnBoolean(message: Boolean) =
    System.out.println(message)

@kotlin.internal.InlineOnly
public inline fun printChar(message: Char) =
    System.out.print(message)

@kotlin.internal.InlineOnly
public inline fun printBoolean(message: Boolean) =
    System.out.print(message)

/**
 * Prints the line separator to the standard output stream.
 *
 * The line separator is defined by the system property `line.separator`.
 *
 */
@kotlin.internal.InlineOnly
public inline fun printlnEmpty() =
    System.out.println()

@kotlin.internal.InlineOnly
public inline fun printShort(message: Short) =
    System.out.print(message)

@kotlin.internal.InlineOnly
public inline fun printCharArray(message: CharArray) =
    System.out.print(message)

@kotlin.internal.InlineOnly
public inline fun printlnChar(message: Char) =
    System.out.println(message)

@kotlin.internal.InlineOnly
public inline fun printLong(message: Long) =
    System.out.print(message)

@kotlin.internal.InlineOnly
public inline fun printlnFloat(message: Float) =
    System.out.println(message)

@kotlin.internal.InlineOnly
public inline fun printFloat(message: Float) =
    System.out.print(message)

@kotlin.internal.InlineOnly
public inline fun println(message: Any?) =
    System.out.println(message)

@kotlin.internal.InlineOnly
public inline fun printlnByte(message: Byte) =
    System.out.println(message)

@SinceKotlin("1.6")
public fun readLine(): String? {
    return readLineOrNull()
}

public fun readLineOrNull(): String? {
    return StdinReader.readLineFrom(System.`in`, Charset.defaultCharset())
}
