/*
 * Presenter, tied to its View through BaseView, declares the list, category, ad and reward
 * requests; the View receives every answer in showData as an IHttpResult with an int code, so that
 * one method switches over all of them.
 */
package unnamed

import com.quaronia.finevideo.http.bean.VideoListRequest
import com.quaronia.finevideo.mvp.model.bean.IHttpResult

/** Template list contract: home list, categories, recommendations, ads; results keyed by a code. */
class VideoContract {
    interface View : LoadingViewContract {
        fun showData(code: Int, result: IHttpResult<*>)
    }

    /** The view under the name the template screens implement. */
    interface HttpCallback : View

    interface Presenter : BaseView<View> {
        fun loadRedPacket()
        fun loadAdList()
        fun loadHomeList()
        fun loadSlideBar(position: Int)
        fun openNotifyReward()
        fun loadFeedPoint()
        fun loadVideoCategoryV2(page: Int, pageSize: Int, categoryId: String)
        fun loadVideoList(videoListRequest: VideoListRequest)
        fun loadRecommend(request: VideoListRequest)
    }
}
