/*
 * Re-sends a request whose response is not successful and closes each failed response before the
 * next attempt. It returns the last response, whatever its status.
 */
package unnamed

import androidx.annotation.IntRange

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.closeQuietly

class RetryInterceptor(@IntRange(from = 1) var retryCount: Int = 3) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var response = chain.proceed(request)
        // With retryCount 3 there are at most four calls: the first one plus three retries.
        var tryCount = 0
        // 请求失败时关闭响应并重试，最多 retryCount 次
        while (!response.isSuccessful && tryCount < retryCount) {
            tryCount++
            response.closeQuietly()
            response = chain.proceed(request)
        }
        return response
    }
}
