package unnamed

object NumberConstants {
    const val MAX_SHORT: Short = 0x7fff
    const val MIN_SHORT: Short = -0x8000
    const val BINARY_RADIX = 2
    const val HEX_RADIX = 16
}
