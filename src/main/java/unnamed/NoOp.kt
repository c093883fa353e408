package unnamed

/**
 * Has no effect; fits anywhere a no-argument Unit function is expected.
 */
fun doNothing() {/*do nothing*/}
