package unnamed

/**
 * A presenter's side of an MVP contract: the view it reports to is attached and detached here.
 */
interface BaseView<V> {
    fun attachView(mView: V)

    fun detachView()
}
