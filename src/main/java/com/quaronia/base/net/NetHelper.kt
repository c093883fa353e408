/*
 * Sets up the shared HTTP client once through NetConfig.initialize. The setup adds logging, a 50
 * MB disk cache under the app cache directory, and interceptors for headers, token, host rewriting
 * and errors. It also adds an optional debug interceptor, custom DNS, 60-second timeouts and retry
 * on connection failure. The host-rewriting interceptor reads imageApiUrl on every request, so
 * changing that property later redirects the following requests without initializing again.
 */
package com.quaronia.base.net

import android.app.Application
import com.drake.net.NetConfig
import okhttp3.Cache
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import unnamed.CommonHeadersInterceptor
import unnamed.DebugServiceHolder
import unnamed.DnsConfig
import unnamed.AdLog
import unnamed.ErrorInterceptor
import unnamed.TokenInterceptor
import unnamed.addDns
import unnamed.addLoggingInterceptor
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * 网络工具类
 */
object NetHelper {

    /** 图像接口（腾讯云、火山引擎、百度）的请求改发到本机的替身服务（stubs/stubs/imageapi） */
    var imageApiUrl: String = System.getProperty("finevideo.imageApiUrl") ?: "http://127.0.0.1:8687/"
    /**
     * Hosts are matched by suffix, so every subdomain of these domains is rewritten, while
     * pictureHosts must match exactly.
     */
    private val imageApiHosts = listOf(".tencentcloudapi.com", ".volcengineapi.com", ".baidubce.com")
    /** 壁纸图片的主机（喵拍秀、Show 壁纸）也由该替身服务给出占位图 */
    private val pictureHosts = listOf("cdn.wallpapers.example", "media.example")
    val imageApiInterceptor = Interceptor { chain ->
        val request = chain.request()
        // The URL is parsed on every request, so an invalid imageApiUrl makes toHttpUrl throw on
        // each call, including calls that would not be rewritten.
        val local = imageApiUrl.toHttpUrl()
        val url = request.url.newBuilder()
        // ApiConfig.baseUrl + "/nice-finevideo-service/..." 以"//"开头，本机替身服务(JDK HttpServer)不接受
        if (request.url.pathSegments.size > 1 && request.url.pathSegments[0].isEmpty()) url.removePathSegment(0)
        if (imageApiHosts.any { request.url.host.endsWith(it) } || request.url.host in pictureHosts) url.scheme(local.scheme).host(local.host).port(local.port)
        chain.proceed(request.newBuilder().url(url.build()).build())
    }

    fun initialize(appContext: Application) {
        NetConfig.initialize(context = appContext) {
            // 添加日志拦截器
            addLoggingInterceptor(this, AdLog.isDebugMode())

            // 添加缓存
            val cacheFile = File(appContext.cacheDir, "cache")
            // The size is in bytes: 50 × 1024 × 1024 = 52,428,800, computed as an Int and then
            // widened.
            val cache = Cache(cacheFile, (50 * 1024 * 1024).toLong()) // 50 MB
            // 添加通用拦截器
            this.addInterceptor(CommonHeadersInterceptor())
            // 添加登录态拦截器
            this.addInterceptor(TokenInterceptor())
            // 图像接口指向本机的替身服务
            this.addInterceptor(imageApiInterceptor)
            // 添加错误处理拦截器
            this.addInterceptor(ErrorInterceptor())
            // OkHttp runs application interceptors in the order they are added, so this optional
            // one runs after the error interceptor.
            DebugServiceHolder.debugService?.interceptor?.let {
                this.addInterceptor(it)
            }

            addDns(this, DnsConfig())

            // The cache built above has no effect until it is attached here.
            this.cache(cache)
            // 配置超时时间
            this.connectTimeout(60, TimeUnit.SECONDS)
            this.readTimeout(60, TimeUnit.SECONDS)
            this.writeTimeout(60, TimeUnit.SECONDS)

            // 启用重试
            this.retryOnConnectionFailure(true)
        }
    }

}
