/*
 * Groups integer constants into two nested namespaces, state codes and result codes, each constant
 * named after its own value so that call sites share the same numbers.
 */
package unnamed

object Codes {
    /**
     * Holds values from -1 to 3, so a negative code sits beside the non-negative ones.
     */
    object StateCodes {
        const val ZERO = 0
        const val TWO = 2
        const val ONE = 1
        const val MINUS_ONE = -1
        const val THREE = 3
    }

    /**
     * Covers 0 to 8 plus 13 and 14, leaving 9 to 12 undefined.
     */
    object ResultCodes {
        const val FOUR: Int = 4
        const val ONE: Int = 1
        const val SEVEN: Int = 7
        const val SIX: Int = 6
        const val THIRTEEN: Int = 13
        const val THREE: Int = 3
        const val TWO: Int = 2
        const val FOURTEEN: Int = 14
        const val ZERO: Int = 0
        const val FIVE: Int = 5
        const val EIGHT: Int = 8
    }
}
