package unnamed

import io.reactivex.functions.Consumer
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class RewardMoneyErrorConsumer<T>(
    private val continuation: Continuation<String?>
) : Consumer<T> {
    override fun accept(t: T) {
        continuation.resume(null)
    }
}
