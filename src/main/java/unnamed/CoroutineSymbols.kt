/*
 * Holds two shared marker objects, each an EmptyToken with a label.
 */
package unnamed

import kotlin.jvm.JvmField

internal object CoroutineSymbols {
    @JvmField
    val noDecision: Any = EmptyToken("NO_DECISION")

    @JvmField
    val retryAtomic: Any = EmptyToken("RETRY_ATOMIC")
}
