/*
 * Router-discoverable provider contract exposing an OkHttp interceptor and a hook that receives
 * the Application.
 */
package com.quaronia.router.service

import android.app.Application

import com.alibaba.android.arouter.facade.template.IProvider

import okhttp3.Interceptor

interface IDebugService : IProvider {

    val interceptor: Interceptor
    fun attachApplication(application: Application)
}
