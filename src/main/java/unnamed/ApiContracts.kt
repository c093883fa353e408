/*
 * Contracts between a content screen and its callbacks: the view exposes UI updates by position,
 * and the callback gets success results by operation type or a failure message.
 */
package unnamed

import com.quaronia.finevideo.mvp.model.bean.HttpResult

class ApiContracts {
    interface ContentView : BaseView<ResultCallback> {
        fun updateFollowState(followType: Long, position: Int)
        fun showMessage(id: Long, message: String)
        fun updateCollectState(follow: Long, position: Int)
        fun removeItem(position: Long)
        fun showEmpty()
        fun updateComment(commentId: Long, position: Int, text: String)
        fun hideLoading()
    }

    interface ResultCallback : LoadingViewContract {
        fun onSuccess(optType: String, result: HttpResult<*>)
        /**
         * The error defaults to null, so a caller may report a failure without a message.
         */
        fun onFaild(error: String? = null)
    }
}
