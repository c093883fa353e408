/*
 * Ties an MVP presenter's view reference and its CompositeDisposable to one attach/detach cycle.
 * attachView creates a fresh CompositeDisposable and, when the view is a LifecycleOwner, registers
 * the presenter so that ON_DESTROY runs onViewDetached, then detachView, then removes the
 * observer. detachView clears the disposables and nulls both fields, so addDisposable only keeps
 * disposables between attach and detach.
 */
package com.quaronia.finevideo.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.google.gson.Gson
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import unnamed.BaseView
import unnamed.LoadingViewContract
import unnamed.Logger

abstract class BasePresenter<V : LoadingViewContract> : BaseView<V>, LifecycleObserver {

    protected var disposables: CompositeDisposable? = null
        private set
    var view: V? = null

    companion object {
        val version = 1
    }

    /**
     * A null argument is ignored. Before attachView or after detachView, disposables is null, so
     * the disposable is neither kept nor disposed later.
     */
    open fun addDisposable(disposable: Disposable?) {
        if (disposable == null) {
            return
        }
        if (disposables != null) {
            disposables!!.add(disposable)
        }
    }

    open fun checkViewAttached() {
        // Throws MvpViewNotAttachedException whenever view is null.
        if (!isViewAttached()) throw MvpViewNotAttachedException()
    }

    fun isViewAttached(): Boolean {
        return view != null
    }

    override fun attachView(mView: V) {
        disposables = CompositeDisposable()
        view = mView
        if (mView is LifecycleOwner) {
            (mView as LifecycleOwner).lifecycle.addObserver(this)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy(owner: LifecycleOwner) {

        // onViewDetached runs before detachView, so overrides can still reach view and the live
        // disposables.
        onViewDetached()
        detachView()

        owner.lifecycle.removeObserver(this)

        Logger.log("onDestroy: ${this.javaClass.name}")
    }

    open fun onViewDetached() {

    }


    override fun detachView() {
        clearDisposables()
        Logger.log("detachView():${view?.javaClass?.name}")
        this.view = null

    }

    fun clearDisposables() {
        // clear() disposes every held subscription. Nulling the field makes later addDisposable
        // calls no-ops until the next attachView.
        disposables?.clear()
        this.disposables = null
    }

    class MvpViewNotAttachedException :
        RuntimeException("Please call IPresenter.attachView(IBaseView) before" + " requesting data to the IPresenter")

    fun toJson2(requestData: Any): String {
        /**
         * Builds a new default Gson for each call.
         */
        return Gson().toJson(requestData)
    }
}
