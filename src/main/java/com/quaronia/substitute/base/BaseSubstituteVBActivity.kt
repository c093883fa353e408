/*
 * Base activity that resolves both its view binding and its view model from the subclass's type
 * arguments by reflection. It requests portrait orientation, shows the binding's root, and then
 * calls setupViews. The activity is a main-thread CoroutineScope whose jobs are cancelled in
 * onDestroy.
 */
package com.quaronia.substitute.base

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

import java.lang.reflect.ParameterizedType

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/**
 * Activity 基类
 */
abstract class BaseSubstituteVBActivity<VB : ViewBinding, VM : ViewModel> : AppCompatActivity(),
    CoroutineScope by MainScope() {
    /**
     * ViewBinding
     */
    val binding: VB by lazy {
        // Index 0 of the direct superclass's type arguments is the binding class, and its static
        // inflate(LayoutInflater) builds the binding.
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
        val method = (type as Class<*>).getDeclaredMethod("inflate", LayoutInflater::class.java)
        method.invoke(this, layoutInflater) as VB
    }


    /**
     * ViewModel
     */
    val viewModel: VM by lazy {
        // Index 1 is the view model class: LoginActivity :
        // BaseSubstituteVBActivity<ActivityLoginBinding, LoginViewModel> yields LoginViewModel,
        // and NewInstanceFactory needs a public no-argument constructor.
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1]
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(type as Class<VM>)
    }

    lateinit var activityProvider: ViewModelProvider
    /**
     * The provider is created on the first call and reused afterwards.
     */
    open fun <T : ViewModel> getActivityViewModel(modelClass: Class<T>): T {
        if (!::activityProvider.isInitialized) {
            activityProvider = ViewModelProvider(this)
        }
        return activityProvider.get(modelClass)
    }


    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //强制竖屏
        try {
            if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        } catch (e: Exception) {
        }
        //加载视图层
        setContentView(binding.root)
        //挂载界面
        setupViews(savedInstanceState)
    }

    /**
     * 挂载界面
     */
    abstract fun setupViews(savedInstanceState: Bundle?)

    override fun onDestroy() {
        // Cancels coroutines launched in this scope before the activity is torn down.
        cancel()
        super.onDestroy()
    }
}
