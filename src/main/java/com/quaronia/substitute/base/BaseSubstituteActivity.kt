/*
 * Base activity that inflates a view binding by reflection, requests portrait orientation, shows
 * the binding's root, and then calls setupViews, so subclasses can use binding there. The activity
 * is a main-thread CoroutineScope, and its jobs are cancelled in onDestroy.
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
abstract class BaseSubstituteActivity<VB : ViewBinding> : AppCompatActivity(),
    CoroutineScope by MainScope() {
    /**
     * ViewBinding
     */
    val binding: VB by lazy {
        // Takes the first type argument of the direct superclass, so a subclass must extend this
        // class directly: for HomeActivity : BaseSubstituteActivity<ActivityHomeBinding>, this
        // resolves to ActivityHomeBinding.inflate.
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
        val method = (type as Class<*>).getDeclaredMethod("inflate", LayoutInflater::class.java)
        method.invoke(this, layoutInflater) as VB
    }

    lateinit var activityProvider: ViewModelProvider
    /**
     * Creates the activity-scoped provider on the first call and reuses it afterwards.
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
            // Skipped on API level O, and any exception from the request is ignored.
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
        cancel()
        super.onDestroy()
    }
}
