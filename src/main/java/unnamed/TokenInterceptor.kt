package unnamed

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response

class TokenInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        val requestUrl = request.url.toString()
        val domain = request.url.host
        if (requestUrl.contains("user/login") || requestUrl.contains("user/register")
        ) {
            if (!response.headers("set-cookie").isEmpty()) {
                val cookies = response.headers("set-cookie")
                CookieStore.saveCookies(
                    requestUrl,
                    domain,
                    CookieStore.parseCookies(cookies)
                )
            }
        }
        return response
    }
}
