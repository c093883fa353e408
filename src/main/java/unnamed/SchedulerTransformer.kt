/*
 * Applied through Observable.compose. subscribeOn sets where subscription and upstream work run,
 * and observeOn moves every later emission onto its scheduler.
 */
package unnamed

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.Scheduler

/**
 * Runs the upstream on [subscribeOn] and delivers its items on [observeOn].
 */
open class SchedulerTransformer<T>(
    private val subscribeOn: Scheduler,
    private val observeOn: Scheduler
) : ObservableTransformer<T, T> {
    override fun apply(upstream: Observable<T>): ObservableSource<T> =
        upstream.subscribeOn(subscribeOn).observeOn(observeOn)
}
