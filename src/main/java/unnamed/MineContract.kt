/*
 * Groups the Mine page's view and presenter interfaces. The presenter logs in, loads user detail
 * and sends auth codes, and the view receives toasts, tagged responses and the login state.
 */
package unnamed

import com.quaronia.finevideo.http.bean.LoginRequest
import com.quaronia.finevideo.http.bean.UserDeRequest
import com.quaronia.finevideo.mvp.model.bean.IHttpResult

/** "Mine" page contract: login state and user detail. */
class MineContract {
    interface View : LoadingViewContract {
        fun showToast(resId: Int)
        fun onResult(tag: String, response: IHttpResult<*>)
        /** 1 logged in, 0 logged out. */
        fun updateLoginState(state: Int)
    }

    interface Presenter : BaseView<View> {
        fun login(loginRequest: LoginRequest)
        fun loadUserDetail(userDeRequest: UserDeRequest)
        fun sendAuthCode(phone: String)
    }
}
