package unnamed

import com.quaronia.finevideo.module.sign.bean.SignReward
import com.quaronia.finevideo.mvp.model.bean.HttpResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class RewardMoneyCallback(
    private val continuation: Continuation<String?>
) : HttpCallback<HttpResult<SignReward>>() {
    override fun onSuccess(t: HttpResult<SignReward>) {
        val data = t.data
        if (data == null) {
            continuation.resume(null)
            return
        }
        continuation.resume(data.money)
    }
}
