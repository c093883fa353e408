/*
 * Base fragment that inflates a layout from getLayoutId and runs initView once, on the first lazy
 * init. It forwards most ViewContract and LoadingViewContract calls (messages, loading, ads, text
 * helpers, title, navigation) to the host activity. When the host is a BaseActivity the call goes
 * to it; otherwise the method does nothing or returns null or false. The host is stored in the
 * activity field by onAttach, and every forwarding method reads that field. Its own AlertDialogs
 * share one alertDialog slot, so building a new one dismisses the one still showing. Child views
 * found by id are memoized in viewCache, which onDestroyView empties.
 */
package com.quaronia.finevideo.base

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView

import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

import com.gyf.barlibrary.ImmersionBar
import com.quaronia.finevideo.AppContext
import com.quaronia.finevideo.R
import com.quaronia.finevideo.mvp.model.bean.AdInfo
import com.quaronia.finevideo.ui.widget.LoadingDialog

import me.yokeyword.fragmentation.SupportFragment

import top.zibin.luban.OnCompressListener

import unnamed.ScreenUtils
import unnamed.VipManager
import unnamed.LoadingViewContract
import unnamed.ViewContract

abstract class BaseFragment : SupportFragment(), ViewContract, LoadingViewContract {

    /**
     * Set in onAttach from the attaching Context and not reset in this class; the forwarding and
     * navigation helpers test it before use.
     */
    @JvmField
    var activity: Activity? = null
    /**
     * Holds the last dialog built by showDialog, showConfirmDialog or showChoiceDialog, so each of
     * them can dismiss a still-visible predecessor first.
     */
    @JvmField
    var alertDialog: AlertDialog? = null
    /**
     * The view returned from onCreateView; findRootViewById searches only this view.
     */
    @JvmField
    var rootView: View? = null
    /**
     * Stays true until onLazyInitView has run initView; onHiddenChanged reads it to ignore
     * visibility changes before that first setup.
     */
    @JvmField
    var isFirstLoad = true

    private val className: String
        get() = this.javaClass.name

    /**
     * Subclasses return false to stop onSupportVisible from reapplying the status-bar styling on
     * every visibility change.
     */
    open fun isImmersionEnabled(): Boolean {
        return true
    }

    /**
     * Hook that onHiddenChanged calls when an already initialized fragment is shown again; empty
     * by default.
     */
    open fun onFragmentVisible() {

    }

    /**
     * initView runs before isFirstLoad flips, so onHiddenChanged starts reporting visibility only
     * after subclass setup has finished.
     */
    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        initView(savedInstanceState)
        isFirstLoad = false
    }

    /**
     * Reapplies the ImmersionBar setup every time the fragment becomes visible, unless
     * isImmersionEnabled returns false.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        if (isImmersionEnabled()) {
            initImmersionBar()
        }
    }

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun getLayoutId(): Int

    /**
     * Requests a transparent status bar with dark font and keyboardEnable(true); subclasses
     * override this to style differently, and onDestroy releases the instance.
     */
    open fun initImmersionBar() {
        ImmersionBar.with(this)
            .flymeOSStatusBarFontColor(R.color.black)
            .statusBarDarkFont(true, 0.2f)
            .transparentStatusBar()
            .keyboardEnable(true)
            .init()
    }

    /**
     * Returns the host stored in onAttach, which may be null; getAttachedActivity and
     * getActivityView return the same field.
     */
    override fun getCurrentActivity(): Activity? {
        return activity
    }

    fun getAttachedActivity(): Activity? {
        return activity
    }

    /**
     * Precondition: the host Context must be an Activity, otherwise this cast throws
     * ClassCastException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.activity = context as Activity?
    }

    @JvmField
    var lastTime: Long = 0
    /**
     * Reports whether the host BaseActivity's loading indicator is showing; any other host gives
     * false.
     */
    override fun checkState(): Boolean {
        if (activity is BaseActivity) {
            val baseactivity = activity as BaseActivity?
            return baseactivity!!.isLoadingShowing()
        }
        return false
    }

    /**
     * Title strings supplied by each subclass.
     */
    abstract fun getTitle(): String?

    abstract fun getSubtitle(): String?
    override fun setTitle2(title: String?) {
        // Forwards to the host BaseActivity's setTitle; the override setTitle below also lands
        // here, and other hosts ignore the title.
        if (activity is BaseActivity) {
            val baseactivity = activity as BaseActivity?
            baseactivity!!.setTitle(title)
        }
    }

    /**
     * Inflates with attachToRoot false because the fragment manager adds the returned view to
     * container itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(getLayoutId(), container, false)
        return rootView
    }

    override fun showMessage(msg: String) {
        if (activity is BaseActivity) {
            val baseactivity = activity as BaseActivity?
            baseactivity!!.showMessage(msg)
        }
    }

    override fun logMessage(msg: String) {
        if (activity is BaseActivity) {
            val baseactivity = activity as BaseActivity?
            baseactivity!!.logMessage(msg)
        }
    }

    override fun showError(errorMsg: String) {
        if (activity is BaseActivity) {
            val baseactivity = activity as BaseActivity?
            baseactivity!!.showError(errorMsg)
        }
    }

    /**
     * Returns true only for text that is non-null, non-empty and not the literal string "null",
     * for example "abc" gives true and "null" gives false; the returned value comes from the
     * TextUtils check on the last line.
     */
    override fun isValidText(strText: String?): Boolean {
        if (activity is BaseActivity) {
            val baseactivity = activity as BaseActivity?
            baseactivity!!.isValidText(strText)
        }
        return !TextUtils.isEmpty(strText) && strText != "null"
    }

    /**
     * Complement of isValidText: true for null, empty text or the literal "null".
     */
    override fun isEmptyOrNullText(strText: String?): Boolean {
        if (activity is BaseActivity) {
            val baseactivity = activity as BaseActivity?
            baseactivity!!.isEmptyOrNull(strText)
        }
        return TextUtils.isEmpty(strText) || strText == "null"
    }

    /**
     * Shows a dialog only while the activity is neither finishing nor destroyed, and
     * requireActivity throws IllegalStateException if the fragment is detached. A title is set
     * only when it passes isValidText, and a negative button is added only when its text does, so
     * null negative text gives a one-button dialog.
     */
    override fun showDialog(
        title: String?,
        message: String?,
        positiveButtonText: String?,
        positiveButtonClickListener: DialogInterface.OnClickListener?,
        negativeButtonText: String?,
        negativeButtonClickListener: DialogInterface.OnClickListener?
    ) {
        if (!requireActivity().isFinishing() && !requireActivity().isDestroyed()) {
            // Dismisses the dialog left by any of the three builders so only one stays on screen.
            if (alertDialog != null) {
                if (alertDialog!!.isShowing) {
                    alertDialog!!.dismiss()
                }
            }
            val builder = AlertDialog.Builder(requireActivity())
            if (isValidText(title)) {
                builder.setTitle(title)
            }
            builder.setMessage(message)
            builder.setPositiveButton(positiveButtonText, positiveButtonClickListener)
            if (isValidText(negativeButtonText)) {
                builder.setNegativeButton(negativeButtonText, negativeButtonClickListener)
            }
            alertDialog = builder.create()
            if (alertDialog != null) {
                alertDialog!!.show()
                val window = alertDialog!!.getWindow()
                val wl: WindowManager.LayoutParams? =
                    window?.getAttributes()
                if (wl != null) {
                    // Leaves a 10dp margin on each side: if getScreenWidth returns 1080 and
                    // dp2px(10.0f) returns 30, the dialog is 1080 - 60 = 1020 px wide.
                    wl.width = ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(10.0f) * 2
                }
                //设置水平居中
                if (wl != null) {
                    wl.gravity = Gravity.CENTER
                }
                alertDialog!!.getWindow()?.setAttributes(wl)
                // When VipManager.isNotVipAndHidden holds, the window gets FLAG_SECURE, which
                // makes Android block screenshots and show the window blank in screen captures.
                if (VipManager.isNotVipAndHidden()) {
                    alertDialog!!.getWindow()?.addFlags(WindowManager.LayoutParams.FLAG_SECURE) //防止录制屏幕
                }
                window?.setAttributes(wl)
            }
        }
    }

    /**
     * Same flow as showDialog but with one button and setCancelable(false), so back press or an
     * outside touch cannot close it; only the positive button does.
     */
    fun showConfirmDialog(
        title: String?,
        message: String?,
        positiveButtonText: String?,
        positiveButtonClickListener: DialogInterface.OnClickListener?
    ) {
        if (!requireActivity().isFinishing() && !requireActivity().isDestroyed()) {
            if (alertDialog != null) {
                if (alertDialog!!.isShowing) {
                    alertDialog!!.dismiss()
                }
            }
            val builder = AlertDialog.Builder(requireActivity())
            if (isValidText(title)) {
                builder.setTitle(title)
            }
            builder.setMessage(message)
            builder.setPositiveButton(positiveButtonText, positiveButtonClickListener)
            builder.setCancelable(false)
            alertDialog = builder.create()
            if (alertDialog != null) {
                alertDialog!!.show()
                val window = alertDialog!!.getWindow()
                val wl = window?.getAttributes()
                if (wl != null) {
                    wl.width = ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(10.0f) * 2
                }
                //设置水平居中
                if (wl != null) {
                    wl.gravity = Gravity.CENTER
                }
                if (VipManager.isNotVipAndHidden()) {
                    wl?.flags = WindowManager.LayoutParams.FLAG_SECURE //防止录制屏幕
                }
                window?.setAttributes(wl)
            }
        }
    }

    /**
     * Like showDialog but not cancelable, so the user has to pick a button; the negative button
     * still appears only when its text passes isValidText.
     */
    fun showChoiceDialog(
        title: String?,
        message: String?,
        positiveButtonText: String?,
        positiveButtonClickListener: DialogInterface.OnClickListener?,
        negativeButtonText: String?,
        negativeButtonClickListener: DialogInterface.OnClickListener?
    ) {
        if (!requireActivity().isFinishing() && !requireActivity().isDestroyed()) {
            if (alertDialog != null) {
                if (alertDialog!!.isShowing) {
                    alertDialog!!.dismiss()
                }
            }
            val builder = AlertDialog.Builder(requireActivity())
            if (isValidText(title)) {
                builder.setTitle(title)
            }
            builder.setMessage(message)
            builder.setPositiveButton(positiveButtonText, positiveButtonClickListener)
            builder.setCancelable(false)
            if (isValidText(negativeButtonText)) {
                builder.setNegativeButton(negativeButtonText, negativeButtonClickListener)
            }
            alertDialog = builder.create()
            if (alertDialog != null) {
                alertDialog!!.show()
                val window = alertDialog!!.getWindow()
                val wl = window?.getAttributes()
                if (wl != null) {
                    wl.width = ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(10.0f) * 2
                }
                //设置水平居中
                if (wl != null) {
                    wl.gravity = Gravity.CENTER
                }
                if (VipManager.isNotVipAndHidden()) {
                    wl?.flags = WindowManager.LayoutParams.FLAG_SECURE //防止录制屏幕
                }
                window?.setAttributes(wl)
            }
        }
    }

    /**
     * This dialog is shown straight from the builder and never stored in alertDialog, so the other
     * dialog methods do not dismiss it; choosing a row calls listener with that row's index.
     */
    override fun showItemsDialog(
        title: String?,
        itemsArray: Array<String>,
        listener: DialogInterface.OnClickListener?
    ) {
        if (!requireActivity().isFinishing() && !requireActivity().isDestroyed()) {
            val builder = AlertDialog.Builder(requireActivity())
            if (isValidText(title)) {
                builder.setTitle(title)
            }
            builder.setItems(itemsArray, listener)
            builder.show()
        }
    }

    /**
     * Looks up viewCache first and falls back to the fragment's current view; only non-null
     * results are stored, so an id not found now is searched again on the next call.
     */
    open fun findCachedView(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = this.view?.findViewById<View>(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

    /**
     * Both !! throw NullPointerException if this is called before onCreateView or if the id is
     * absent from rootView; the cast to T is unchecked, so a wrong T fails only where the caller
     * uses the result.
     */
    fun <T : View> findRootViewById(@IdRes id: Int): T {
        val view: View = rootView!!.findViewById<View>(id)!!
        return view as T
    }

    /**
     * Resolves the string through AppContext.instance rather than this fragment's context.
     */
    fun getStringById(@StringRes resId: Int): String {
        return AppContext.instance.getString(resId)
    }

    /**
     * Cached views belong to the hierarchy being destroyed; without clearing, findCachedView would
     * hand back views of the old layout after a new view is created.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the ImmersionBar instance that initImmersionBar set up.
        ImmersionBar.with(this).destroy()
    }

    /**
     * True for a null or empty list, whatever the host is.
     */
    override fun isEmptyList(list: MutableList<*>?): Boolean {
        if (activity is BaseActivity) {
            val baseactivity = activity as BaseActivity?
            baseactivity!!.isListEmpty(list)
        }
        return list == null || list.isEmpty()
    }

    /**
     * True only for a non-null list holding at least one element.
     */
    override fun hasItems(list: MutableList<*>?): Boolean {
        if (activity is BaseActivity) {
            val baseactivity = activity as BaseActivity?
            baseactivity!!.isListNotEmpty(list)
        }
        return list != null && list.size > 0
    }

    override fun setProgress(newProgress: Int) {
        if (activity is BaseActivity) {
            val baseactivity = activity as BaseActivity?
            baseactivity!!.setProgress(newProgress)
        }
    }

    /**
     * Passes both the title and bindService to the host's showLoadingDialog.
     */
    override fun showLoadingTitle(newTitle: String?, bindService: Boolean) {
        if (activity is BaseActivity) {
            val baseactivity = activity as BaseActivity?
            baseactivity!!.showLoadingDialog(newTitle, bindService)
        }
    }

    /**
     * Returns the host's text for the view, or null when the host is not a BaseActivity.
     */
    override fun getTextFromView(view: TextView): String? {
        if (activity is BaseActivity) {
            val baseactivity = activity as BaseActivity?
            return baseactivity!!.getViewText(view)
        }
        return null
    }

    override fun setViewText(view: TextView, content: String) {
        if (activity is BaseActivity) {
            val baseactivity = activity as BaseActivity?
            baseactivity!!.setTextOrHide(view, content)
        }
    }

    /**
     * Compression runs through the host's compressImage; when the host is not a BaseActivity, this
     * code never invokes the listener.
     */
    override fun compressImage(imgPath: String, listener: OnCompressListener) {
        if (activity is BaseActivity) {
            (activity as BaseActivity?)?.compressImage(imgPath, listener)
        }
    }

    /**
     * Keyed by view id; findCachedView fills it and clearViewCache empties it.
     */
    @JvmField
    var viewCache: MutableMap<Int, View?> = mutableMapOf()

    override fun onRetry() {
    }

    open fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * showAd and showAdOnly both end here and reach the host's onAdShown.
     */
    override fun showAdInfo(
        info: AdInfo?,
        cacheInterstitialAd: Boolean,
        tacticName: String?
    ) {
        if (activity is BaseActivity) {
            val baseactivity = activity as BaseActivity?
            baseactivity!!.onAdShown(info, cacheInterstitialAd, tacticName)
        }
    }

    /**
     * Shows the ad info.
     *
     * @param info the ad info to show
     * @param cacheInterstitialAd whether to cache interstitial ads
     */
    override fun showAd(info: AdInfo?, cacheInterstitialAd: Boolean) {
        showAdInfo(info, cacheInterstitialAd, null)
    }

    override fun showSimpleDialog(
        message: String?,
        confirmText: String?,
        onClickListener: DialogInterface.OnClickListener?
    ) {
        showDialog(null, message, confirmText, onClickListener, null, null)
    }

    override fun showConfirm(message: String?, listener: DialogInterface.OnClickListener?) {
        showDialog(null, message, getStringById(R.string.confirm), listener, null, null)
    }

    override fun showConfirmWithTitle(
        title: String?,
        message: String?,
        listener: DialogInterface.OnClickListener?
    ) {
        showDialog(title, message, getStringById(R.string.confirm), listener, null, null)
    }

    override fun showCancelDialog(
        message: String?,
        confirmText: String?,
        onClickListener: DialogInterface.OnClickListener?,
        cancelClickListener: DialogInterface.OnClickListener?
    ) {
        showDialog(
            null,
            message,
            confirmText,
            onClickListener,
            getStringById(R.string.cancel),
            cancelClickListener
        )
    }

    override fun showButton(message: Int, onClickListener: DialogInterface.OnClickListener?) {
        showButtonWithText(null, message, onClickListener)
    }

    override fun showButtonWithText(title: String?, text: Int, onClickListener: DialogInterface.OnClickListener?) {
        if (activity is BaseActivity) {
            val baseactivity = activity as BaseActivity?
            baseactivity!!.showItemsDialogWithTitle(title, text, onClickListener)
        }
    }

    /**
     * Always asks for interstitial caching and passes no tactic name.
     */
    override fun showAdOnly(info: AdInfo?) {
        showAd(info, true)
    }

    override fun showPositiveDialog(
        title: String?,
        message: String?,
        listener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnClickListener?
    ) {
        showDialog(title, message, getStringById(R.string.confirm), listener, null, cancelListener)
    }

    override fun showItems(items: Array<String>, listener: DialogInterface.OnClickListener?) {
        showItemsDialog(null, items, listener)
    }

    override fun showPositiveOnlyDialog(
        title: String?,
        message: String?,
        buttonText: String?,
        listener: DialogInterface.OnClickListener?
    ) {
        showDialog(title, message, buttonText, listener, null, null)
    }

    override fun showDialogWithEmptyTitle(
        message: String?,
        confirmText: String?,
        onClickListener: DialogInterface.OnClickListener?,
        cancelText: String?,
        cancelClickListener: DialogInterface.OnClickListener?
    ) {
        showDialog("", message, confirmText, onClickListener, cancelText, cancelClickListener)
    }

    /**
     * Callers may omit goBackToast, featureId (default -1) and vipTag6; every argument goes
     * unchanged to the host's toBuyVipActivityFromFragment.
     */
    fun buyVipActivity(
        fragment: Fragment,
        fromType: Int,
        title: String?,
        iconResource: Int,
        goBackToast: String? = null,
        featureId: Int = -1,
        vipTag6: String? = null
    ) {
        if (activity is BaseActivity) {
            val baseactivity = activity as BaseActivity?
            baseactivity!!.toBuyVipActivityFromFragment(
                fragment, fromType, title, iconResource, goBackToast, featureId, vipTag6
            )
        }
    }

    /** True when a banner click must stop here: the fragment is detached or there are no ads. */
    fun interceptAdClick(adList: List<AdInfo>?): Boolean = !isAdded || adList.isNullOrEmpty()

    /**
     * Starts from the stored host activity; if none is stored, the intent is dropped without
     * error.
     */
    override fun openIntent(intent: Intent) {
        if (activity != null) {
            activity!!.startActivity(intent)
        }
    }

    /**
     * Starts mClass with an explicit Intent, then finishes the host when finish is true; both
     * steps are skipped when activity is null.
     */
    override fun openActivityAndFinish(mClass: Class<*>, finish: Boolean) {
        if (activity != null) {
            activity!!.startActivity(Intent(activity, mClass))
        }
        if (finish) {
            if (activity != null) {
                activity!!.finish()
            }
        }
    }

    override fun openIntentAndFinish(intent: Intent, finish: Boolean) {
        if (activity != null) {
            activity!!.startActivity(intent)
        }
        if (finish) {
            if (activity != null) {
                activity!!.finish()
            }
        }
    }

    override fun openActivity(mClass: Class<*>) {
        if (activity != null) {
            activity!!.startActivity(Intent(activity, mClass))
        }
    }

    /**
     * Uses the activity's startActivityForResult, so the result arrives in the host activity's
     * onActivityResult, not this fragment's.
     */
    override fun openIntentForResult(intent: Intent, requestCode: Int) {
        if (activity != null) {
            activity!!.startActivityForResult(intent, requestCode)
        }
    }

    override fun openActivityForResult(mClass: Class<*>, requestCode: Int) {
        if (activity != null) {
            activity!!.startActivityForResult(
                Intent(activity, mClass),
                requestCode
            )
        }
    }

    /**
     * The host's LoadingDialog, or null for any other host.
     */
    override val loadingDialog: LoadingDialog?
        get() {
            if (activity is BaseActivity) {
                val baseactivity = activity as BaseActivity?
                return baseactivity!!.loadingDialog
            }
            return null
        }

    /**
     * The as? cast yields null for hosts that are not a BaseActivity, so the call is skipped for
     * them.
     */
    override fun showLoading() {
        (activity as? BaseActivity)?.showLoading()
    }

    override fun getActivityView(): Activity? = activity

    /** The presenters' failure signal (LoadingViewContract): shown as a message. */
    override fun showTitle(title: String) = showMessage(title)

    override fun setTitle(title: String?) = setTitle2(title)

    override fun hideLoading() {
    }

    override fun dismissLoading() {
        if (activity is BaseActivity) {
            val baseactivity = activity as BaseActivity?
            baseactivity!!.dismissLoading()
        }
    }

    /**
     * Calls onFragmentVisible only when the fragment is shown again (hidden is false) after the
     * first lazy init; the initial show and every hide are ignored.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!isFirstLoad) {
            if (!hidden) {
                onFragmentVisible()
            }
        }
    }

    /**
     * Forwards the cancel event to the host BaseActivity's onCancel.
     */
    override fun onCancel() {
        if (activity is BaseActivity) {
            val baseactivity = activity as BaseActivity?
            baseactivity!!.onCancel()
        }
    }
}
