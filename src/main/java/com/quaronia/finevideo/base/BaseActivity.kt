/*
 * Serves as the base for the app's screens. onCreate picks one of two layouts, depending on
 * whether the subclass gives a valid toolbar title, and inflates the subclass content into that
 * layout's view stub. It then attaches the presenter and runs the subclass hooks in a fixed order.
 * The rest provides toolbar setters and a single alert-dialog slot shared by every alert and list
 * helper. It also provides a reusable loading dialog, navigation and web-page launchers, and
 * analytics screen data. onConfigLoaded takes presenter results by request key and writes them
 * into the key-value store, where requestFontListIfNeeded later reads the font cache and its date.
 */
package com.quaronia.finevideo.base

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment

import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.gyf.barlibrary.ImmersionBar
import com.quaronia.finevideo.AppContext
import com.quaronia.finevideo.R
import com.quaronia.finevideo.http.bean.ConfigResponse
import com.quaronia.finevideo.http.bean.GetConfigResponse
import com.quaronia.finevideo.http.bean.LoginResponse
import com.quaronia.finevideo.http.bean.TextFontResponse
import com.quaronia.finevideo.mvp.model.NewConfig
import com.quaronia.finevideo.mvp.model.bean.AdInfo
import com.quaronia.finevideo.mvp.model.bean.HttpResult
import com.quaronia.finevideo.mvp.presenter.BaseActivityPresenter
import com.quaronia.finevideo.ui.activity.CommonWebActivity
import com.quaronia.finevideo.ui.activity.VipActivity
import com.quaronia.finevideo.ui.widget.LoadingDialog
import com.quaronia.finevideo.utils.DateTimeUtils
import com.quaronia.finevideo.utils.DateTimeUtils.FormatTimeType
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA

import kotlinx.android.synthetic.main.activity_base.*
import kotlinx.android.synthetic.main.activity_base_upload.base_view_stub

import me.yokeyword.fragmentation.SupportActivity

import org.json.JSONObject

import top.zibin.luban.OnCompressListener

import unnamed.AppConfig
import unnamed.AppConstants
import unnamed.AppInfo
import unnamed.ConfigKeys
import unnamed.EventMessage
import unnamed.ImageCompressor
import unnamed.LoadingViewContract
import unnamed.Logger
import unnamed.EventBus
import unnamed.MmkvStore
import unnamed.NavigationListener
import unnamed.PermissionHelper
import unnamed.ScreenUtils
import unnamed.TrackConstants
import unnamed.VipManager
import unnamed.ViewHelper

/**
 * Subclasses supply the content layout, the titles and the screen name through the abstract
 * members. The presenter delivers config, font and login results back through onConfigLoaded.
 */
abstract class BaseActivity : SupportActivity(), LoadingViewContract, ScreenAutoTracker,
    ConfigKeys.ConfigListener {

    /**
     * Assigned to this activity in onCreate. The launch helpers that build intents from it
     * (startActivityTo, startIntent, the toH5Page family) throw if they are called before onCreate
     * has run.
     */
    lateinit var context: Context

    private var statusBarColor = 0
    private var contentView: View? = null
    private var navigationListener: NavigationListener? = null
    /**
     * Reused across show calls and set to null only when dismissLoading or onDestroy closes a
     * visible dialog.
     */
    override var loadingDialog: LoadingDialog? = null
    /**
     * Only one alert or list dialog is tracked at a time. Each helper dismisses the one still
     * showing before it stores its own.
     */
    private var alertDialog: AlertDialog? = null
    private var tempInt = 0
    private var timestamp: Long = 0
    /**
     * Created on first access, which normally happens at the attachView call in onCreate.
     */
    val presenter: BaseActivityPresenter by lazy { BaseActivityPresenter() }

    /**
     * Reads the toolbar view from the titled layout, activity_base.
     */
    val toolbar: Toolbar?
        get() = tb_toolbar


    abstract fun initData(savedInstanceState: Bundle?)
    abstract fun getContentLayoutId(): Int
    abstract fun getToolbarTitle(): String?
    abstract fun getPageTitle(): String?
    abstract fun getScreenName(): String?
    open fun initViewListeners() {}
    /**
     * The steps run in a fixed order. The layout and content are set first, then the presenter is
     * attached, then initStatusBar, initViewListeners and initData. So subclasses can use the
     * presenter and the inflated views inside initData.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When this check is true, the window gets FLAG_SECURE, which blocks screenshots and
        // showing its content on non-secure displays. The dialog helpers below repeat the same
        // check for their own windows.
        if (VipManager.isNotVipAndHidden()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        context = this
        // 1. 初始化基本样式
        if (isValidText(getToolbarTitle())) {
            // 有标题栏的
            preInit()
            // The titled layout holds the toolbar. preInit runs just before the layout is set in
            // both branches.
            setContentView(R.layout.activity_base)
            // Clears the action bar's own title so that only the custom title TextView, set a few
            // lines below, shows text.
            toolbar?.title = ""
            setSupportActionBar(toolbar)
            // A content layout id of 0 or less leaves contentView null. onDestroy then has nothing
            // to recycle.
            if (getContentLayoutId() > 0) {
                base_viewstub.layoutResource = getContentLayoutId()
                contentView = base_viewstub.inflate()
            }
            tv_toolbar_title.text = getToolbarTitle()
        } else {
            // 没有标题栏的
            preInit()
            setContentView(R.layout.activity_base_upload)
            // This branch inflates any non-zero id into the untitled layout's stub.
            if (getContentLayoutId() != 0) {
                base_view_stub.layoutResource = getContentLayoutId()
                contentView = base_view_stub.inflate()
            }
        }
        // From API 28 on, the window is made fullscreen and allowed to draw into the short-edge
        // display cutout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_FULLSCREEN
            val lp = window.attributes
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = lp
        }

        // 2。初始化额外操作
        presenter.attachView(this)
        // 3. 沉浸式状态栏
        initStatusBar()
        // 4. 初始化点击事件
        initViewListeners()
        // 5. 初始化其它
        initData(savedInstanceState)
    }


    /**
     * Compares the stored request date with today's date, formatted the same way onConfigLoaded
     * stores it for the font list. For example, with a stored value of yesterday's date, the dates
     * differ and the presenter call is made. With today's date and a cached list, nothing happens.
     */
    fun requestFontListIfNeeded() {
        val lastFontRequestTime = MmkvStore.getString("fontRequestDate")
        val cachedFontList = MmkvStore.getObject("textFontList")
        val nowTimestamp = DateTimeUtils.formatDate(System.currentTimeMillis(), FormatTimeType.yyyyMMdd_en)
        // Any one of these is enough: no stored date (empty or the literal "null"), a date other
        // than today, or no cached font object.
        if (isEmptyOrNull(lastFontRequestTime) || lastFontRequestTime != nowTimestamp || cachedFontList == null) {
            // 日期变化或没有缓存时重新请求一次字体列表
            presenter.onNetworkError()
        }
    }

    open fun preInit() {}
    /**
     * The color is a color resource id, as the R.color.white fallback shows. A subclass that
     * returns 0 from getStatusBarColor gets white.
     */
    open fun initStatusBar() {
        statusBarColor = getStatusBarColor()
        // By default, getStatusBarColor returns this same field. So on the first call it is 0 and
        // becomes white here.
        if (statusBarColor == 0) {
            statusBarColor = R.color.white
        }
        // Uses dark status-bar icons on the light bar and fits the content below the system bars.
        ImmersionBar.with(this)
            .reset()
            .flymeOSStatusBarFontColor(R.color.black)
            .statusBarDarkFont(true, 0.2f)
            .statusBarColor(statusBarColor)
            .fitsSystemWindows(true)
            .init()
    }

    // 得到状态栏颜色，子类可以覆盖
    open fun getStatusBarColor(): Int {
        // Subclasses override this to return a color resource id. Returning 0 makes initStatusBar
        // use white.
        return statusBarColor
    }

    /**
     * 设置工具栏右边的图片，rightImage大于0时显示这个ImageView
     *
     * @param rightImage
     */
    fun setToolbarRightImage(@DrawableRes rightImage: Int) {
        if (rightImage > 0) {
            tv_toolbar_right_img.visibility = View.VISIBLE
            tv_toolbar_right_img.setImageResource(rightImage)
        }
    }

    /**
     * Relies on the titled layout and on the support action bar set in onCreate. The listener is
     * stored even when resId is 0 or less, so the home item still calls it instead of finish().
     */
    fun setNavigationIcon2(@DrawableRes resId: Int, listener: NavigationListener) {
        navigationListener = listener
        if (resId > 0) {
            tb_toolbar.setNavigationIcon(resId)
            supportActionBar!!.setHomeButtonEnabled(true)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        } else {
            tb_toolbar.navigationIcon = null
            supportActionBar!!.setHomeButtonEnabled(false)
            supportActionBar!!.setDisplayHomeAsUpEnabled(false)
        }
    }

    /**
     * 设置工具栏右边的图片及点击事件，rightImage大于0时显示这个ImageView
     *
     * @param rightImage
     */
    fun setToolbarRightImageWithListener(
        @DrawableRes rightImage: Int,
        onClickListener: View.OnClickListener
    ) {
        if (rightImage > 0) {
            tv_toolbar_right_img.visibility = View.VISIBLE
            tv_toolbar_right_img.setImageResource(rightImage)
            tv_toolbar_right_img.setOnClickListener(onClickListener)
        }
    }

    /**
     * 显示Toast
     *
     * @param msg
     */
    open fun showToast(msg: String) {
        // Skipped once the activity is finishing or destroyed. Empty messages are dropped.
        if (isFinishing || isDestroyed) {
            return
        }
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showShort(msg)
        }
    }

    /**
     * 显示吐司
     *
     * @param msgId
     */
    open fun showToastRes(@StringRes msgId: Int) {
        val msg = getString(msgId)
        showToast(msg)
    }

    /**
     * 设置工具栏右边的文字
     *
     * @param text
     * @param onClickListener
     */
    fun setToolbarRightText(text: String, onClickListener: View.OnClickListener) {
        // Text that is empty or the literal "null" hides the right-hand text view. Otherwise the
        // text is shown and the listener is attached.
        if (isValidText(text)) {
            tv_toolbar_right.text = text
            tv_toolbar_right.visibility = View.VISIBLE
            tv_toolbar_right.setOnClickListener(onClickListener)
        } else {
            tv_toolbar_right.visibility = View.GONE
        }
    }

    /**
     * 设置工具栏右边的文字
     *
     * @param res
     * @param onClickListener
     */
    fun setToolbarRightTextRes(@StringRes res: Int, onClickListener: View.OnClickListener) {
        // A resource id of 0 or less changes nothing, so an earlier right-hand text stays as it
        // was.
        if (res > 0) {
            val text = getString(res)
            setToolbarRightText(text, onClickListener)
        }
    }

    /**
     * 设置工具栏右边的文字是否可见
     *
     * @param visibility
     * @link View.GONE/View.INVISIBLE/View.VISIBLE
     */
    fun setToolbarRightVisibility(visibility: Int) {
        tv_toolbar_right.visibility = visibility
    }

    /**
     * 设置工具栏的标题
     */
    fun setToolbarTitle(title: String?) {
        // An invalid title keeps the current text. The click listener is always cleared.
        if (isValidText(title)) tv_toolbar_title.text = title
        tv_toolbar_title.setOnClickListener(null)
    }

    /**
     * 设置工具栏的标题以及监听事件
     *
     * @param title
     * @param onClickListener 点击监听事件
     */
    fun setToolbarTitleWithListener(title: String, onClickListener: View.OnClickListener) {
        if (isValidText(title)) tv_toolbar_title.text = title
        tv_toolbar_title.setOnClickListener(onClickListener)
    }

    /**
     * 设置工具栏标题，如果有标题，则显示标题，否则显示默认的
     *
     * @param title
     * @param defaultTitle
     */
    fun setToolbarTitleWithDefault(title: String, defaultTitle: String) {
        // Falls back to defaultTitle when title is empty or the literal "null". The defaultTitle
        // itself is not checked.
        if (isValidText(title)) tv_toolbar_title.text = title else tv_toolbar_title.text = defaultTitle
        tv_toolbar_title.setOnClickListener(null)
    }

    fun setToolbarTitleWithDefaultAndListener(
        title: String,
        defaultTitle: String,
        onClickListener: View.OnClickListener
    ) {
        if (isValidText(title)) tv_toolbar_title.text = title else tv_toolbar_title.text = defaultTitle
        tv_toolbar_title.setOnClickListener(onClickListener)
    }

    /**
     * A resource id of 0 or less removes every compound drawable from the title, including a right
     * drawable set by setToolbarTitleRightDrawable.
     */
    fun setToolbarTitleLeftDrawable(leftResId: Int) {
        if (leftResId > 0) {
            tv_toolbar_title.setCompoundDrawablePadding(10)
            ViewHelper.setLeftDrawable(
                this,
                leftResId,
                tv_toolbar_title
            )
        } else {
            tv_toolbar_title.setCompoundDrawablePadding(0)
            tv_toolbar_title.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
    }

    fun setToolbarTitleRightDrawable(rightResId: Int) {
        // 右侧的Drawable
        if (rightResId > 0) {
            tv_toolbar_title.setCompoundDrawablePadding(5)
            tv_toolbar_title.setCompoundDrawablesWithIntrinsicBounds(0, 0, rightResId, 0)
        } else {
            tv_toolbar_title.setCompoundDrawablePadding(0)
            tv_toolbar_title.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
    }

    fun setToolbarBackgroundColor(@ColorInt color: Int) {
        tb_toolbar.setBackgroundColor(color)
    }

    /**
     * Both names must be valid, neither empty nor "null", before they are passed to the presenter.
     */
    fun trackEvent(parentName: String?, subName: String?) {
        if (isValidText(parentName) && isValidText(subName)) {
            presenter.shareLucky(parentName!!, subName!!)
        }
    }

    /**
     * 控制返回按钮的点击事件，默认点击会关闭当前页面
     *
     * @param item
     * @return
     */
    @SensorsDataInstrumented
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // For the home item, the listener from setNavigationIcon2 replaces the default finish().
        val id = item.itemId
        if (id == android.R.id.home) {
            if (navigationListener != null) {
                navigationListener!!.onNavigate()
            } else {
                finish()
            }
        }
        SensorsDataAutoTrackHelper.trackMenuItem(this, item)
        // Returns true for every menu item, so no item selection falls through to later handlers.
        return true
    }

    /**
     * Both the screen name and the page title must be valid. Otherwise the analytics SDK gets
     * null. Both are formatted into the sensor_url_format string.
     */
    override fun getScreenUrl(): String? {
        if (isValidText(getScreenName()) && isValidText(getPageTitle())) {
            logMessage("*** activity getPageTitle = ${getPageTitle()}")
            return String.format(getString(R.string.sensor_url_format), getScreenName(), getPageTitle())
        }
        return null
    }

    /**
     * Sends the page title and screen name as the $title and $screen_name properties, only when
     * both are valid.
     */
    override fun getTrackProperties(): JSONObject? {
        return if (isValidText(getScreenName()) && isValidText(getPageTitle())) {
            JSONObject().apply {
                put("\$title", getPageTitle())
                put("\$screen_name", getScreenName())
            }
        } else {
            null
        }
    }

    /**
     * Looks through the running processes for one named like this package with foreground
     * importance. A null list from the system gives false.
     */
    val isAppInForeground: Boolean
        get() {
            val activityManager =
                applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as android.app.ActivityManager
            val packageName = applicationContext.packageName
            val appProcesses = activityManager.runningAppProcesses ?: return false
            for (appProcess in appProcesses) {
                if (appProcess.processName == packageName && appProcess.importance == android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    return true
                }
            }
            return false
        }

    /**
     * A blank title, or negativeText that is null, empty or "null", leaves out the title or the
     * negative button. The message and positive button are always set.
     */
    open fun showAlert(
        title: String?,
        message: String?,
        positiveText: String?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeText: String?,
        negativeListener: DialogInterface.OnClickListener?
    ) {
        if (isFinishing || isDestroyed) {
            return
        }
        // Keeps one alert on screen at a time. The new dialog replaces the reference after the old
        // one is dismissed.
        if (alertDialog != null && alertDialog!!.isShowing) {
            alertDialog?.dismiss()
        }
        val builder = AlertDialog.Builder(this)
        if (isValidText(title)) {
            builder.setTitle(title)
        }
        builder.setMessage(message)
        builder.setPositiveButton(positiveText, positiveListener)
        if (isValidText(negativeText)) {
            builder.setNegativeButton(negativeText, negativeListener)
        }
        alertDialog = builder.create()
        alertDialog?.apply {
            show()
            // Width is in pixels: the screen width minus 10dp on each side. For example, on a
            // 1080px-wide screen at density 3, the width is 1080 - 2 × 30 = 1020px.
            val widthDp = ScreenUtils.getScreenWidth() - 2 * ScreenUtils.dp2px(10f)
            val lp = window?.attributes
            lp?.width = widthDp
            lp?.gravity = Gravity.CENTER
            window?.attributes = lp

            // show() must come before these window changes. Before that, the dialog window's
            // attributes are not yet in use.
            if (VipManager.isNotVipAndHidden()) {
                window?.apply {
                    addFlags(WindowManager.LayoutParams.FLAG_SECURE)
                }
            }
            window?.setAttributes(lp)
        }
    }

    /*** 显示默认的加载框 */
    open fun showDefaultLoading() {
        showLoadingDialog(getString(R.string.loading), true)
    }

    /*** 显示默认的加载框 */
    open fun showLoading(content: String?) {
        showLoadingDialog(content, true)
    }

    /*** 显示加载框，可指定是否可以取消 */
    open fun showLoadingDialog(content: String?, isCancelable: Boolean) {

        // Reuses one LoadingDialog. If it is already showing, only its text and cancel flags
        // change and show() is not called again.
        if (isFinishing || isDestroyed) {
            return
        }
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(this)
        }
        loadingDialog?.showText = content
        loadingDialog?.canCancel = isCancelable
        loadingDialog?.canCancelOnTouch = isCancelable
        if (!loadingDialog!!.isShowing) {
            loadingDialog?.show()
        }
    }

    /*** 显示加载框，分别指定是否可以取消和点击外部是否可以取消 */
    fun showLoadingDialogWithTouch(content: String?, isCancelable: Boolean, isCancelableOnTouch: Boolean) {
        if (isFinishing || isDestroyed) {
            return
        }
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(this)
        }
        loadingDialog?.showText = content
        loadingDialog?.canCancel = isCancelable
        loadingDialog?.canCancelOnTouch = isCancelableOnTouch
        if (!loadingDialog!!.isShowing) {
            loadingDialog?.show()
        }
    }

    /**
     * 更新加载弹框的文字
     */
    open fun setLoadingText(text: String) {
        // Has no effect when no loading dialog exists.
        loadingDialog?.setShowTextViewStr(text)
    }

    /**
     * 显示不可以取消的提示框
     *
     * @param title
     * @param message
     * @param positiveText
     * @param positiveListener
     */
    fun showNonCancelableAlert(
        title: String?,
        message: String?,
        positiveText: String?,
        positiveListener: DialogInterface.OnClickListener?
    ) {
        // Same flow as showAlert, but back and outside touches cannot close it, and FLAG_SECURE is
        // added to the layout params before they are applied.
        if (isFinishing || isDestroyed) {
            return
        }
        if (alertDialog != null && alertDialog!!.isShowing) {
            alertDialog?.dismiss()
        }
        val builder = AlertDialog.Builder(this)
        if (isValidText(title)) {
            builder.setTitle(title)
        }
        builder.setMessage(message)
        builder.setPositiveButton(positiveText, positiveListener)
        // With setCancelable(false), the dialog closes only through the positive button or
        // dismissAlertDialog.
        builder.setCancelable(false)
        alertDialog = builder.create()
        alertDialog?.apply {
            show()
            val widthDp = ScreenUtils.getScreenWidth() - 2 * ScreenUtils.dp2px(10f)
            val lp = window?.attributes
            lp?.width = widthDp
            lp?.gravity = Gravity.CENTER

            if (VipManager.isNotVipAndHidden()) {
                lp?.let { it.flags = it.flags or WindowManager.LayoutParams.FLAG_SECURE }
            }
            window?.setAttributes(lp)
        }
    }

    /**
     * 显示不可以取消的双按钮提示框
     */
    fun showNonCancelableTwoButtonAlert(
        title: String?,
        message: String?,
        positiveText: String?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeText: String?,
        negativeListener: DialogInterface.OnClickListener?
    ) {
        if (isFinishing || isDestroyed) {
            return
        }
        if (alertDialog != null && alertDialog!!.isShowing) {
            alertDialog?.dismiss()
        }
        val builder = AlertDialog.Builder(this)
        if (isValidText(title)) {
            builder.setTitle(title)
        }
        builder.setMessage(message)
        builder.setPositiveButton(positiveText, positiveListener)
        builder.setCancelable(false)
        if (isValidText(negativeText)) {
            builder.setNegativeButton(negativeText, negativeListener)
        }
        alertDialog = builder.create()
        alertDialog?.apply {
            show()
            val widthDp = ScreenUtils.getScreenWidth() - 2 * ScreenUtils.dp2px(10f)
            val lp = window?.attributes
            lp?.width = widthDp
            lp?.gravity = Gravity.CENTER

            if (VipManager.isNotVipAndHidden()) {
                lp?.let { it.flags = it.flags or WindowManager.LayoutParams.FLAG_SECURE }
            }
            window?.setAttributes(lp)
        }
    }

    /**
     * Each of these wrappers fills in the confirm or cancel string and passes null for any button
     * it leaves out. showAlert then drops a negative button whose text is null.
     */
    open fun showConfirm(message: String?, listener: DialogInterface.OnClickListener?) {
        val yes = getString(R.string.confirm)
        showAlert(null, message, yes, listener, null, null)
    }

    open fun showConfirmCancel(
        message: String?,
        positiveText: String?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeListener: DialogInterface.OnClickListener?
    ) {
        val no = getString(R.string.cancel)
        showAlert(null, message, positiveText, positiveListener, no, negativeListener)
    }

    open fun showTitledConfirm(title: String?, message: String?, listener: DialogInterface.OnClickListener?) {
        val yes = getString(R.string.confirm)
        showAlert(title, message, yes, listener, null, null)
    }

    open fun showTitledConfirmCancel(
        title: String?,
        message: String?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeListener: DialogInterface.OnClickListener?
    ) {
        val yes = getString(R.string.confirm)
        val no = getString(R.string.cancel)
        showAlert(title, message, yes, positiveListener, no, negativeListener)
    }

    open fun showAlertWithPositive(
        message: String?,
        positiveText: String?,
        positiveClickListener: DialogInterface.OnClickListener?
    ) {
        showAlert(null, message, positiveText, positiveClickListener, null, null)
    }

    open fun showTitledAlertWithPositive(
        title: String?,
        message: String?,
        positiveText: String?,
        positiveClickListener: DialogInterface.OnClickListener?
    ) {
        showAlert(title, message, positiveText, positiveClickListener, null, null)
    }

    open fun showTwoButtonAlert(
        message: String?, positiveText: String?, positiveClickListener: DialogInterface.OnClickListener?,
        negativeText: String?, negativeClickListener: DialogInterface.OnClickListener?
    ) {
        showAlert(null, message, positiveText, positiveClickListener, negativeText, negativeClickListener)
    }

    /**
     * The reference is kept after dismissal. The next helper call replaces it.
     */
    fun dismissAlertDialog() {
        if (alertDialog != null && alertDialog!!.isShowing) {
            alertDialog?.dismiss()
        }
    }

    /**
     * 显示提示信息
     *
     * @param title
     * @param items
     * @param onClickListener
     */
    open fun showListDialog(
        title: String?,
        items: Array<String>,
        onClickListener: DialogInterface.OnClickListener?
    ) {
        // The listener's which argument is the index of the tapped item in items.
        if (isFinishing || isDestroyed) {
            return
        }
        if (alertDialog != null && alertDialog!!.isShowing) {
            alertDialog?.dismiss()
        }
        val builder = AlertDialog.Builder(this)
        if (isValidText(title)) {
            builder.setTitle(title)
        }
        // An item list is used in place of a message and buttons. The dialog uses the shared alert
        // slot, so it closes any alert that is showing.
        alertDialog = builder.setItems(items, onClickListener).create()
        alertDialog?.apply {
            show()
            val widthDp = ScreenUtils.getScreenWidth() - 2 * ScreenUtils.dp2px(10f)
            val lp = window?.attributes
            lp?.width = widthDp
            lp?.gravity = Gravity.CENTER

            if (VipManager.isNotVipAndHidden()) {
                lp?.let { it.flags = it.flags or WindowManager.LayoutParams.FLAG_SECURE }
            }
            window?.setAttributes(lp)
        }
    }

    open fun showListDialogNoTitle(items: Array<String>, listener: DialogInterface.OnClickListener?) {
        showListDialog(null, items, listener)
    }

    open fun showItemsDialogWithTitle(
        title: String?,
        itemsRes: Int,
        listener: DialogInterface.OnClickListener?
    ) {
        if (isFinishing || isDestroyed) {
            return
        }
        if (alertDialog != null && alertDialog!!.isShowing) {
            alertDialog?.dismiss()
        }
        val builder = AlertDialog.Builder(this)
        if (isValidText(title)) {
            builder.setTitle(title)
        }
        // Same as showListDialog, but the items come from an array resource id.
        alertDialog = builder.setItems(itemsRes, listener).create()
        alertDialog?.apply {
            show()
            val widthDp = ScreenUtils.getScreenWidth() - 2 * ScreenUtils.dp2px(10f)
            val lp = window?.attributes
            lp?.width = widthDp
            lp?.gravity = Gravity.CENTER

            if (VipManager.isNotVipAndHidden()) {
                lp?.let { it.flags = it.flags or WindowManager.LayoutParams.FLAG_SECURE }
            }
            window?.setAttributes(lp)
        }
    }

    open fun showItemsDialog(itemsRes: Int, listener: DialogInterface.OnClickListener?) {
        showItemsDialogWithTitle(null, itemsRes, listener)
    }

    /*** 关闭加载框 */
    override fun dismissLoading() {
        // Skipped once the activity is finishing or destroyed. This is why onDestroy closes the
        // dialog itself.
        if (isFinishing || isDestroyed) {
            return
        }
        // A dialog that exists but is not showing is kept for reuse. Only a visible one is
        // dismissed and set to null.
        if (isLoadingShowing()) {
            loadingDialog?.dismiss()
            loadingDialog = null
        }
    }

    /**
     * 查看loading框是否是显示状态
     *
     * @return
     */
    open fun isLoadingShowing(): Boolean {
        return loadingDialog != null && loadingDialog!!.isShowing
    }

    /**
     * Uses the context field, so it needs onCreate to have run.
     */
    open fun startActivityTo(target: Class<*>) {
        context.startActivity(Intent(this, target))
    }

    /**
     * 新建一个意图，并启动
     *
     * @param target
     * @param isFinish
     */
    open fun openActivity(target: Class<*>, isFinish: Boolean) {
        this.startActivityTo(target)
        if (isFinish) finish()
    }

    /**
     * 新建一个意图，并启动
     *
     * @param target
     * @param requestCode
     */
    open fun startActivityForResultTo(target: Class<*>, requestCode: Int) {
        startActivityForResult(Intent(this, target), requestCode)
    }

    /**
     * 跳转到应用自带的默认浏览器 /
     */
    fun openUrlInBrowser(url: String) {
        // resolveActivity returns null when no app handles the URL. In that case a toast is shown
        // instead of starting the intent.
        val uri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        if (intent.resolveActivity(packageManager) != null) {
            logMessage("componentName = " + intent.resolveActivity(packageManager).className)
            startActivity(intent)
        } else {
            showToastRes(R.string.toast_no_default_browser)
        }
    }

    // 打开系统设置
    fun openAppSettings() {
        // A package: URI opens this app's own details page in system settings.
        val packageURI = Uri.parse("package:" + packageName)
        //里面的Settings.ACTION_APPLICATION_DETAILS_SETTINGS的别的Action也有
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI)
        startActivity(intent)
    }

    open fun startIntent(intent: Intent) {
        context.startActivity(intent)
    }

    open fun startIntentAndFinish(intent: Intent, isFinish: Boolean) {
        startIntent(intent)
        if (isFinish) finish()
    }

    open fun startIntentForResult(intent: Intent, resultCode: Int) {
        startActivityForResult(intent, resultCode)
    }

    /**
     * Builds the CommonWebActivity intent with the URL, title and top-bar flag extras. Each of the
     * three variants logs the URL first.
     */
    fun toH5Page(url: String, title: String, needShowTopBar: Boolean = true) {
        Logger.d("*** 当前跳转链接是：$url")
        val intent = Intent(context, CommonWebActivity::class.java)
        intent.putExtra("h5Url", url)
        intent.putExtra("h5Title", title)
        intent.putExtra("h5NavigationStatus ", needShowTopBar)
        startIntent(intent)
    }

    fun toH5PageWithoutTitle(url: String, needShowTopBar: Boolean = true) {
        Logger.d("*** 当前跳转链接是：$url")
        val intent = Intent(context, CommonWebActivity::class.java)
        intent.putExtra("h5Url", url)
        intent.putExtra("h5NavigationStatus ", needShowTopBar)
        startIntent(intent)
    }

    fun toH5PageForResult(url: String, title: String, requestCode: Int, needShowTopBar: Boolean = true) {
        Logger.d("*** 当前跳转链接是：$url")
        val intent = Intent(context, CommonWebActivity::class.java)
        intent.putExtra("h5Url", url)
        intent.putExtra("h5Title", title)
        // Only this variant adds the result flag and starts the page with startActivityForResult.
        intent.putExtra("common_h5_need_result", true)
        intent.putExtra("h5NavigationStatus ", needShowTopBar)
        startIntentForResult(intent, requestCode)
    }

    /**
     * An invalid path returns without calling the compressor, so the listener is never notified.
     */
    open fun compressImage(localPath: String, listener: OnCompressListener) {
        if (isValidText(localPath)) {
            // 压缩图片
            ImageCompressor.compress(this, localPath, listener)
        }
    }

    /**
     * The tag is the subclass's fully qualified class name.
     */
    open fun logMessage(message: String) {
        Logger.d("\n" +
                "******************************\n" +
                "\t\tTag -> " + tag + "\n" +
                "\t\tLog -> " + message + "\n" +
                "******************************\n")
    }

    open fun onRequestError(data: String) {
        // A failed user-detail request keeps the stored current user id, so the next successful
        // detail response still writes it back into the login info.
        logMessage("*** main errorMsg = $data")
    }

    /**
     * Sorts presenter results by request key. Each branch casts data.data to the response type for
     * that key, and the cast throws when the type does not match. Every branch that stores
     * something writes to the key-value store, so later reads in this class and elsewhere see the
     * new values.
     */
    override fun onConfigLoaded(key: String, identifier: String, data: HttpResult<*>) {
        if (key == ConfigKeys.CONFIG_KEY) {
            // An empty value, or the literal "null", skips both identifiers.
            val response = data.data as GetConfigResponse

            if (isValidText(response.value)) {
                when (identifier) {
                    "ANDROID_SDK_LICENSE" -> {
                        // The license is stored together with the time it was written, in
                        // milliseconds.
                        MmkvStore.putString("ANDROID_SDK_LICENSE", response.value)
                        MmkvStore.putLong("sdk_license_createtime", System.currentTimeMillis())
                    }
                    "CLOUD_STORAGE_CONFIG_KEY" -> {
                        try {
                            // If the value is not valid JSON, the constructor throws before any
                            // put, so the stored storage fields are left unchanged. Fields missing
                            // from valid JSON are stored as optString's default.
                            val jsonObj = JSONObject(response.value)
                            MmkvStore.putString("aliyunDomain", jsonObj.optString("aliyunDomain"))
                            MmkvStore.putString("aliyunPrefix", jsonObj.optString("aliyunPrefix"))
                            MmkvStore.putString("aliyunEndPoint", jsonObj.optString("aliyunEndPoint"))
                            MmkvStore.putString("aliyunAccessKeyId", jsonObj.optString("aliyunAccessKeyId"))
                            MmkvStore.putString("aliyunAccessKeySecret", jsonObj.optString("aliyunAccessKeySecret"))
                            MmkvStore.putString("aliyunBucketName", jsonObj.optString("aliyunBucketName"))
                        } catch (e: Exception) {
                        }
                    }
                }
            }
        } else if (key == ConfigKeys.CONFIG_NEW_KEY) {
            // 新版配置
            val response = data.data as ConfigResponse
            if (isValidText(response.value)) {
                try {
                    // Any parse failure, or any exception in the handlers below, is caught and
                    // ignored, so nothing is stored for this result.
                    val configJson = Gson().fromJson<NewConfig>(response.value, NewConfig::class.java)
                    when (identifier) {
                        "HIDE_DETAIL_UPGRADE_VIP" -> {
                            // A matching ignore entry flips the stored flag. For example, with
                            // vipAlert true and an entry whose versionCode and channel equal this
                            // build's, showDetailVipDialog is stored as false. Without a match it
                            // is stored as true.
                            var containSelf = false
                            if (isListNotEmpty(configJson.ignore)) {
                                val market = AppConfig.getChannel(context)
                                val currentVersionCode = AppInfo.getVersionCode()
                                val ignoreList = configJson.ignore!!
                                ignoreList.forEach {
                                    // The channel is compared as its string form. return@forEach
                                    // only ends the current iteration, but containSelf never goes
                                    // back to false once set.
                                    if (it.versionCode == currentVersionCode && "${it.channel}" == market) {
                                        containSelf = true
                                        return@forEach
                                    }
                                }
                            }
                            // Writes the flag after the whole ignore list has been checked.
                            if (containSelf) {
                                // 针对当前版本过滤掉隐藏状态
                                MmkvStore.putBoolean("showDetailVipDialog", !configJson.vipAlert)
                            } else {
                                MmkvStore.putBoolean("showDetailVipDialog", configJson.vipAlert)
                            }
                        }
                        "SHARE_PATH" -> {
                            // The share path and the date are stored under the identifier itself
                            // as the key, and only when valid.
                            if (isValidText(configJson.sharePath)) {
                                MmkvStore.putString(identifier, configJson.sharePath!!)
                            }
                        }
                        "ANDROID_INTEGRAL_RULE" -> {
                            if (isValidText(configJson.date)) {
                                MmkvStore.putString(identifier, configJson.date!!)
                            }
                        }
                    }
                } catch (e: Exception) {

                }
            }
        } else if (key == "nice-finevideo-service/api/fontinfo/list") {
            // An empty list writes neither the cache nor the date. So requestFontListIfNeeded
            // keeps calling the presenter until a non-empty list arrives.
            val textFontResponse = data.data as TextFontResponse
            if (isListNotEmpty(textFontResponse.fontInfoList)) {
                MmkvStore.putObject("textFontList", textFontResponse)
                val date = DateTimeUtils.formatDate(System.currentTimeMillis(), FormatTimeType.yyyyMMdd_en)
                MmkvStore.putString("fontRequestDate", date)
            }
        } else if (key == "nice-finevideo-service/api/user/detail") {
            // The stored token and user id are copied onto the detail response before saving, so
            // the saved login info keeps them.
            val loginResponse = data.data as LoginResponse
            val accessToken = MmkvStore.getString(AppConstants.userTokenKey)
            val userId = MmkvStore.getString(AppConstants.currentUserIdKey)
            loginResponse.accessToken = accessToken
            loginResponse.userId = userId
            VipManager.saveLoginInfo(loginResponse)
        } else if (key == "nice-finevideo-service/api/login/") {
            // Saves the login, stores its register type, then posts event 10002 on the event bus
            // for other listeners.
            val loginResponse = data.data as LoginResponse
            VipManager.saveLoginInfo(loginResponse, true, true)
            MmkvStore.putInt("KEY_REGISTER_TYPE", loginResponse.registerType)
            EventBus.getDefault().post(EventMessage<Any>(10002))
        }
    }

    /**
     * Both entry points end in onAdShown with a null source. onAdShown does nothing unless a
     * subclass overrides it.
     */
    open fun showAd(ad: AdInfo?, needShow: Boolean) {
        onAdShown(ad, needShow, null)
    }

    open fun showAdDefault(ad: AdInfo?) {
        showAd(ad, true)
    }

    /**
     * Hook for subclasses. The base version ignores its arguments.
     */
    open fun onAdShown(ad: AdInfo?, needShow: Boolean, source: String?) {

    }

    /**
     * Treats the literal string "null" like an empty one. For example, "null" gives false and "a"
     * gives true. isEmptyOrNull returns the exact opposite.
     */
    open fun isValidText(text: String?): Boolean {
        return !TextUtils.isEmpty(text) && text != "null"
    }

    open fun isEmptyOrNull(text: String?): Boolean {
        return TextUtils.isEmpty(text) || text == "null"
    }

    open fun isListEmpty(items: List<*>?): Boolean {
        return items == null || items.isEmpty()
    }

    open fun isListNotEmpty(items: List<*>?): Boolean {
        return items != null && !items.isEmpty()
    }

    /**
     * Resets only the two listed identifiers. The presenter call runs for every identifier,
     * including ones with no reset.
     */
    fun clearConfig(identifier: String) {
        when (identifier) {
            "ANDROID_SDK_LICENSE" -> {
                MmkvStore.putString(identifier, "")
            }
            "HIDE_MY_WALLET" -> {
                MmkvStore.putBoolean(identifier, false)
            }
        }
        presenter.onToast(identifier)
    }

    /**
     * Sets the stored flag only for HIDE_DETAIL_UPGRADE_VIP. The presenter call runs for every
     * identifier.
     */
    fun markConfigRead(identifier: String) {
        when (identifier) {
            "HIDE_DETAIL_UPGRADE_VIP" -> {
                MmkvStore.putBoolean(identifier, true)
            }
        }
        presenter.onError(identifier)
    }

    /**
     * 递归清除子View的背景和图片
     *
     * @param host 需要清理的布局
     */
    fun recycleViewBackgrounds(host: ViewGroup) {
        // Depth-first over all descendants. The host's own background is left alone, and the child
        // count is read once before the loop.
        val count = host.childCount
        var i = 0
        while (i < count) {
            val child = host.getChildAt(i)
            if (child != null) {
                // Every child loses its background. ImageViews that are not ViewGroups also lose
                // their image drawable.
                child.background = null
                if (child is ViewGroup) {
                    recycleViewBackgrounds(child)
                } else if (child is ImageView) {
                    child.setImageDrawable(null)
                }
            }
            i++
        }
    }

    /**
     * Invalid text leaves the view's text and visibility unchanged.
     */
    open fun setTextOrHide(textView: TextView, text: String) {
        if (isValidText(text)) {
            textView.text = text
            // Puts the cursor after the last character in editable fields.
            if (textView is EditText) {
                textView.setSelection(text.length)
            }
            textView.visibility = View.VISIBLE
        }
    }

    /**
     * 获得TextView的String
     */
    open fun getViewText(textView: TextView): String {
        // Returns the text with leading and trailing whitespace removed.
        val text = textView.text
        return text?.trim().toString()
    }

    /**
     * 向神策传递信息
     */
    fun trackSimpleEvent(eventID: String) {
        SensorsDataAPI.sharedInstance().track(eventID)
    }

    /**
     * 向神策传递带属性的事件，附带应用名称
     */
    fun trackEventWithProperties(eventName: String, properties: JSONObject) {
        // Adds the app name to the caller's JSONObject itself before tracking, so the caller's
        // object keeps the extra property.
        properties.put(TrackConstants.appNameProperty, AppContext.instance.getString(R.string.app_name))
        SensorsDataAPI.sharedInstance().track(eventName, properties)
    }

    /**
     * 跳转购买会员页面
     */

    fun toBuyVipActivity(currActivity: Activity, vipJumpPageType: Int, title: String?,
                         requestCode: Int, templateName: String? = null, templateType: Int = -1, templateId: String? = null) {
        // Starts the VIP page from the given activity, so the result arrives in that activity's
        // onActivityResult under requestCode.
        var intent1 = Intent(currActivity, VipActivity::class.java)

        if (title != null) intent1.putExtra("h5Title", title)
        intent1.putExtra("buyVipSource", vipJumpPageType)
        if (templateName != null) {
            intent1.putExtra("templateName", templateName)
        }

        if (templateId != null) {
            intent1.putExtra("templateId", templateId)
        }
        // The default templateType of -1, like any negative value, leaves the extra out. The
        // title, template name and template id are added only when not null.
        if (templateType >= 0) {
            intent1.putExtra("templateType", templateType)
        }
        // The buyVipSource extra is always present. The other extras depend on the arguments.
        currActivity.startActivityForResult(intent1, requestCode)
    }

    fun toBuyVipActivityFromFragment(fragment: Fragment, vipJumpPageType: Int, title: String?,
                                     requestCode: Int, templateName: String? = null, templateType: Int = -1, templateId: String? = null) {
        // Builds the same extras as toBuyVipActivity, but uses the context field for the intent.
        var intent1 = Intent(context, VipActivity::class.java)

        if (title != null) intent1.putExtra("h5Title", title)
        intent1.putExtra("buyVipSource", vipJumpPageType)
        if (templateName != null) {
            intent1.putExtra("templateName", templateName)
        }

        if (templateId != null) {
            intent1.putExtra("templateId", templateId)
        }
        if (templateType >= 0) {
            intent1.putExtra("templateType", templateType)
        }
        // Started from the fragment, so the result goes to that fragment's onActivityResult.
        fragment.startActivityForResult(intent1, requestCode)
    }

    /**
     * 删除友盟第三方登录授权
     *
     * @param share_media
     */
    fun deleteUmengOauth(share_media: SHARE_MEDIA?) {
        // Removes the share SDK's stored authorization for the given platform. No callback is
        // passed, so the result is not reported.
        val umShareAPI = UMShareAPI.get(this)
        umShareAPI.deleteOauth(this, share_media, null)
    }

    /**
     * 申请权限
     */
    fun requestPermissions(
        permissionList: List<String>,
        usageDescription: String,
        onAllGranted: () -> Unit,
        onGrantDenied: (List<String>) -> Unit,
        forceRequest: Boolean = false
    ) {
        // Passes everything on to PermissionHelper. forceRequest defaults to false.
        PermissionHelper.requestPermissions(this, permissionList, usageDescription, onAllGranted, onGrantDenied, forceRequest)
    }

    open fun getActivity(): Activity? {
        return this
    }

    open fun onDialogDismissed() {}
    open fun onRetryClicked() {}

    // LoadingViewContract under the names its presenters and fragments call: each hands on to the
    // member above that does that work. Presenters call onCancel before a request and hideLoading
    // after it, and showTitle with the path of a request that failed.
    override fun showMessage(message: String) = showToast(message)
    override fun showError(message: String) = showToast(message)
    override fun showLoading() = showDefaultLoading()
    override fun onCancel() = showDefaultLoading()
    override fun onRetry() = onRetryClicked()
    override fun getActivityView(): Activity? = getActivity()
    override fun showTitle(title: String) = onRequestError(title)
    override fun setTitle(title: String?) = setToolbarTitle(title)

    open fun clearViewCache() {}
    /**
     * Calls findViewById each time. Subclasses may override it together with clearViewCache.
     */
    open fun findViewByIdCached(id: Int): View? = findViewById(id)

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // This runs after super.onDestroy, when isDestroyed is already true, so dismissLoading
        // would return early here; the dialog is dismissed directly instead.
        if (isLoadingShowing()) {
            loadingDialog?.dismiss()
            loadingDialog = null
        }
        // Runs after the loading dialog is closed. It releases the status-bar helper set up in
        // initStatusBar.
        ImmersionBar.with(this).destroy()
        // contentView is set only when a content layout was inflated from the stub in onCreate.
        if (contentView != null && contentView is ViewGroup) {
            recycleViewBackgrounds(contentView as ViewGroup)
        }
    }

    // 屏蔽系统的字体大小设置
    override fun getResources(): Resources? {
        // Forces a font scale of 1.0, so text keeps the same size whatever the system font setting
        // is. For example, a fontScale of 1.3 is rewritten to 1.0, and later calls skip the update
        // because the scale is already 1.0.
        val res = super.getResources()
        if (res != null && res.configuration.fontScale != 1.0f) {
            val newConfig: Configuration = res.configuration
            // Changes the configuration object returned by the resources, then applies it with the
            // current display metrics.
            newConfig.fontScale = 1.0f
            res.updateConfiguration(newConfig, res.displayMetrics)
        }
        return res
    }

    /**
     * Used as the tag in logMessage output.
     */
    val tag: String
        get() = javaClass.name
}
