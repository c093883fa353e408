/*
 * Presenter declares product, points, recommendation, progress, task and count requests; answers
 * reach View.onResult with an int code, while onRecommendFailed is the one failure with its own
 * method, separate from the coded results.
 */
package unnamed

import com.quaronia.finevideo.http.bean.UpdateUserPoint
import com.quaronia.finevideo.http.bean.VideoListRequest
import com.quaronia.finevideo.mvp.model.bean.IHttpResult

/** Make-completed page contract; results reach the view keyed by a code. */
class VideoMakeCompletedContract {
    interface View : LoadingViewContract {
        fun onResult(code: Int, result: IHttpResult<*>)
        fun onRecommendFailed()
    }

    interface Presenter : BaseView<View> {
        fun loadProductDetail()
        fun updateUserPoint(updateUserPoint: UpdateUserPoint)
        fun loadRecommendVideos(videoListRequest: VideoListRequest)
        fun notifyFinished(templateId: String, status: Int)
        fun finishTask(taskId: String)
        fun addMakeNum(templateId: String)
    }
}
