package unnamed

import com.quaronia.finevideo.module.sign.bean.SignConfig
import com.quaronia.finevideo.mvp.model.bean.HttpResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class SignConfigCallback(
    private val continuation: Continuation<SignConfig?>
) : HttpCallback<HttpResult<SignConfig>>() {
    override fun onSuccess(t: HttpResult<SignConfig>) {
        val config = t.data
        if (config == null) {
            val cacheKey = StringCipher.decrypt("", "")
            MmkvStore.remove(cacheKey)
            continuation.resume(null)
            return
        }
        val cacheKey = StringCipher.decrypt("", "")
        MmkvStore.putObject(cacheKey, config)
        continuation.resume(config)
    }
}
