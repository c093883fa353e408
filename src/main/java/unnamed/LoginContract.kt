/*
 * Groups the login screen's view, presenter and callback interfaces. The presenter sends
 * auth-code, binding and login requests, and the view receives toasts, tagged responses and
 * numeric failure types.
 */
package unnamed

import com.quaronia.finevideo.http.bean.LoginRequest
import com.quaronia.finevideo.mvp.model.bean.IHttpResult
import org.json.JSONObject

/**
 * Login screen contract: phone code, social sign-in and account binding; results reach the view
 * keyed by the request path.
 */
class LoginContract {
    interface LoginView : LoadingViewContract {
        fun showToast(resId: Int)
        fun handleResponse(tag: String, response: IHttpResult<*>)
        /** type: 0 auth code, 1 login, 2 binding. */
        fun onRequestFailed(type: Int)
    }

    interface LoginPresenterApi : BaseView<LoginView> {
        fun requestAuthCode(phone: String)
        fun bindAccount(accountId: String, nickname: String, openid: String, gender: String, headImg: String)
        fun bindAccountWithCode(accountId: String, code: String)
        fun login(loginRequest: LoginRequest)
    }

    /** Result of the SMS login service's calls. */
    interface Callback {
        /**
         * The success flag comes with a string code and message, and the payload arrives as a
         * JSONObject in data.
         */
        fun onResult(success: Boolean, code: String, message: String, data: JSONObject)
    }
}
