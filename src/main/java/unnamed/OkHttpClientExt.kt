package unnamed

import com.drake.net.interceptor.NetOkHttpInterceptor

import okhttp3.OkHttpClient

/**
 * 自带 NetOkHttpInterceptor 拦截器
 */
fun OkHttpClient.withNetInterceptor(): OkHttpClient {
    return if (!interceptors.contains(NetOkHttpInterceptor)) {
        newBuilder().addInterceptor(NetOkHttpInterceptor).build()
    } else this
}
