// Stand-in for Drake Net's own OkHttp interceptor. This stand-in keeps no per-request state, so it
// passes each call on unchanged; it exists so that clients can be checked for it and given it.
package com.drake.net.interceptor

import okhttp3.Interceptor
import okhttp3.Response

object NetOkHttpInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
