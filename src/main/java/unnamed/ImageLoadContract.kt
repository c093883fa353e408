/*
 * An MVP pair: the presenter's loadImages takes a GIF flag, and onFoldersLoaded hands the view a
 * result of any type together with an Int tag.
 */
package unnamed

/** Local image picker contract: the device's images grouped by folder. */
class ImageLoadContract {
    interface View : LoadingViewContract {
        fun getActivity(): android.app.Activity?
        fun <T> onFoldersLoaded(type: Int, t: T)
    }

    interface Presenter : BaseView<View> {
        fun loadImages(loadGif: Boolean)
    }
}
