/*
 * Sends JSON POST requests and header-carrying GET requests through one shared VideoService,
 * turning each reply into a typed result for an HttpCallback. A request is serialized with Gson,
 * then sent and parsed into consumer.responseType on an io thread. The parsed reply is checked for
 * error codes on the main thread before onResult is called. Any failure shows a toast from
 * ErrorParser and is passed to the optional error Consumer. The many postObject-style overloads
 * all reach postJsonString, and the first use of service builds the Retrofit instance and OkHttp
 * client that every method shares.
 */
package com.quaronia.finevideo.http

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.quaronia.finevideo.AppContext
import com.quaronia.finevideo.mvp.model.bean.IHttpResult

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.concurrent.TimeUnit

import okhttp3.Cache
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

import unnamed.ApiConfig
import unnamed.CommonHeadersInterceptor
import unnamed.DebugServiceHolder
import unnamed.DownloadCallback
import unnamed.ErrorInterceptor
import unnamed.ErrorParser
import unnamed.EventBus
import unnamed.EventMessage
import unnamed.HttpCallback
import unnamed.HttpLogger
import unnamed.NetworkHelper
import unnamed.SceneAdSdk
import unnamed.TokenInterceptor
import unnamed.VideoService

object RetrofitHelper {

    /**
     * Built once by getRetrofit under a lock, then shared by every request through service.
     */
    private var retrofit: Retrofit? = null

    fun <R : Any, T> postObject(
        url: String,
        requestObject: R,
        consumer: HttpCallback<T>,
        onError: Consumer<in Throwable>? = null
    ): Disposable? {
        // A new Gson turns the request object into the JSON body text, and postJsonString does the
        // sending.
        val json = Gson().toJson(requestObject)
        return postJsonString(url, json, consumer, onError)
    }

    // The same request under the other names and argument names its callers use.
    fun <T> postObject(callback: HttpCallback<T>, host: String, requestObject: Any, onError: Consumer<in Throwable>? = null) =
        postObject(host, requestObject, callback, onError)

    fun <T> postObject(url: String, callback: HttpCallback<T>, params: Any, onError: Consumer<in Throwable>? = null) =
        postObject(url, params, callback, onError)

    /**
     * Wraps a plain Kotlin lambda in an RxJava Consumer, so lambda-style callers reach the same
     * error path.
     */
    fun <T> postObject(url: String, requestObject: Any, consumer: HttpCallback<T>, error: (Throwable) -> Unit) =
        postObject(url, requestObject, consumer, Consumer<Throwable> { error(it) })

    fun <T> postObject(body: Any, urlString: String, callback: HttpCallback<T>) = postObject(urlString, body, callback)

    fun <T> post(url: String, requestObject: Any, consumer: HttpCallback<T>, throwableConsumer: Consumer<in Throwable>? = null) =
        postObject(url, requestObject, consumer, throwableConsumer)

    fun <T> postRequest(url: String, requestObject: Any, consumer: HttpCallback<T>, throwableConsumer: Consumer<in Throwable>? = null) =
        postObject(url, requestObject, consumer, throwableConsumer)

    fun <T> postJsonCallback(url: String, requestObject: Any, consumer: HttpCallback<T>) = postObject(url, requestObject, consumer)

    fun <T> postJson(url: String, requestObject: Any, consumer: HttpCallback<T>) = postObject(url, requestObject, consumer)

    fun <T> request(url: String, requestObject: Any, consumer: HttpCallback<T>) = postObject(url, requestObject, consumer)

    fun <T> requestObject(url: String, requestObject: Any, consumer: HttpCallback<T>) = postObject(url, requestObject, consumer)

    fun <T> sendRequest(url: String, requestObject: Any, consumer: HttpCallback<T>, throwableConsumer: Consumer<in Throwable>? = null) =
        postObject(url, requestObject, consumer, throwableConsumer)

    fun <T> getAIEffectClassifyInfo(url: String, requestObject: Any, consumer: HttpCallback<T>) = postObject(url, requestObject, consumer)

    fun <T> postJsonString(
        url: String,
        requestJson: String,
        consumer: HttpCallback<T>,
        throwableConsumer: Consumer<in Throwable>? = null
    ): Disposable? {
        val body = RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), requestJson)
        return service.postToUrl(url, body)
            .subscribeOn(Schedulers.io())
            .map {
                // string() reads the whole body into memory and closes it, so this work stays on
                // the io thread.
                val json = it.string()
                // Gson builds the type named by the callback's responseType. The later cast to T
                // is unchecked.
                return@map Gson().fromJson<Any>(json, consumer.responseType)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .map { response ->
                return@map checkResponseOrThrow(response)
            }
            .subscribe({ response ->
                consumer.onResult(response as T)
            }, {
                // Network errors, Gson parse errors and exceptions from checkResponseOrThrow all
                // arrive here on the main thread. The toast is shown first, then the caller's
                // Consumer receives the original throwable.
                handleErrorAndForward(throwableConsumer, it)
            })
    }

    /**
     * Fire-and-forget POST: the reply is ignored and only failures are shown as a toast. Unlike
     * the callback methods, it checks connectivity first and returns null without sending when
     * offline.
     */
    fun postJson(
        url: String,
        requestObject: Any
    ): Disposable? {
        if (!NetworkHelper.isNetworkAvailable(AppContext.instance)) {
            ToastUtils.showShort("网络异常，请检查网络设置")
            return null
        }
        val body = RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), Gson().toJson(requestObject))
        return service.postToUrl(url, body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // 返回结果无需处理
            }, { throwable ->
                showErrorToast(throwable)
            })
    }

    /**
     * GET with extra request headers. Its result check is checkResultCode, so a 20003 reply still
     * reaches onResult and a 10001 reply does not clear the user cache.
     */
    fun <T> getWithHeaders(
        url: String,
        headers: Map<String, String>,
        consumer: HttpCallback<T>,
        throwableConsumer: Consumer<in Throwable>? = null
    ): Disposable? {
        return service.fetchUrl(headers, url)
            .subscribeOn(Schedulers.io())
            .map {
                return@map Gson().fromJson<Any>(it.string(), consumer.responseType)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .map { response ->
                return@map checkResultCode(response)
            }
            .subscribe({ response ->
                consumer.onResult(response as T)
            }, {
                handleErrorWithConsumer(throwableConsumer, it)
            })
    }

    /**
     * Double-checked locking: the outer test skips the lock once retrofit is built. The inner test
     * stops a thread that waited on the lock from building a second instance.
     */
    private fun getRetrofit(): Retrofit? {
        if (retrofit == null) {
            synchronized(RetrofitHelper::class.java) {
                if (retrofit == null) {
                    retrofit = Retrofit.Builder()
                        .baseUrl(ApiConfig.baseUrl)
                        .client(createOkHttpClient())
                        .addConverterFactory(MoshiConverterFactory.create())
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .build()
                }
            }
        }
        return retrofit
    }

    /**
     * Application interceptors run in the order added: logging first, then common headers, token
     * and error handling. The debug service's interceptor, when one is supplied, runs last.
     */
    private fun createOkHttpClient(): OkHttpClient {
        val httpClientBuilder = OkHttpClient().newBuilder()
        val loggingInterceptor = HttpLoggingInterceptor(HttpLogger())
        // Full bodies are logged only when SceneAdSdk.isDebugMode() is true; otherwise logging is
        // off.
        if (SceneAdSdk.isDebugMode()) {
            loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        } else {
            loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
        }
        val cacheFile = File(Utils.getApp().cacheDir, "cache")
        // 1024 * 1024 * 50 = 52,428,800 bytes, giving a 50 MB response cache in the "cache" folder
        // under the app's cache directory.
        val cache = Cache(cacheFile, 1024 * 1024 * 50L)
        httpClientBuilder.addInterceptor(loggingInterceptor)
        httpClientBuilder.addInterceptor(CommonHeadersInterceptor())
        httpClientBuilder.addInterceptor(TokenInterceptor())
        httpClientBuilder.addInterceptor(ErrorInterceptor())
        DebugServiceHolder.debugService?.interceptor?.let {
            httpClientBuilder.addInterceptor(it)
        }
        httpClientBuilder.cache(cache)
        // Connect, read and write each time out after 60 seconds, and retryOnConnectionFailure
        // lets OkHttp retry certain connection failures.
        httpClientBuilder.connectTimeout(60, TimeUnit.SECONDS)
        httpClientBuilder.readTimeout(60, TimeUnit.SECONDS)
        httpClientBuilder.writeTimeout(60, TimeUnit.SECONDS)
        httpClientBuilder.retryOnConnectionFailure(true)
        return httpClientBuilder.build()
    }

    /**
     * If ErrorParser yields a message, it is shown as a toast. The original throwable is then
     * passed to the Consumer when one is given.
     */
    fun handleErrorWithConsumer(consumer: Consumer<in Throwable>?, throwable: Throwable) {
        val appException = ErrorParser.parse(throwable)
        appException?.message?.let { message ->
            ToastUtils.showShort(message)
        }
        consumer?.accept(throwable)
    }

    /**
     * 检查响应结果并处理错误码
     * 如果响应中包含特定错误码，则抛出异常
     */
    private fun checkResponseOrThrow(response: Any): Any {
        if (response is IHttpResult<*>) {
            val code = response.code
            // Codes -1, 500, 10001 and 20003 become an Exception carrying the server message,
            // which the subscribe error branch turns into a toast. Any other code, or any reply
            // that is not an IHttpResult, passes through unchanged.
            if (code == -1 || code == 500 || code == 10001 || code == 20003) {
                //清除本地用户数据
                if (code == 10001) {
                    // Code 10001 also clears the stored user data and posts EventMessage(10001) on
                    // EventBus. This runs on the main thread because the check comes after
                    // observeOn.
                    AppContext.instance.clearUserCache()
                    EventBus.getDefault().post(EventMessage<Any>(10001))
                }
                throw Exception(response.message)
            }
        }
        return response
    }

    /**
     * 检查响应结果并处理错误码
     */
    private fun checkResultCode(response: Any): Any {
        if (response is IHttpResult<*>) {
            val code = response.code
            // Same check without 20003 and without clearing user data. For example, a reply with
            // code 20003 is delivered to onResult as a normal result.
            if (code == -1 || code == 500 || code == 10001) {
                throw Exception(response.message)
            }
        }
        return response
    }

    /**
     * 显示错误提示
     */
    fun showErrorToast(throwable: Throwable) {
        // Used by the fire-and-forget postJson, which has no caller Consumer to forward the error
        // to.
        val appException = ErrorParser.parse(throwable)
        appException?.message?.let { message ->
            ToastUtils.showShort(message)
        }
    }

    /**
     * 处理错误并转发回调
     */
    fun handleErrorAndForward(consumer: Consumer<in Throwable>?, throwable: Throwable) {
        val appException = ErrorParser.parse(throwable)
        appException?.message?.let { message ->
            ToastUtils.showShort(message)
        }
        consumer?.accept(throwable)
    }

    /**
     * 下载文件
     */
    fun downloadFile(
        url: String,
        destDir: String,
        fileName: String,
        fileDownLoadObserver: DownloadCallback<File>
    ): Disposable {
        // The response body is written to a file by the callback's writeResponseBodyToFile, using
        // destDir and fileName, on an io thread. The resulting File, or any error, is then
        // delivered on the main thread.
        return service.downloadStream(url)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .map { responseBody ->
                return@map fileDownLoadObserver.writeResponseBodyToFile(responseBody, destDir, fileName)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ file ->
                if (file != null) {
                    fileDownLoadObserver.onSuccess(file)
                } else {
                    fileDownLoadObserver.onFailure(Throwable("下载失败"))
                }
            }, { throwable ->
                fileDownLoadObserver.onFailure(throwable)
            })
    }

    /**
     * 使用 JSON 方式发送 POST 请求
     * @param url 请求地址
     * @param requestObject 请求参数对象
     * @return Observable<ResponseBody>
     */
    fun postJsonObservable(
        url: String,
        requestObject: Any
    ): Observable<ResponseBody> {
        // Returns the call without schedulers or a subscription. The caller chooses threads,
        // subscribes and handles errors and result codes itself, and nothing is sent until it
        // subscribes.
        val body = RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), Gson().toJson(requestObject))
        return service.postToUrl(url, body)
    }

    val service: VideoService by lazy {
        // First access builds Retrofit and the OkHttp client; the !! relies on getRetrofit having
        // just assigned retrofit.
        getRetrofit()!!.create(VideoService::class.java)
    }

}
