/*
 * Defines shared sentinel tokens, a three-way integer result, and active and inactive Empty
 * states. It also has helpers that wrap a ListSentinel in a ListCompletion and unwrap it back.
 */
package unnamed

import kotlin.jvm.JvmField

internal val COMPLETING_ALREADY = EmptyToken("COMPLETING_ALREADY")

@JvmField internal val COMPLETING_WAITING_CHILDREN = EmptyToken("COMPLETING_WAITING_CHILDREN")

internal val COMPLETING_RETRY = EmptyToken("COMPLETING_RETRY")

internal val TOO_LATE_TO_CANCEL = EmptyToken("TOO_LATE_TO_CANCEL")

/**
 * Together with RESULT_FALSE 0 and RESULT_TRUE 1, this gives retry, false and true as distinct
 * codes.
 */
internal const val RESULT_RETRY = -1

internal const val RESULT_FALSE = 0

internal const val RESULT_TRUE = 1

internal val SEALED = EmptyToken("SEALED")

internal val EMPTY_INACTIVE = Empty(false)

internal val EMPTY_ACTIVE = Empty(true)

@Suppress("NOTHING_TO_INLINE")
internal inline fun Any?.unwrap(): Any? = (this as? ListCompletion)?.list ?: this

internal inline fun Any?.wrap(): Any? = if (this is ListSentinel) ListCompletion(this) else this
