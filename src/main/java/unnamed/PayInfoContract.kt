/*
 * Groups the payment screen's View and Presenter interfaces. onSuccess tells requests apart by
 * tag, and onFailure's message defaults to null, so it can be called with no argument.
 */
package unnamed

import com.quaronia.finevideo.mvp.model.bean.IHttpResult

/** Payment contract: orders, VIP price and plans; results reach the view keyed by a tag. */
class PayInfoContract {
    interface View : LoadingViewContract {
        fun onSuccess(tag: String, response: IHttpResult<*>)
        fun onFailure(message: String? = null)
    }

    interface Presenter : BaseView<View> {
        fun updateFollowState(id: Long, payType: Int)
        fun showMessage(id: Long, templateId: String)
        fun updateCollectState(id: Long, payType: Int)
        fun removeItem(id: Long)
        fun showEmpty()
        fun updateComment(id: Long, payType: Int, templateId: String)
        fun hideLoading()
    }
}
