/*
 * A marker interface with no members, available since Kotlin 1.3.
 */
package unnamed

import kotlin.SinceKotlin

@SinceKotlin("1.3")
interface ExperimentalMarker
