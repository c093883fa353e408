/*
 * Presenter.loadVideos answers through DataCallback.onDataResult, where the what code tells the
 * receiver which type T holds.
 */
package unnamed

/** Local video picker contract: the device's videos grouped by folder. */
class VideoLoadContract {
    interface DataCallback : LoadingViewContract {
        fun <T> onDataResult(what: Int, data: T)
    }

    interface Presenter : BaseView<DataCallback> {
        fun loadVideos(isShowVideo: Boolean, minVideoDuration: Float)
    }
}
