/*
 * Results here arrive at HttpResultListener.onResult under a String tag rather than an int code.
 * The listener also hands the presenter its Activity, which is nullable, so the presenter must
 * check it before use.
 */
package unnamed

import com.quaronia.finevideo.http.bean.LikeInfoRequest
import com.quaronia.finevideo.http.bean.UpdateUserPoint
import com.quaronia.finevideo.http.bean.UserVideoRequest
import com.quaronia.finevideo.http.bean.VideoDownLoadRequest
import com.quaronia.finevideo.http.bean.VideoListRequest
import com.quaronia.finevideo.mvp.model.bean.IHttpResult

/** "My works" contract: works, collects, drafts, records and downloads, keyed by a tag. */
class VideosContract {
    interface HttpResultListener : LoadingViewContract {
        fun getActivity(): android.app.Activity?
        fun onResult(tag: String, result: IHttpResult<*>)
    }

    interface Presenter : BaseView<HttpResultListener> {
        fun loadProductDetail()
        fun loadCollectList(page: Int)
        fun updateUserPoint(updateUserPoint: UpdateUserPoint)
        fun fetchLocalVideos()
        fun loadRecords(page: Int)
        fun loadDrafts(page: Int)
        /**
         * Paged like the other list loads, plus an Int creationType filter.
         */
        fun loadLocalCreations(page: Int, creationType: Int)
        fun loadUploadVideos(page: Int)
        fun loadRecommend(request: VideoListRequest)
        fun loadUserVideos(videos: UserVideoRequest)
        fun requestLikeInfo(likeInfo: LikeInfoRequest)
        fun requestDownload(videoDownLoadRequest: VideoDownLoadRequest)
        fun addOrCancelCollect(templateId: String, type: Int)
        fun deleteVideo(id: String)
        /**
         * Three Strings in this order; swapping two of them still compiles.
         */
        fun downloadVideo(url: String, filePath: String, fileName: String)
    }
}
