/*
 * Guides the user to system settings to grant permissions that were refused, then checks the
 * result when the user comes back. show or showWithDescription creates the popup, sets the waiting
 * list and optional description, and displays it. onViewCreated binds the views, wires the two
 * buttons and registers the popup as a lifecycle observer of the host activity; dismiss
 * unregisters it. Once the settings button has set goToSettingsClicked, the activity's next
 * ON_RESUME rechecks the permissions, reports to dismissCallback, shows a toast and dismisses the
 * popup. WRITE_SETTINGS is checked through Settings.System.canWrite rather than through the
 * general helper.
 */
package com.quaronia.substitute.common.permission

import android.Manifest
import android.os.Build
import android.provider.Settings
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.quaronia.substitute.R
import com.quaronia.substitute.databinding.DialogPermissionGuideBinding
import razerdp.basepopup.BasePopupWindow
import unnamed.PermissionHelper
import unnamed.PermissionSettings
import unnamed.isNotNullOrEmpty

/**
 * 权限开启指引界面
 *
 * 用户拒绝了权限申请后，引导用户跳转到系统设置界面开启权限。
 * 提供取消和去设置按钮。
 */
class PermissionGuideDialog(
    // 显示对话框的 activity
    val activity: FragmentActivity,
    // 权限开启结果的回调，参数为是否授权成功
    var dismissCallback: ((Boolean) -> Unit)? = null
) : BasePopupWindow(activity), LifecycleEventObserver {
    // 顶部说明文案，可定制
    private var description: String = ""
    // 等待开启权限的列表
    private var waitingPermissions: List<String> = emptyList()
    // 用户是否去设置
    private var goToSettingsClicked: Boolean = false
    // dialog 根布局的 view binding 对象
    private lateinit var binding: DialogPermissionGuideBinding

    init {
        setContentView(createPopupById(R.layout.dialog_permission_guide))
        // Touches outside do not close the popup, so it closes through the cancel button or the
        // check on resume.
        setOutSideDismiss(false)
    }

    /**
     * 关闭对话框时移除生命周期监听
     */
    override fun dismiss() {
        // The observer is removed before dismissing, so a later resume of the activity cannot run
        // the check again for a closed popup.
        activity.lifecycle.removeObserver(this)
        super.dismiss()
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        activity.lifecycle.addObserver(this)

        binding = DialogPermissionGuideBinding.bind(contentView)

        binding.tvCancelBtn.setOnClickListener {
            dismissCallback?.invoke(false)
            dismiss()
        }

        // The popup stays open; the flag set here arms the recheck in onStateChanged for when the
        // activity resumes from settings.
        binding.tvGoToSettingBtn.setOnClickListener {
            PermissionSettings.open(activity)
            goToSettingsClicked = true
        }
    }

    override fun showPopupWindow() {
        super.showPopupWindow()

        // 有说明文案时替换默认文案
        if (description.isNotNullOrEmpty()) {
            // An empty description keeps the text the layout already has in tvDescription.
            binding.tvDescription.text = description
        }
        // 华为进行特殊开启说明
        if (Build.MANUFACTURER == "HUAWEI") {
            binding.tvHuaweiGuide.visibility = View.VISIBLE
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                // Resumes before the settings button has been pressed are ignored, so the popup
                // stays open and nothing is reported.
                if (!goToSettingsClicked) return
                var hint = "开启权限成功！快来体验功能吧!"

                // 重新获取用户授权情况
                val isAllGranted: Boolean
                val allDenied: List<String>
                // When WRITE_SETTINGS is in the list, canWrite alone decides the result, and the
                // other entries in the list are not checked.
                if (waitingPermissions.contains(Manifest.permission.WRITE_SETTINGS)) {
                    // WRITE_SETTINGS 权限单独检查
                    isAllGranted = Settings.System.canWrite(Utils.getApp())
                    if (isAllGranted) {
                        dismissCallback?.invoke(true)
                    } else {
                        dismissCallback?.invoke(false)
                        hint = "权限设置失败"
                    }
                } else {
                    isAllGranted = PermissionHelper.allGranted(waitingPermissions)
                    if (isAllGranted) {
                        dismissCallback?.invoke(true)
                    } else {
                        // For example, if the waiting list is [A, B] and only B was granted,
                        // allDenied is [A], and the toast names only A.
                        allDenied = PermissionHelper.filterNotGranted(waitingPermissions)
                        dismissCallback?.invoke(false)
                        hint = "权限设置失败，请重新设置开启${PermissionHelper.joinWithAnd(allDenied)}权限"
                    }
                }
                ToastUtils.showShort(hint)
                // Dismissing also removes the observer, so each popup reports its result at most
                // once.
                dismiss()
            }
            else -> {}
        }
    }

    companion object LAUNCHER {
        /**
         * 开启权限引导对话框
         *
         * @param activity 显示权限引导对话框的 activity
         * @param waitForGrantingList 等待开启权限列表
         * @param resultCallback 权限结果回调
         * @param description 顶部说明文案
         *
         */
        fun show(
            activity: FragmentActivity,
            waitForGrantingList: List<String>,
            resultCallback: ((Boolean) -> Unit)? = null,
            description: String? = null
        ) {
            // The description is copied only when it is non-null and non-empty; otherwise it stays
            // "", and showPopupWindow keeps the default text.
            val dialog = PermissionGuideDialog(activity).apply {
                this.waitingPermissions = waitForGrantingList
                this.dismissCallback = resultCallback
                if (description.isNotNullOrEmpty()) {
                    this.description = description!!
                }
            }

            dialog.showPopupWindow()
        }

        /**
         * 显示带说明文案的权限指引
         */
        fun showWithDescription(
            activity: FragmentActivity,
            waitForGrantingList: List<String>,
            description: String,
        ) {
            // No result callback is set here, so dismissCallback stays null and the outcome shows
            // only as the toast.
            val dialog = PermissionGuideDialog(activity).apply {
                this.waitingPermissions = waitForGrantingList
                this.description = description
            }

            dialog.showPopupWindow()
        }
    }

    /**
     * 对话框标题根据 [waitingPermissions] 动态生成
     */
    fun getDialogTitle(): String {
        // The permission names are joined by PermissionHelper.joinWithAnd and placed in front of
        // the fixed title suffix.
        val permissionNames = PermissionHelper.joinWithAnd(waitingPermissions)
        return "${permissionNames}权限开启指引弹窗"
    }
}
