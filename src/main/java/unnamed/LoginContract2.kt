/*
 * Declares the login contract: the presenter takes login, verification-code and user-info
 * requests, and the view receives integer status codes and tagged HTTP results.
 */
package unnamed

import com.quaronia.finevideo.http.bean.LoginRequest
import com.quaronia.finevideo.http.bean.UserDeRequest
import com.quaronia.finevideo.mvp.model.bean.IHttpResult

class LoginContract2  {
    interface View2 : LoadingViewContract {
        fun showStatus(status: Int)
        fun onResponse(tag: String, response: IHttpResult<*>)
    }

    interface Presenter : BaseView<View2> {
        fun login(loginRequest: LoginRequest)
        fun sendVerifyCode(phoneNumber:String)
        fun requestUserInfo(userDeRequest: UserDeRequest)
    }
}
