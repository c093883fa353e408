package unnamed

import com.quaronia.finevideo.module.sign.bean.SignConfig
import io.reactivex.functions.Consumer
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class SignConfigErrorConsumer<T>(
    private val continuation: Continuation<SignConfig?>
) : Consumer<T> {
    override fun accept(t: T) {
        val cacheKey = StringCipher.decrypt("", "")
        MmkvStore.remove(cacheKey)
        continuation.resume(null)
    }
}
