/*
 * Here the view side is ResultCallback, a MvpView, and VideoListView is the request side, a
 * BaseView of ResultCallback. Sign-in answers come through their own onSignInResult, every other
 * answer through onResult with an int type.
 */
package unnamed

import com.quaronia.finevideo.http.bean.VideoListRequest
import com.quaronia.finevideo.mvp.model.bean.IHttpResult
import com.quaronia.finevideo.mvp.model.bean.IHttpResultSignIn

interface VideoListContract {

  interface ResultCallback : MvpView {
    fun onResult(type: Int, result: IHttpResult<*>)

    fun onSignInResult(result: IHttpResultSignIn<*>)
  }

  interface VideoListView: BaseView<ResultCallback> {
    fun signIn()

    fun loadMoreVideos(request: VideoListRequest)

    fun loadConfig()

    fun loadUserInfo()

    fun requestByType(type: Int)

    fun loadCategories()

    fun loadSignInStatus()

    fun showError(code: Int, currentSize: Int, message: String)

    fun refreshVideos(request: VideoListRequest)
  }

  /**
   * An interface companion, so the constants read as VideoListContract.REQUEST_TYPE_1000; as const
   * values they are inlined into callers.
   */
  companion object Codes {
    const val REQUEST_TYPE_1000 = 1000
    const val REQUEST_TYPE_1100 = 1100
    const val REQUEST_TYPE_1200 = 1200
    const val REQUEST_TYPE_1300 = 1300
    const val REQUEST_TYPE_1400 = 1400
    const val REQUEST_TYPE_1500 = 1500
    const val REQUEST_TYPE_1600 = 1600
    const val REQUEST_TYPE_1700 = 1700
    const val REQUEST_TYPE_1800 = 1800
    const val REQUEST_TYPE_1900 = 1900
  }
}
