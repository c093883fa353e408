@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.SinceKotlin
import kotlin.coroutines.Continuation
import kotlin.internal.InlineOnly

@SinceKotlin("1.2")
@InlineOnly
public inline fun<R> asSuspendFunction(noinline block: (Continuation<R>) -> Any?): (Continuation<R>) -> Any? = block
