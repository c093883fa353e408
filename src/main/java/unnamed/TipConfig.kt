package unnamed

data class TipConfig(
    val enable: Boolean = false,
    val tag: String,
    val tipTxt: String = StringCipher.decode("", ""),
    val autoDismissDuration: Long = NO_AUTO_DISMISS
) {
    companion object {
        /**
         * Constant representing the absence of auto-dismiss.
         */
        const val NO_AUTO_DISMISS = -1L

        /**
         * Default auto-dismiss duration.
         */
        const val DEFAULT_AUTO_DISMISS_DURATION = 2500L
    }

    /**
     * Returns a string representation of this TipConfig instance.
     *
     * @return A string representation of this TipConfig instance.
     */
    override fun toString(): String = buildString {
        append(StringCipher.decode("", ""))
        append(enable)
        append(StringCipher.decode("", ""))
        append(tag)
        append(StringCipher.decode("", ""))
        append(tipTxt)
        append(StringCipher.decode("", ""))
        append(autoDismissDuration)
        append(")")
    }
}
