/*
 * showResult receives each answer under its request-path key. onLoadError has an empty default
 * body, so a View need not override it.
 */
package unnamed

import com.quaronia.finevideo.mvp.model.bean.IHttpResult

/** Rankings contract: the discover home and the rank lists, keyed by request path. */
class RankContract {
    interface View : LoadingViewContract {
        fun showResult(key: String, result: IHttpResult<*>)

        /** A failed load; the presenter reports errors through hideLoading/showTitle instead. */
        fun onLoadError(errorMsg: String) {}
    }

    interface Presenter : BaseView<View> {
        fun loadHomeData()
    }
}
