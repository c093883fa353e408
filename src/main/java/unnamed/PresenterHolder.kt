/*
 * bind attaches each presenter before storing it. clear detaches them in binding order, then
 * empties the list so the holder can be reused.
 */
package unnamed

import com.quaronia.finevideo.base.BasePresenter

/**
 * The presenters an activity has bound; clear() detaches them all.
 */
class PresenterHolder {

    private val presenters = mutableListOf<BasePresenter<*>>()

    fun <V : LoadingViewContract> bind(view: V, presenter: BasePresenter<V>) {
        presenter.attachView(view)
        presenters.add(presenter)
    }

    fun clear() {
        presenters.forEach { it.detachView() }
        presenters.clear()
    }
}
