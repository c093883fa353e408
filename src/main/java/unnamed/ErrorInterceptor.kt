package unnamed

import com.blankj.utilcode.util.NetworkUtils
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 * Serves cached responses while offline and rewrites the Cache-Control header of responses.
 * Offline is the system's connectivity state (NetworkUtils.isConnected): utilcode's isAvailable would
 * probe www.baidu.com, a host off this machine.
 */
class ErrorInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        // With FORCE_CACHE, OkHttp answers only from cache; if nothing is cached it returns a 504
        // instead of using the network.
        if (!NetworkUtils.isConnected()) { //无网络时强制使用缓存
            request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build()
        }
        var response = chain.proceed(request)
        // Availability is checked again after the call, so the two checks can disagree if the
        // network changes in between.
        if (NetworkUtils.isConnected()) { //有网络时设置缓存超时时间为0,意思就是不读取缓存数据
            val maxAge = 0
            response = response.newBuilder()
                .header("Cache-Control", "public, max-age=$maxAge") // 覆盖服务器设置的cache-control
                .removeHeader("Retrofit") // 清除头信息
                .build()
        } else { //无网络时设置超时为4周
            // 60 * 60 * 24 * 28 = 2,419,200 seconds, that is 28 days.
            val maxStale = 60 * 60 * 24 * 28
            response = response.newBuilder()
                .header("Cache-Control", "public, only-if-cached, max-stale=$maxStale")
                .removeHeader("nyn")
                .build()
        }
        return response
    }
}
