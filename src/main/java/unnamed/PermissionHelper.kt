/*
 * Asks for Android runtime permissions and limits repeat requests by storing a per-permission
 * request time in MmkvStore under RECORD_PREFIX plus the name. requestPermissions checks grants
 * with PermissionX, then either launches PermissionGuideActivity with a PermissionRequestCallback
 * or, when any missing permission was asked for recently, shows PermissionGuideDialog at once. The
 * join helpers turn permission names into the Chinese labels used in the denial toast.
 */
package unnamed

import android.Manifest
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.Utils
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.request.ForwardScope
import com.quaronia.substitute.common.permission.PermissionGuideActivity
import com.quaronia.substitute.common.permission.PermissionGuideDialog

object PermissionHelper {

    const val RECORD_PREFIX = "PermissionRecord_"
    /**
     * 2,880,000 ms is 48 minutes. A permission requested within that span counts as recent.
     */
    const val REQUEST_INTERVAL_MILLIS = 2880000L

    /**
     * Stamps each listed permission with the current time, which restarts its interval for
     * filterNotRecentlyRequested.
     */
    fun recordAll(permissionList: List<String>) {
        if (permissionList.isEmpty()) {
            return
        }
        for (permission in permissionList) {
            markRequested(permission)
        }
    }

    /**
     * Checks against the application context from Utils.getApp(), not an activity, and keeps the
     * input order.
     */
    fun filterNotGranted(permissionList: List<String>): List<String> {
        return permissionList.filter { !PermissionX.isGranted(Utils.getApp(), it) }
    }

    // Keeps only permissions that were requested within the last interval
    fun filterNotRecentlyRequested(permissionList: List<String>): List<String> {
        return permissionList.filter { !isRequestExpired(it) }
    }

    /**
     * Returns true for an empty list, since nothing is left ungranted.
     */
    fun allGranted(permissionList: List<String>): Boolean {
        return filterNotGranted(permissionList).isEmpty()
    }

    fun requestPermissions(activity: FragmentActivity,
                           permissionList: List<String>,
                           usageDescription: String,
                           onAllGranted: () -> Unit,
                           onGrantDenied: (List<String>) -> Unit,
                           showDeniedToast: Boolean = false,
                           onDialogDismiss: ((Boolean) -> Unit)? = null) {
        val deniedList = filterNotGranted(permissionList)
        // When nothing is missing, no record is written, no screen opens, and onAllGranted runs at
        // once.
        if (deniedList.isEmpty()) {
            onAllGranted.invoke()
            return
        }
        // Permissions asked for recently are not requested again; the guide dialog is shown instead
        val dialogPermissions = filterNotRecentlyRequested(deniedList)
        // A real request happens only when none of the missing permissions is recent; a single
        // recent entry skips the request for all of them. For example, if CAMERA was requested 10
        // minutes ago and RECORD_AUDIO has no recent stamp, dialogPermissions is [CAMERA] and the
        // else branch runs.
        if (dialogPermissions.isEmpty()) {
            // The whole missing list is stamped before launching, so a retry within 48 minutes
            // goes to the dialog branch.
            recordAll(deniedList)
            PermissionGuideActivity.LAUNCHER.requestPermissionsWithTitle(activity, "", usageDescription,
                PermissionRequestCallback(onAllGranted, showDeniedToast, activity, deniedList,
                    onDialogDismiss, usageDescription, onGrantDenied),
                { scope, list ->
                    showDeniedDialog(activity, usageDescription, scope, list)
                }, deniedList)
        } else {
            if (showDeniedToast) {
                ToastUtils2.showToast(buildDeniedMessage(dialogPermissions), activity)
            }
            // The dialog and onGrantDenied get only the recent permissions, not the full missing
            // list.
            PermissionGuideDialog.LAUNCHER.show(activity, dialogPermissions, onDialogDismiss, usageDescription)
            onGrantDenied.invoke(dialogPermissions)
        }
    }

    /**
     * Used as the ForwardScope handler given to the guide activity. It shows the guide dialog for
     * the given list with the reason text.
     */
    private fun showDeniedDialog(activity: FragmentActivity,
                                 reason: String,
                                 scope: ForwardScope,
                                 deniedList: List<String>) {
        PermissionGuideDialog.LAUNCHER.showWithDescription(activity, deniedList, reason)
    }

    private fun buildDeniedMessage(deniedList: List<String>): String {
        // For example, CAMERA and RECORD_AUDIO produce the app name followed by 拍摄和录音 inside the
        // message.
        return "请授予<${AppUtils.getAppName()}>${joinWithAnd(deniedList)}权限，否则无法使用此功能"
    }

    /**
     * Joins the labels with 和 and leaves it off after the entry at the last index. Every
     * permission without its own label becomes the generic 权限.
     */
    fun joinWithAnd(permissionList: List<String>): String {
        val builder = StringBuilder()
        for (permission in permissionList) {
            builder.append(permissionCnName(permission))
            if (permissionList.indexOf(permission)!= permissionList.lastIndex) {
                builder.append("和")
            }
        }
        return builder.toString()
    }

    /**
     * Works like joinWithAnd but uses commas, so [CAMERA, WRITE_SETTINGS] gives 拍摄,系统设置.
     */
    fun joinChineseNames(permissionList: List<String>): String {
        if (permissionList.isEmpty()) {
            return ""
        }
        val builder = StringBuilder()
        for (permission in permissionList) {
            builder.append(permissionCnName(permission))
            if (permissionList.lastIndex != permissionList.indexOf(permission)) {
                builder.append(",")
            }
        }
        return builder.toString()
    }

    /**
     * Only four permissions have their own label; any other falls back to the generic one.
     */
    private fun permissionCnName(permission: String): String {
        return when (permission) {
            Manifest.permission.CAMERA -> "拍摄"
            Manifest.permission.RECORD_AUDIO -> "录音"
            Manifest.permission.WRITE_EXTERNAL_STORAGE -> "设备存储"
            Manifest.permission.WRITE_SETTINGS -> "系统设置"
            else -> "权限"
        }
    }

    private fun recordKey(permission: String): String {
        return RECORD_PREFIX + permission
    }

    /**
     * Exactly 48 minutes after the stamp still counts as recent; one millisecond more counts as
     * expired.
     */
    private fun isRequestExpired(permission: String): Boolean {
        return System.currentTimeMillis() - lastRequestTime(permission) > REQUEST_INTERVAL_MILLIS
    }

    private fun markRequested(permission: String) {
        MmkvStore.putLong(recordKey(permission), System.currentTimeMillis())
    }

    private fun lastRequestTime(permission: String): Long {
        return MmkvStore.getLong(recordKey(permission))
    }

    /**
     * dialogPermissions receives the full missing list from requestPermissions, so on any denial
     * the dialog lists all of them. The toast and onDenied get only the permissions the result
     * reports as denied.
     */
    class PermissionRequestCallback(private val onAllGranted: () -> Unit,
                                    private val showDeniedToast: Boolean,
                                    private val activity: FragmentActivity,
                                    private val dialogPermissions: List<String>,
                                    private val onDialogDismiss: ((Boolean) -> Unit)?,
                                    private val reason: String,
                                    private val onDenied: (List<String>) -> Unit) : PermissionGuideActivity.PermissionResultCallback {
        override fun onResult(allGranted: Boolean, grantedList: List<String>, deniedList: List<String>) {
            if (allGranted) {
                onAllGranted.invoke()
            } else {
                if (showDeniedToast) {
                    ToastUtils2.showToast(buildDeniedMessage(deniedList), activity)
                }
                PermissionGuideDialog.LAUNCHER.show(activity, dialogPermissions, onDialogDismiss, reason)
                onDenied.invoke(deniedList)
            }
        }

    }
}
