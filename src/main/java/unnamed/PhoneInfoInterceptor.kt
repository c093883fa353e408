package unnamed

import okhttp3.Interceptor
import okhttp3.Response

class PhoneInfoInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        var modifiedUrl = originalRequest.url.newBuilder()
            .addQueryParameter("phoneSystem", "")
            .addQueryParameter("phoneModel", "")
            .build()

        val modifiedRequest = originalRequest.newBuilder()
            .url(modifiedUrl)
            .build()

        return chain.proceed(modifiedRequest)
    }
}
