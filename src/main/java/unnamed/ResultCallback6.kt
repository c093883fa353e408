package unnamed

/**
 * As a fun interface, it can be passed as a lambda.
 */
fun interface ResultCallback6 {
    fun onResult(success: Boolean)
}
