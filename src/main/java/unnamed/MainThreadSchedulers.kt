package unnamed

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 主线程执行
 */
class MainThreadSchedulers<T> : SchedulerTransformer<T>(
    Schedulers.trampoline(),  // 原start的Schedulers执行线程
    AndroidSchedulers.mainThread()) // observer的事件执行线程
