package unnamed

/**
 * Always throws: this call may only be used privately.
 */
internal fun privateOnly(value: Any?) {
    // Throws for every argument, including null, and never returns normally.
    throw UnsupportedOperationException("This function can only be used privately")
}

/**
 * Always throws: this call may only be used privately.
 */
internal fun privateOnlyStub(value: Any?) {
    throw UnsupportedOperationException("This function can only be used privately")
}
