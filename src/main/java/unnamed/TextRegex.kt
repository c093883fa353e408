package unnamed

/**
 * The extension functions sit in the companion object, so they can be used from Java through
 * JvmStatic.
 */
public open class TextRegex : TextRegexBase() {

    /**
     * Each overload passes its arguments straight to the matching Regex constructor.
     */
    companion object {
        /**
         * Converts this string to a regular expression with the specified set of [options].
         */
        @JvmStatic
        public fun String.toRegex(options: Set<RegexOption>): Regex = Regex(this, options)

        /**
         * Converts this string to a regular expression with the specified [option].
         */
        @JvmStatic
        public fun String.toRegex(option: RegexOption): Regex = Regex(this, option)

        /**
         * Converts this string to a regular expression.
         */
        @JvmStatic
        public fun String.toRegex(): Regex = Regex(this)

    }

}
