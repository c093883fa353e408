/*
 * An MVP contract: the presenter, bound through BaseView<View>, loads product and template details
 * and saves a viewing record. The view gets each IHttpResult with one of the companion's codes, so
 * it knows how to cast the result.
 */
package unnamed

import com.quaronia.finevideo.mvp.model.bean.IHttpResult

/** Image template detail contract and the codes its results are keyed by. */
class HttpRequestCodes {
    companion object {
        const val PRODUCT_DETAIL = 1
        const val TEMPLATE_DETAIL = 2
        const val COMPOSE_GIF = 3
    }

    interface View : LoadingViewContract {
        fun getActivity(): android.app.Activity?
        fun onRequestResult(code: Int, result: IHttpResult<*>)
    }

    interface Presenter : BaseView<View> {
        fun loadProductDetail()
        fun loadTemplateDetail(id: String, videoSource: Int)
        fun saveRecord(videoId: String, title: String, coverUrl: String, type: Int, viewCount: String, videoType: Int,
                       templateSource: Int, categoryName: String, templateIndex: Int, width: Int, height: Int)
    }
}
