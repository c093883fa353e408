// Stand-in for Drake Net's request functions: Post/Get start the call on Dispatchers.IO through
// NetConfig.okHttpClient and hand back a Deferred of the converted body.
package com.drake.net

import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.UrlRequest
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

inline fun <reified T> CoroutineScope.Post(
    path: String,
    tag: Any? = null,
    noinline block: (BodyRequest.() -> Unit)? = null
): Deferred<T> = async(Dispatchers.IO) {
    // Cancelling the coroutine leaves this OkHttp call running; Drake Net cancels requests with
    // their scope.
    val request = BodyRequest(Method.POST, path, tag)
    block?.invoke(request)
    request.execute<T>(object : TypeToken<T>() {}.type)
}

inline fun <reified T> CoroutineScope.Get(
    path: String,
    tag: Any? = null,
    noinline block: (UrlRequest.() -> Unit)? = null
): Deferred<T> = async(Dispatchers.IO) {
    val request = UrlRequest(Method.GET, path, tag)
    block?.invoke(request)
    request.execute<T>(object : TypeToken<T>() {}.type)
}
