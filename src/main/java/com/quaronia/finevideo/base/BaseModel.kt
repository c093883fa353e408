/*
 * Base model that turns request objects into OkHttp JSON bodies with Gson. As a LifecycleObserver,
 * it removes itself from its owner's lifecycle on ON_DESTROY.
 */
package com.quaronia.finevideo.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

import com.google.gson.Gson
import com.quaronia.finevideo.http.header.RequestJson

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

import unnamed.Logger
import unnamed.ModelContract

open class BaseModel : ModelContract, LifecycleObserver {
    val contentType = "application/json; charset=utf-8"

    override fun onDestroy() {}

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    internal fun onDestroy(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
    }

    /**
     * Wraps requestData in RequestJson before serializing, whereas createJsonBody serializes
     * requestData as is; both log the JSON and send it as UTF-8 JSON.
     */
    fun <T> createWrappedBody(requestData: T): RequestBody {
        val jsonStr = Gson().toJson(RequestJson(requestData))
        Logger.log("*** json = $jsonStr")
        // 创建请求体
        return RequestBody.create(contentType.toMediaTypeOrNull(), jsonStr)
    }

    fun <T> createJsonBody(requestData: T): RequestBody {
        val jsonStr = Gson().toJson(requestData)
        Logger.log("*** json = $jsonStr")
        // 创建请求体
        return RequestBody.create(contentType.toMediaTypeOrNull(), jsonStr)
    }
}
