/*
 * OkHttp interceptor that forces cached responses while offline. It also rewrites each response's
 * Cache-Control header by connectivity: online responses count as stale at once, and offline ones
 * may be served from cache.
 */
package unnamed

import com.quaronia.finevideo.AppContext
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * Retrofit缓存拦截器
 */
class CacheInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var request: Request = chain.request()
        if (!NetworkHelper.isNetworkConnected(AppContext.instance)) {
            // 如果没网，则从缓存读取
            // 强制使用缓存
            request = request.newBuilder()
                .cacheControl(CacheControl.FORCE_CACHE)
                .build()
        }
        // The request sent on may carry FORCE_CACHE. The response is then rebuilt below with new
        // cache headers.
        val response = chain.proceed(request)
        return response.newBuilder()
            .run {
                // Connectivity is checked again here, apart from the request check, so the two
                // branches can disagree if the network changes mid-call. Offline max-stale is
                // 60*60*24*28 = 2,419,200 seconds.
                if (NetworkHelper.isNetworkConnected(AppContext.instance)) {
                    // 如果有网，则设置缓存超时
                    val maxAge = 0
                    // 有网络时, 设置缓存超时时间0个小时
                    header("Cache-Control", "public, max-age=$maxAge")
                        .removeHeader("Retrofit")
                } else {
                    // 无网络时，设置超时为28天
                    val maxStale = 60 * 60 * 24 * 28
                    // 无网络时，设置超时为4周
                    header("Cache-Control", "public, only-if-cached, max-stale=$maxStale")
                        .removeHeader("nyn")
                }
                    .build()

            }
    }
}
