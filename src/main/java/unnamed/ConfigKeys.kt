/*
 * Groups two config storage keys with the contracts of a config screen. The view gets loading,
 * error, toast and per-item update callbacks, and the listener receives each loaded key, value and
 * HTTP result.
 */
package unnamed

import com.quaronia.finevideo.mvp.model.bean.HttpResult

class ConfigKeys {

    companion object {
        val CONFIG_KEY = "config"
        val CONFIG_NEW_KEY = "configNew"
    }

    interface ConfigView : BaseView<ConfigListener> {
        fun onShowLoading()
        fun onHideLoading()
        fun onNetworkError()
        fun onItemUpdated(key: String, value: String, position: Int)
        fun onRefresh()
        fun onError(message: String)
        fun onToast(message: String)
    }

    interface ConfigListener : LoadingViewContract {
        fun onConfigLoaded(key: String, value: String, response: HttpResult<*>)
    }
}
