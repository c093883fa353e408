package unnamed

/**
 * Empty marker function available since Kotlin 1.6.
 */
@SinceKotlin("1.6")
fun versionMarker() {}
