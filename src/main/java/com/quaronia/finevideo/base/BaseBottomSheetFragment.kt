/*
 * Hosts a layout in a Material bottom sheet that opens fully expanded and cannot be dragged
 * closed, reusing one inflated view whenever the dialog is recreated. onCreateDialog inflates the
 * layout once, calls initView, attaches the view to the dialog, and sets up the sheet's behavior.
 * onStart then expands it, and the drag callback keeps it expanded. Loading, message and title
 * calls go to the host activity when it is a BaseActivity. Lifecycle overrides also report to the
 * Sensors Data tracking helper.
 */
package com.quaronia.finevideo.base

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.quaronia.finevideo.AppContext
import com.quaronia.finevideo.ui.widget.LoadingDialog
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import unnamed.LoadingViewContract
import unnamed.Logger
import unnamed.PermissionHelper
import unnamed.VipManager

/**
 * @Description base BottomSheetDialog
 *
 */
abstract class BaseBottomSheetFragment : BottomSheetDialogFragment(), LoadingViewContract {
    /**
     * Inflated only once per fragment instance and kept across dialog recreations, so initView
     * runs once while initListeners runs on every onCreateDialog.
     */
    private var rootView: View? = null
    /**
     * Set by onAttach or setContext; used for inflation and getActivityView.
     */
    private var context: Context? = null
    private var bottomSheetDialog: BottomSheetDialog? = null
    /**
     * Taken from the sheet container in onCreateDialog; onStart and the drag callback dereference
     * it, so they depend on onCreateDialog having run first.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    @JvmField
    var timestamp: Long = 0
    private var dismissListener: DismissListener? = null
    /**
     * Maps view ids to views found under rootView; only successful lookups are stored, and
     * onDestroyView empties it.
     */
    private var viewCache: MutableMap<Int, View> = mutableMapOf()

    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            Logger.log("*** onStateChanged = $newState")
            // Setting EXPANDED as soon as a drag starts cancels the gesture, so the user cannot
            // pull the sheet down. Programmatic STATE_HIDDEN from hideSheet does not pass through
            // this branch.
            if (newState == BottomSheetBehavior.STATE_DRAGGING) { // 拖动时保持展开
                bottomSheetBehavior!!.setState(BottomSheetBehavior.STATE_EXPANDED)
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }
    }

    /**
     * 获取弹框标题
     */
    abstract fun getTitle(): String?
    abstract fun getDescription(): String?

    /**
     * bottomsheet DialogTheme
     */
    abstract fun getDialogTheme(): Int

    /**
     * 弹窗布局
     */
    abstract fun getLayoutId(): Int

    /**
     * 初始化 view
     */
    abstract fun initView()

    fun initListeners() {}

    fun isShowing(): Boolean {
        return bottomSheetDialog != null && bottomSheetDialog!!.isShowing
    }

    /**
     * 申请权限
     */
    fun requestPermissions(
        permissionList: List<String>,
        usageDescription: String,
        onAllGranted: () -> Unit,
        onGrantDenied: (List<String>) -> Unit,
        showLottie: Boolean = false
        ) {
        PermissionHelper.requestPermissions(
            requireActivity(),
            permissionList,
            usageDescription,
            onAllGranted,
            onGrantDenied,
            showLottie
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast holds because BottomSheetDialogFragment builds a BottomSheetDialog.
        bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        getDialogTheme()
        if (rootView == null) {
            // Inflated with a null parent; the dialog becomes the parent in setContentView below.
            rootView = View.inflate(context, getLayoutId(), null)
            initView()
        }
        initListeners()
        (rootView?.parent as? ViewGroup)?.removeView(rootView)
        bottomSheetDialog!!.setContentView(rootView!!)
        // setContentView wraps rootView in the sheet container whose layout params hold the
        // behavior, so the parent has to be read after that call.
        bottomSheetBehavior = BottomSheetBehavior.from((rootView?.parent as View))
        // With collapsed skipped and hiding disabled, the sheet has only the expanded state to
        // settle in until hideSheet(true) re-enables hiding.
        bottomSheetBehavior!!.skipCollapsed = true
        bottomSheetBehavior!!.isHideable = false
        bottomSheetBehavior!!.setBottomSheetCallback(bottomSheetCallback)
        (rootView?.parent as View).setBackgroundColor(Color.TRANSPARENT)

        // The height is still 0 before the first layout pass, so the peek height is set once the
        // view has been measured, making the peek height equal to the full content height.
        rootView!!.post(){
            bottomSheetBehavior!!.peekHeight = rootView!!.height
        }

        // FLAG_SECURE keeps the window out of screenshots and non-secure displays whenever this
        // check is true.
        if (VipManager.isNotVipAndHidden()) {
            bottomSheetDialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        bottomSheetDialog?.setCanceledOnTouchOutside(isCanceledOnTouchOutside())
        return bottomSheetDialog!!
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.log("*** onDestroy")
        (rootView!!.parent as ViewGroup).removeView(rootView)
        dismissListener?.dismiss()
    }

    override fun onStart() {
        super.onStart()
        // Forces the sheet fully open each time the fragment starts.
        bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
        Logger.log("*** onStart")
    }

    override fun onStop() {
        super.onStop()
        Logger.log("*** onStop")
    }

    override fun getActivityView(): Activity? {
        // Returns null when the attached context is not an Activity.
        return if (context is Activity) {
            context as Activity?
        } else null
    }

    open fun isCanceledOnTouchOutside(): Boolean {
        return true
    }

    override fun showMessage(text: String) {
        if (activity != null && activity is BaseActivity) {
            (activity as BaseActivity?)!!.showMessage(text)
        }
    }

    private fun isEmptyOrNullText(text: String?): Boolean {
        // Also treats the literal text "null" as empty, so null, "" and "null" all give true,
        // while " " gives false.
        return TextUtils.isEmpty(text) || text == "null"
    }

    private fun isValidText(text: String?): Boolean {
        return !isEmptyOrNullText(text)
    }

    private fun isNotEmptyList(list: List<*>?): Boolean {
        return !(list == null || list.isEmpty())
    }

    private fun isEmptyList(list: List<*>?): Boolean {
        return list == null || list.isEmpty()
    }


    private fun getStringById(@StringRes resId: Int): String {
        return AppContext.instance.getString(resId)
    }

    interface DismissListener {
        fun dismiss()
    }

    /**
     * Returns this so the setter can be chained; the listener runs from onDestroy.
     */
    fun setDismissListener(dismissListener: DismissListener?): BaseBottomSheetFragment {
        this.dismissListener = dismissListener
        return this
    }

    override fun showError(errorMsg: String) {}


    /**
     * With true, the sheet slides out of view but the dialog stays; with false, the fragment is
     * dismissed. Hiding must be enabled first because the behavior does not enter STATE_HIDDEN
     * while isHideable is false.
     */
    fun hideSheet(shouldRecycle: Boolean) {
        if (shouldRecycle) {
            bottomSheetBehavior?.isHideable = true
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
        } else {
            dismiss()
        }
    }

    override fun showTitle(text: String) {}
    /**
     * Only forwards to a BaseActivity host; under any other host, progress updates are dropped.
     */
    override fun setProgress(progress: Int) {
        if (activity != null && activity is BaseActivity) {
            (activity as BaseActivity).setProgress(progress.toInt())
        }
    }

    override fun dismissLoading() {}
    override fun hideLoading() {
        if (activity != null && activity is BaseActivity) {
            (activity as BaseActivity?)!!.hideLoading()
        }
    }

    override fun onRetry() {}

    override fun onCancel() {
        if (activity != null && activity is BaseActivity) {
            (activity as BaseActivity?)!!.onCancel()
        }
    }

    override fun setTitle(title: String?) {
        if (activity != null && activity is BaseActivity) {
            (activity as BaseActivity?)!!.setTitle(title)
        }
    }

    /**
     * The sheet has no loading dialog of its own; showLoading and hideLoading use the host
     * activity's.
     */
    override val loadingDialog: LoadingDialog?
        get() = null

    override fun showLoading() {
        (activity as? BaseActivity)?.showLoading()
    }

    fun <T : View> requireViewById(@IdRes id: Int): T {
        // Both assertions throw if called before onCreateDialog inflated rootView or if the id is
        // not in the layout.
        return rootView!!.findViewById<T>(id)!!
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Reports the view creation to Sensors Data auto-tracking after the normal fragment
        // callback.
        com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper.onFragmentViewCreated(this, view, bundle)
    }


    fun getRootView(): View? {
        return rootView
    }

    fun setContext(context: Context?) {
        this.context = context
    }

    fun getBottomSheetDialog(): BottomSheetDialog? {
        return bottomSheetDialog
    }

    fun setBottomSheetDialog(bottomSheetDialog: BottomSheetDialog?) {
        this.bottomSheetDialog = bottomSheetDialog
    }

    fun getBottomSheetBehavior(): BottomSheetBehavior<*>? {
        return bottomSheetBehavior
    }

    fun setBottomSheetBehavior(bottomSheetBehavior: BottomSheetBehavior<*>?) {
        this.bottomSheetBehavior = bottomSheetBehavior
    }

    fun getAttachedContext(): Context? {
        return context
    }


    fun getClassName(): String {
        return javaClass.name
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    /**
     * Looks up rootView only on a cache miss. An id that is not found is not cached, so it is
     * searched for again on every call.
     */
    open fun findCachedView(id: Int): View? {
        var cachedView = viewCache[id]
        if (cachedView == null) {
            cachedView = rootView?.findViewById<View>(id)
            if (cachedView != null) {
                viewCache[id] = cachedView
            }
        }
        return cachedView
    }

    open fun clearViewCache() {
        viewCache.clear()
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    @SensorsDataInstrumented
    override fun onPause() {
        super.onPause()
        com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

}
