/*
 * Preset transformer that subscribes on a new thread and delivers results on the Android main
 * thread.
 */
package unnamed

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ThreadSwitcher<T> : SchedulerTransformer<T>(
    subscribeOn = Schedulers.newThread(),
    observeOn = AndroidSchedulers.mainThread())
