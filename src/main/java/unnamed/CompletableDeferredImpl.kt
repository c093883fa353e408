package unnamed

import kotlinx.coroutines.JobSupport

@Suppress("DEPRECATION")
class CompletableDeferredImpl<T>(parent: Job?): JobSupport(true), Sender<T>, SelectClause<T> {
    init { initParentJob(parent) }

    override fun asSelectClause(): SelectClause<T> = this

    override fun closeWithCause(exception: Throwable): Boolean = o(CompletedExceptionally(exception))

    override fun offerValue(value: T): Boolean = o(value as Any?)

    override fun isCompletable(): Boolean = true

    override suspend fun await(): T = awaitInternal() as T

    override fun <R> registerOnAwait(select: SelectInstance<R>, block: suspend (T) -> R) =
        registerSelectClause1Internal(select, block)

    override fun getCompleted(): T = iCJ() as T
}
