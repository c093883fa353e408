@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package unnamed

import kotlinx.coroutines.Delay

import kotlinx.coroutines.MainCoroutineDispatcher

public sealed class ScheduledDispatcher : MainCoroutineDispatcher(), Delay {
    public abstract val limitedDispatcher: ScheduledDispatcher
}
