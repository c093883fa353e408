package unnamed

import kotlin.coroutines.Continuation

fun <T> interceptCompletion(completion: Continuation<T>): Continuation<T> {
    return CoroutineDebugProbes.probeCompletion(completion)
}
