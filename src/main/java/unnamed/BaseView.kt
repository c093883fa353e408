/*
 * Lets a presenter hold a view of type V between attach and detach.
 */
package unnamed

/**
 * A presenter's tie to its view: BasePresenter attaches the view and detaches it on destroy.
 */
interface BaseView<V> {
    fun attachView(mView: V)

    fun detachView()
}
