/*
 * Gives presenters every UI action through one interface, so a presenter reaches a Fragment or
 * Activity only through getCurrentActivity. Almost every text and listener parameter is nullable,
 * letting callers omit titles, buttons or click handling; the implementing fragment decides what a
 * null means.
 */
package unnamed

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.widget.TextView
import com.quaronia.finevideo.mvp.model.bean.AdInfo
import com.quaronia.finevideo.ui.widget.LoadingDialog
import top.zibin.luban.OnCompressListener

/**
 * What a fragment's presenter may ask of its view: messages, dialogs, loading, navigation and ads.
 * BaseFragment implements it.
 */
interface ViewContract {
    /**
     * Nullable, so callers must check it before using it as a Context.
     */
    fun getCurrentActivity(): Activity?
    fun checkState(): Boolean
    /**
     * Takes a nullable title, unlike the setTitle2 of VideoEditContract, which takes a non-null
     * String.
     */
    fun setTitle2(title: String?)
    fun showMessage(msg: String)
    fun logMessage(msg: String)
    fun showError(errorMsg: String)
    fun isValidText(strText: String?): Boolean
    fun isEmptyOrNullText(strText: String?): Boolean
    fun showDialog(title: String?, message: String?, positiveButtonText: String?, positiveButtonClickListener: DialogInterface.OnClickListener?, negativeButtonText: String?, negativeButtonClickListener: DialogInterface.OnClickListener?)
    fun showItemsDialog(title: String?, itemsArray: Array<String>, listener: DialogInterface.OnClickListener?)
    fun isEmptyList(list: MutableList<*>?): Boolean
    fun hasItems(list: MutableList<*>?): Boolean
    fun setProgress(newProgress: Int)
    fun showLoadingTitle(newTitle: String?, bindService: Boolean)
    fun getTextFromView(view: TextView): String?
    fun setViewText(view: TextView, content: String)
    /**
     * The outcome comes back through Luban's OnCompressListener rather than a return value, so it
     * arrives later.
     */
    fun compressImage(imgPath: String, listener: OnCompressListener)
    fun onRetry()
    /**
     * Same as showAd plus a tacticName, which may be null.
     */
    fun showAdInfo(info: AdInfo?, cacheInterstitialAd: Boolean, tacticName: String?)
    fun showAd(info: AdInfo?, cacheInterstitialAd: Boolean)
    fun showSimpleDialog(message: String?, confirmText: String?, onClickListener: DialogInterface.OnClickListener?)
    fun showConfirm(message: String?, listener: DialogInterface.OnClickListener?)
    fun showConfirmWithTitle(title: String?, message: String?, listener: DialogInterface.OnClickListener?)
    fun showCancelDialog(message: String?, confirmText: String?, onClickListener: DialogInterface.OnClickListener?, cancelClickListener: DialogInterface.OnClickListener?)
    /**
     * message here is an Int, unlike the String messages of the other dialogs.
     */
    fun showButton(message: Int, onClickListener: DialogInterface.OnClickListener?)
    fun showButtonWithText(title: String?, text: Int, onClickListener: DialogInterface.OnClickListener?)
    fun showAdOnly(info: AdInfo?)
    fun showPositiveDialog(title: String?, message: String?, listener: DialogInterface.OnClickListener?, cancelListener: DialogInterface.OnClickListener?)
    fun showItems(items: Array<String>, listener: DialogInterface.OnClickListener?)
    fun showPositiveOnlyDialog(title: String?, message: String?, buttonText: String?, listener: DialogInterface.OnClickListener?)
    fun showDialogWithEmptyTitle(message: String?, confirmText: String?, onClickListener: DialogInterface.OnClickListener?, cancelText: String?, cancelClickListener: DialogInterface.OnClickListener?)
    fun openIntent(intent: Intent)
    fun openActivityAndFinish(mClass: Class<*>, finish: Boolean)
    fun openIntentAndFinish(intent: Intent, finish: Boolean)
    fun openActivity(mClass: Class<*>)
    /**
     * The result comes back to the implementing screen's activity-result callback under this
     * requestCode.
     */
    fun openIntentForResult(intent: Intent, requestCode: Int)
    fun openActivityForResult(mClass: Class<*>, requestCode: Int)
    /**
     * Read-only and nullable, so callers null-check it before use.
     */
    val loadingDialog: LoadingDialog?
    fun hideLoading()
    fun dismissLoading()
    fun onCancel()
}
