// Stand-in for Drake Net's NetConfig (com.github.liangjingkanji:Net, served by no registry):
// holds the application and the one OkHttpClient that Post/Get send through.
package com.drake.net

import android.app.Application
import android.content.Context
import com.drake.net.convert.NetConverter
import com.drake.net.interceptor.NetOkHttpInterceptor
import okhttp3.OkHttpClient

object NetConfig {
    lateinit var app: Application
    var host: String = ""
    var okHttpClient: OkHttpClient = OkHttpClient.Builder().addInterceptor(NetOkHttpInterceptor).build()
    var converter: NetConverter = NetConverter.DEFAULT

    fun initialize(host: String = "", context: Context? = null, config: OkHttpClient.Builder.() -> Unit = {}) {
        this.host = host
        if (context != null) app = context.applicationContext as Application
        okHttpClient = OkHttpClient.Builder().addInterceptor(NetOkHttpInterceptor).apply(config).build()
    }
}
