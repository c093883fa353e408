/*
 * Sets up an OkHttp client builder with a logging interceptor whose level follows the debug flag,
 * and with a name resolver. DnsConfig passes every lookup to the system resolver unchanged.
 */
package unnamed

import okhttp3.Dns
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import java.net.InetAddress

/**
 * 日志拦截器：调试模式下打印完整的请求与响应，否则不打印
 */
fun addLoggingInterceptor(builder: OkHttpClient.Builder, debug: Boolean) {
    val loggingInterceptor = HttpLoggingInterceptor(HttpLogger())
    // BODY prints the headers and bodies of each exchange. NONE keeps the interceptor in the chain
    // but prints nothing.
    loggingInterceptor.level = if (debug) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
    builder.addInterceptor(loggingInterceptor)
}

fun addDns(builder: OkHttpClient.Builder, dns: Dns) {
    builder.dns(dns)
}

/**
 * 域名解析：交给系统解析器
 */
class DnsConfig : Dns {
    override fun lookup(hostname: String): List<InetAddress> = Dns.SYSTEM.lookup(hostname)
}
