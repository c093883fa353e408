/*
 * Base activity that creates its ViewBinding and ViewModel by reflection from the runtime class's
 * generic superclass: argument 0 is VB and argument 1 is VM. The concrete subclass must therefore
 * extend BaseVBActivity directly with concrete type arguments. onCreate sets the content view and
 * configures the window and status bar, then calls initData, initView and initListener in that
 * order. It also manages one reusable LoadingDialog, pins the font scale at 1, and caches
 * findViewById lookups.
 */
package com.quaronia.finevideo.base

import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.gyf.barlibrary.ImmersionBar
import com.quaronia.finevideo.R
import com.quaronia.finevideo.ui.widget.LoadingDialog
import java.lang.reflect.ParameterizedType
import me.yokeyword.fragmentation.SupportActivity
import unnamed.VipManager

abstract class BaseVBActivity<VB : ViewBinding, VM : ViewModel> : SupportActivity() {
    /**
     * 通过反射调用第一个泛型参数的 inflate(LayoutInflater) 创建binding
     */
    val binding: VB by lazy {
        // The cast fails with ClassCastException if the superclass is not parameterized. The
        // generated static inflate(LayoutInflater) is invoked, and the receiver passed to invoke
        // is ignored for static methods.
        val vbClass = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VB>
        val inflate = vbClass.getDeclaredMethod("inflate", LayoutInflater::class.java)
        inflate.invoke(this, layoutInflater) as VB
    }

    /** The same binding under the name some screens use. */
    val mBinding: VB get() = binding

    val viewModel: VM by lazy {
        val vmClass = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1] as Class<VM>
        // NewInstanceFactory needs VM to have a public no-arg constructor. The provider returns
        // the same instance for this activity across configuration changes.
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())[vmClass]
    }
    var loadingDialog: LoadingDialog? = null
    private var viewCache: MutableMap<Int, View> = mutableMapOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The secure flag is added before setContentView, so screenshots and recordings are
        // blocked from the first frame.
        if (VipManager.isNotVipAndHidden()){
            //禁止截图
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        // First access to binding here runs the lazy reflective inflation.
        setContentView(binding.root)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // 全屏并延伸到刘海区域
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_FULLSCREEN
            // layoutInDisplayCutoutMode exists from API 28, hence the P check.
            val lp = window.attributes
            lp.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = lp
        }
        initStatusBar()
        initData()
        initView()
        initListener()
    }

    protected var statusBarColor = 0

    /**
     * 状态栏颜色，为0时使用白色
     */
    open fun getStatusBarColorRes(): Int {
        return statusBarColor
    }

    open fun initStatusBar() {
        // A subclass override wins. A result of 0 falls back to R.color.white, and the value is a
        // color resource id handed to ImmersionBar.
        statusBarColor = getStatusBarColorRes()
        if (statusBarColor == 0) {
            statusBarColor = R.color.white
        }
        ImmersionBar.with(this)
            .reset()
            .flymeOSStatusBarFontColor(R.color.black)
            .statusBarDarkFont(true, 0.2f)
            .statusBarColor(statusBarColor)
            .fitsSystemWindows(true)
            .init()
    }


    override fun onDestroy() {
        super.onDestroy()
        // Releases the ImmersionBar state kept for this activity.
        ImmersionBar.with(this).destroy()
    }

    open fun initData() {}
    abstract fun initView()

    /** 注册监听，在initView之后调用 */
    open fun initListener() {}

    /**
     * LoadingDialog
     */
    open fun showLoadingWithOptions(
        message: String?, cancelable: Boolean,
        cancelableOnTouchOutside: Boolean
    ) {
        // Showing a dialog on a finishing or destroyed window would fail, so the call does nothing
        // then.
        if (isFinishing || isDestroyed) {
            return
        }

        // One dialog instance is reused across calls, and each call overwrites its text and cancel
        // options.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(this)
        }
        loadingDialog?.showText = message
        loadingDialog?.canCancel = cancelable
        loadingDialog?.canCancelOnTouch = cancelableOnTouchOutside

        // loadingDialog is non-null here, so the assertion holds. An already visible dialog just
        // takes the new options without a second show().
        if (!loadingDialog?.isShowing!!) {
            loadingDialog?.show()
        }
    }

    /**
     * 显示loading dialog
     */
    open fun showLoadingDialog(message: String?, canlcle: Boolean) {
        // The same flag controls both back-press and touch-outside cancelling.
        showLoadingWithOptions(message, canlcle, canlcle)
    }

    open fun showLoading(message: String?) {
        showLoadingDialog(message, true)
    }

    open fun showDefaultLoading() {
        showLoadingDialog(getString(R.string.loading), true)
    }


    open fun isLoadingShowing(): Boolean {
        return loadingDialog?.isShowing ?: false
    }

    open fun dismissLoading() {
        // The instance is dropped on dismiss, so the next show builds a new dialog. If the dialog
        // is not showing, or the activity is finishing, nothing changes.
        if (!isFinishing && !isDestroyed && isLoadingShowing()) {
            loadingDialog?.dismiss()
            loadingDialog = null
        }
    }

    override fun getResources(): Resources? {
        val resources = super.getResources()
        // Forces fontScale to 1 so the system font size cannot resize layouts. For example, a
        // scale of 1.3 is reset to 1, and updateConfiguration only runs when the scale differs.
        if (resources != null && resources.configuration.fontScale != 1f) {
            val configuration = resources.configuration
            configuration.fontScale = 1f
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }
        return resources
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
        // Only hits are cached, so a missing id is looked up again on each call. Cached views stay
        // until clearViewCache is called.
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) viewCache[id] = view
        }
        return view
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar Up button is routed through onBackPressedSupport like a back press.
        if (item.itemId == android.R.id.home) {
            onBackPressedSupport()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

}
