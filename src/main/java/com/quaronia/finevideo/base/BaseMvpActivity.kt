/*
 * Activity base that owns a PresenterHolder for bound view-presenter pairs and clears it after the
 * base onDestroy. It also memoizes findViewById results per id in viewCache.
 */
package com.quaronia.finevideo.base

import android.view.View

import unnamed.LoadingViewContract
import unnamed.PresenterHolder

abstract class BaseMvpActivity : BaseActivity(), LoadingViewContract {
    @JvmField
    var viewCache: MutableMap<Int, View?> = mutableMapOf()
    @JvmField
    val presenterHolder = PresenterHolder()
    override fun onDestroy() {
        super.onDestroy()
        presenterHolder.clear()
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * Only non-null lookups are cached, so an id missing now is searched again on the next call;
     * clearViewCache empties the map.
     */
    override fun findViewByIdCached(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById<View?>(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

    /**
     * 绑定`View`-`Presenter`
     *
     * @param view presenter-绑定的`View`
     * @param presenter presenter本身
     */
    fun <V : LoadingViewContract> bindPresenter(
        view: V,
        presenter: BasePresenter<V>
    ) {
        presenterHolder.bind(view, presenter)
    }

    override fun showTitle(errorMsg: String) {
        showMessage(errorMsg)
        logMessage("*** showError = $errorMsg")
    }
}
