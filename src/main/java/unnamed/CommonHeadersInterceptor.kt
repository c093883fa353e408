/*
 * An OkHttp interceptor that copies the common head map onto each outgoing request, then passes
 * the rebuilt request down the chain.
 */
package unnamed

import com.blankj.utilcode.util.Utils
import com.quaronia.finevideo.http.header.RequestHeader
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Puts the common request head (RequestHeader.getPHeadMap: version, channel, device, access_token...)
 * on every request as headers.
 */
class CommonHeadersInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        for ((name, value) in RequestHeader.getPHeadMap(Utils.getApp())) {
            // header() replaces any value already set under that name, so the map's value wins.
            builder.header(name, value)
        }
        return chain.proceed(builder.build())
    }
}
