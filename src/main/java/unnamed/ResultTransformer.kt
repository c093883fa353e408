package unnamed

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The work runs on the io pool, and results are delivered on the Android main thread.
 */
class ResultTransformer<T> : SchedulerTransformer<T>(
    subscribeOn = Schedulers.io(),
    observeOn = AndroidSchedulers.mainThread())
