/*
 * responseType reads T from the direct superclass, so only a subclass naming a concrete type, as
 * in object : HttpCallback<Foo>(), gives a usable value.
 */
package unnamed

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Result callback of RetrofitHelper's requests. T is the whole parsed response (HttpResult<X> ...);
 * responseType is read from the subclass's type argument so Gson can parse into it.
 */
abstract class HttpCallback<T> {

    val responseType: Type
        get() = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]

    /**
     * Forwards to onSuccess, which does nothing unless overridden.
     */
    open fun onResult(t: T) {
        onSuccess(t)
    }

    open fun onSuccess(data: T) {}
}
