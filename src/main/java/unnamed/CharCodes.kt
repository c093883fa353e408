/*
 * Converts Ints to Chars and back, rejecting any code outside 0..0xFFFF.
 */
package unnamed

internal inline fun charFromCode(code: Int): Char {
    require(code in 0..0xFFFF) { "Invalid Char code: $code"}

    return code.toChar()
}

internal inline fun Char.codeOf(): Int {
    return this.code
}
