/*
 * Base fragment whose binding comes from the abstract inflateBinding in onCreateView and whose
 * ViewModel is created reflectively from generic argument 1. Most helpers forward toasts, loading
 * dialogs, alerts and image compression to the host only when it is a BaseActivity, and do nothing
 * otherwise. Loading follows the lazy visibility callbacks: onLazyInitView runs initData and
 * clears isFirstLoad, after which each onSupportVisible also calls lazyInit. The status bar is
 * reapplied on every visible event, and the view cache is emptied in onDestroyView.
 */
package com.quaronia.finevideo.base

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.gyf.barlibrary.ImmersionBar
import com.quaronia.finevideo.AppContext
import com.quaronia.finevideo.R
import com.quaronia.finevideo.ui.widget.LoadingDialog
import java.lang.reflect.ParameterizedType
import me.yokeyword.fragmentation.SupportFragment
import top.zibin.luban.OnCompressListener

abstract class BaseVBFragment<VB : ViewBinding, VM : ViewModel> : SupportFragment() {
    lateinit var binding: VB

    /**
     * Set in onAttach. attachedActivity and hostActivity both return it.
     */
    private var activity: Activity? = null
    val attachedActivity: Activity?
        get() = activity
    val hostActivity: Activity?
        get() = activity
    protected lateinit var activityProvider: ViewModelProvider
    val viewModel: VM by lazy {
        // Requires the concrete subclass to extend BaseVBFragment directly with concrete
        // arguments. The model is scoped to this fragment, not to the activity.
        val vmClass = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1] as Class<VM>
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())[vmClass]
    }

    private var viewCache: MutableMap<Int, View> = mutableMapOf()

    /**
     * Called from onCreateView. The returned root becomes the fragment's view.
     */
    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    /**
     * binding是否已初始化
     */
    val isBindingInitialized: Boolean
        get() = this::binding.isInitialized

    /**
     * 是否首次加载，onLazyInitView后置为false
     */
    private var isFirstLoad = true

    fun showToast(text: String) {
        (activity as? BaseActivity)?.showToast(text)
    }

    /**
     * The result comes from the local check, not from the host call. It is true for null, "" or
     * the literal text "null".
     */
    fun handleEmptyText(text: String?): Boolean {
        (activity as? BaseActivity)?.isEmptyOrNull(text)
        return TextUtils.isEmpty(text) || text == "null"
    }


    fun showErrorToast(text: String) {
        (activity as? BaseActivity)?.showToast(text)
    }

    fun logDebug(log: String) {
        (activity as? BaseActivity)?.logMessage(log)
    }

    fun logListNotEmpty(list: List<*>?): Boolean {
        (activity as? BaseActivity)?.isListNotEmpty(list)
        // The result is computed locally and is true only for a non-null list with at least one
        // element.
        return list != null && !list.isEmpty()
    }

    open fun <T : ViewModel> getActivityViewModel(modelClass: Class<T>): T {
        // The provider is created on first use from requireActivity(), so the fragment must be
        // attached. Models obtained here are shared with the activity and its other fragments.
        if (!this::activityProvider.isInitialized) {
            activityProvider = ViewModelProvider(requireActivity())
        }
        return activityProvider[modelClass]
    }

    fun getLoadingDialog(): LoadingDialog? {
        // Returns null when the host is not a BaseActivity or has not created a dialog yet.
        return (activity as? BaseActivity)?.loadingDialog
    }

    fun dismissLoading() {
        (activity as? BaseActivity)?.dismissLoading()
    }

    fun showDefaultLoading() {
        (activity as? BaseActivity)?.showDefaultLoading()
    }

    fun showLoadingDialog(message: String?, cancelable: Boolean) {
        (activity as? BaseActivity)?.showLoadingDialog(message, cancelable)
    }

    fun showLoading(message: String?) {
        (activity as? BaseActivity)?.showLoading(message)
    }

    fun getTextContent(view: TextView): String? {
        return (activity as? BaseActivity)?.getViewText(view)
    }


    open fun initImmersionBar() {
        // Uses a transparent status bar with dark icons. keyboardEnable lets the layout adjust
        // when the soft keyboard opens.
        ImmersionBar.with(this)
            .flymeOSStatusBarFontColor(R.color.black)
            .statusBarDarkFont(true, 0.2f)
            .transparentStatusBar()
            .keyboardEnable(true).init()
    }

    fun showDialog(
        title: String?,
        msg: String?,
        posBtnTitle: String?,
        posBtnCallback: DialogInterface.OnClickListener?,
        negBtnTitle: String?,
        negBtnCallback: DialogInterface.OnClickListener?
    ) {
        (activity as? BaseActivity)?.showNonCancelableTwoButtonAlert(
            title,
            msg,
            posBtnTitle,
            posBtnCallback,
            negBtnTitle,
            negBtnCallback
        )
    }

    fun logListEmpty(list: List<*>?): Boolean {
        (activity as? BaseActivity)?.isListEmpty(list)
        return list == null || list.isEmpty()
    }


    fun isLoadingShowing(): Boolean {
        // Returns false when there is no BaseActivity host.
        return (activity as? BaseActivity)?.isLoadingShowing() ?: false
    }

    fun compressImage(
        imgPath: String,
        listener: OnCompressListener
    ) {
        (activity as? BaseActivity)?.compressImage(imgPath, listener)

    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the context is not an Activity.
        activity = context as Activity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = inflateBinding(inflater, container)
        return binding.root
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        // Runs once per lazy init with the state Bundle passed through. Subclasses load their data
        // here.
        initData(savedInstanceState)

        /**
         * 首次懒加载完成
         */
        isFirstLoad = false
    }

    abstract fun initData(savedInstanceState: Bundle?)

    /**
     * 是否使用沉浸状态栏
     */
    open fun isImmersionEnabled(): Boolean {
        return true
    }

    /**
     * 懒加载
     * 当前显示页面后执行
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        // Reapplied on each visible event because another page may have changed the status bar in
        // the meantime.
        if (isImmersionEnabled()) {
            initImmersionBar()
        }
        //非首次加载时回调
        if (!isFirstLoad) {
            // Runs only on visible events after onLazyInitView has finished, for refreshing data.
            lazyInit()
        }
    }

    open fun lazyInit() {

    }
    fun onLazyVisibleHook() {
    }
    fun onLazyHiddenHook() {
    }
    fun getStringById(@StringRes resId: Int): String {
        // Uses the application context, so it works even when the fragment is detached.
        return AppContext.instance.getString(resId)
    }

    fun showToastRes(@StringRes stringRes: Int) {
        (activity as? BaseActivity)?.showToastRes(stringRes)
    }

    /**
     * 清除缓存的View
     */
    open fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * 查找View，带缓存
     * @param id view的id
     * @return 找到的view
     */
    open fun findViewCacheById(id: Int): View? {
        var view: View? = viewCache[id]
        if (view == null) {
            // getView() is null before onCreateView and after onDestroyView. In that case this
            // returns null and caches nothing.
            view = getView()?.findViewById(id)
            if (view != null) viewCache[id] = view
        }
        return view
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Cached views belong to the destroyed hierarchy, so they are dropped before a new view is
        // created.
        clearViewCache()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the ImmersionBar state kept for this fragment.
        ImmersionBar.with(this).destroy()
    }
}
