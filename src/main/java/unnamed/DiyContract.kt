/*
 * An MVP contract for the emoji and DIY lists: the presenter's load methods start requests, and
 * the view receives every outcome through one onResult call, with an Int code to tell which
 * request it came from.
 */
package unnamed

import com.quaronia.finevideo.http.bean.DiyListRequest
import com.quaronia.finevideo.http.bean.ListRequest
import com.quaronia.finevideo.http.bean.VideoListRequest
import com.quaronia.finevideo.mvp.model.bean.IHttpResult

/** Emoji/DIY screens contract; each result reaches the view keyed by its request code. */
class DiyContract {
    interface View : LoadingViewContract {
        /**
         * result is a wildcard IHttpResult, so the view must cast its payload according to code.
         */
        fun onResult(code: Int, result: IHttpResult<*>)
    }

    /** The view under the name the emoji list page implements. */
    interface VideoListCallback : View

    interface Presenter : BaseView<View> {
        fun loadEmotionHome(request: ListRequest)
        fun loadAds()
        fun loadVideoList(request: VideoListRequest)
        fun loadEmotionIcons()
        fun loadSlidebar(type: String?)
        fun loadDiyList(request: DiyListRequest)
    }
}
