/*
 * Groups the two sides of the profile and account screens. The view implements BindViewCallback
 * and gets loading state from LoadingViewContract. The presenter implements
 * PersonEdPresenterContract and attaches that view through BaseView.
 */
package unnamed

import com.quaronia.finevideo.http.bean.FeedbackRequest
import com.quaronia.finevideo.http.bean.UpdateUserRequest
import com.quaronia.finevideo.http.bean.UserDeRequest
import com.quaronia.finevideo.http.bean.UserInviteRequest
import com.quaronia.finevideo.http.bean.UserSignInRequest
import com.quaronia.finevideo.mvp.model.bean.IHttpResult

/** Profile, settings and feedback contract; results reach the view keyed by the request path. */
class BindView {
    interface BindViewCallback : LoadingViewContract {
        /**
         * The tag says which call finished, and the result is its parsed response, whatever its
         * body type.
         */
        fun onSuccess(tag: String, result: IHttpResult<*>)
    }

    interface PersonEdPresenterContract : BaseView<BindViewCallback> {
        fun loadProductDetail()
        fun loadAdFilter()
        fun submitFeedback(feedback: FeedbackRequest)
        fun loadAdList()
        fun checkAppVersion()
        fun inviteUser(userInviteRequest: UserInviteRequest)
        fun loginByPhone(loginPhoneToken: String)
        fun signIn(signInRequest: UserSignInRequest)
        fun getUserDetail(userDeRequest: UserDeRequest)
        fun updateNewNotifySetting(enable: Boolean)
        fun updateUserInfo(updateRequest: UpdateUserRequest)
        /**
         * type selects the kind of account to bind. Every other argument may be null.
         */
        fun bindAccount(type: Int, openid: String?, avatar: String?, errorCode: String?, errorMsg: String?, nickname: String?)
    }
}
