/*
 * Shaped as a retryWhen handler for RxJava. Each upstream error is zipped with an attempt number
 * starting at 1. Connection, timeout and HTTP errors become a timer that triggers the next try.
 * Any other error is passed through and ends the stream.
 */
package unnamed

import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/**
 * Retries after network and HTTP errors up to [maxRetries] times, waiting [retryDelayMillis]
 * multiplied by the attempt number before each retry.
 */
class RetryHandler(@JvmField var maxRetries: Int, @JvmField var retryDelayMillis: Long) : Function<Observable<out Throwable>, Observable<*>> {

    /**
     * The defaults are three retries, with a base delay of 5000 ms.
     */
    constructor() : this(3, 5000)

    constructor(retryDelayMillis: Long) : this(3, retryDelayMillis)

    override fun apply(observable: Observable<out Throwable>): Observable<*> {
        // The range emits maxRetries + 1 numbers. With 3 retries, errors 1 to 3 can be retried and
        // the 4th error is passed on.
        return observable
            .zipWith<Int, RetryAttempt>(Observable.range(1, maxRetries + 1), BiFunction<Throwable, Int, RetryAttempt> { throwable, i ->
                RetryAttempt(
                    i,
                    throwable
                )
            })
            .flatMap<Any> { attempt: RetryAttempt ->
                if ((attempt.throwable is ConnectException
                            || attempt.throwable is SocketTimeoutException
                            || attempt.throwable is TimeoutException
                            || attempt.throwable is HttpException)
                    && attempt.index < maxRetries + 1
                ) {
                        // The wait grows linearly with the attempt number. With the defaults the
                        // waits are 5000, 10000 and 15000 ms.
                        Observable.timer(
                            retryDelayMillis * attempt.index,
                            TimeUnit.MILLISECONDS
                        )
                } else {
                    // An error that cannot be retried, or any error on attempt maxRetries + 1,
                    // stops the retrying by being re-emitted.
                    Observable.error<Any>(attempt.throwable)
                }
            }
    }

    /**
     * Holds the attempt number, which starts at 1, together with the error that caused that
     * attempt.
     */
    inner class RetryAttempt(val index: Int, val throwable: Throwable)

}
