/*
 * Contract for a screen that shows loading, errors, messages, progress and titles. hideLoading
 * defaults to dismissLoading, so implementers supply only one.
 */
package unnamed

import android.app.Activity
import com.quaronia.finevideo.ui.widget.LoadingDialog

interface LoadingViewContract {

    val loadingDialog: LoadingDialog?

    fun showError(message: String)

    fun showMessage(message: String)

    fun dismissLoading()

    /** The presenters' name for [dismissLoading]. */
    fun hideLoading() = dismissLoading()

    fun showLoading()

    fun onRetry()

    fun onCancel()

    fun getActivityView(): Activity?

    fun showTitle(title: String)

    fun setProgress(progress: Int)

    fun setTitle(title: String?)
}
