/*
 * Shows the permission usage text in a full-width window at the top of the screen while
 * PermissionX runs the permission request. The companion's requestPermissionsWithTitle reports
 * success at once when every permission is already granted. Otherwise it starts the PermissionX
 * request and, 200 ms later, launches this activity with the instructions and title as extras. A
 * one-element boolean array, shared by the forward-to-settings callback and the delayed launch,
 * records that the denial path has begun. That blocks a later guide launch and lets the settings
 * prompt run only once per request. onCreate fills the layout's text views from the extras, and a
 * touch outside the window finishes the activity.
 */
package com.quaronia.substitute.common.permission

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.quaronia.substitute.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.callback.ForwardToSettingsCallback
import unnamed.ThreadUtil

class PermissionGuideActivity : Activity() {

    /**
     * Receives either the immediate all-granted result, which has an empty denied list, or the
     * lists PermissionX reports after the request.
     */
    interface PermissionResultCallback {
        /**
         * 权限申请结果回调
         *
         * @param isGranted 是否全部权限申请成功
         * @param grantedList 申请成功的权限列表
         * @param deniedList 申请失败的权限列表
         */
        fun onResult(isGranted: Boolean, grantedList: List<String>, deniedList: List<String>)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // A null event is consumed by returning true and is not passed to the superclass.
        if(ev == null){
            return true
        }
        // ACTION_OUTSIDE only arrives because onCreate sets FLAG_WATCH_OUTSIDE_TOUCH; the event is
        // still passed to the superclass after finish() is called.
        if (ev.action == MotionEvent.ACTION_OUTSIDE){
            Log.e(TAG, "dispatchTouchEvent")
            finish()
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.e(TAG, "onCreate")
        // NOT_TOUCHABLE together with NOT_TOUCH_MODAL lets touches pass to whatever lies behind
        // this window, and WATCH_OUTSIDE_TOUCH delivers outside touches to dispatchTouchEvent as
        // ACTION_OUTSIDE.
        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH)
        //获取窗口参数:
        val attributes = this.window.attributes

        //设置窗口位置
        attributes.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
        // Top gravity, WRAP_CONTENT height and MATCH_PARENT width make the window a full-width
        // strip at the top of the screen.
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT

        //设置窗体宽度
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT

        //将属性设置给窗体
        this.window.attributes = attributes

        setContentView(R.layout.activity_substitute_permission_guide)
        // The message is set whenever the extra is present, even if it is empty, whereas the title
        // is set only when it is non-empty; for the empty title that requestPermissions passes,
        // the title view keeps the text the layout gives it.
        if (intent != null && intent.hasExtra(EXTRA_MESSAGE_KEY)) {
            val text = findViewById<TextView>(R.id.text)
            text?.text = intent.getStringExtra(EXTRA_MESSAGE_KEY)
        }

        if (intent != null && intent.hasExtra(EXTRA_TITLE_KEY)) {
            val title = intent.getStringExtra(EXTRA_TITLE_KEY)
            if (!TextUtils.isEmpty(title)) {
                val titleView = findViewById<TextView>(R.id.title)
                titleView?.text = title
            }
        }


    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    companion object LAUNCHER {
        private const val TAG = "PermissionGuideActivity"

        /**
         * startGuideActivity writes these keys and onCreate reads them, so the two must stay in
         * step.
         */
        const val EXTRA_MESSAGE_KEY = "EXTRA_MESSAGE"
        const val EXTRA_TITLE_KEY = "EXTRA_TITLE"

        /**
         * 请求一组权限，显示权限引导弹窗，（可以不传 title）
         *
         * @param context
         * @param title 引导弹窗标题
         * @param permissionUsageInstructions 权限使用说明
         * @param permissions 期望申请权限列表
         * @param resultCallback 权限申请结果回调
         * @param onDeniedListener （可选）拓展监听权限申请失败回调, 如果该参数不为空，则不使用系统默认的权限失败对话框
         */
        fun requestPermissionsWithTitle(
            context: FragmentActivity,
            title: String,
            permissionUsageInstructions: String,
            resultCallback: PermissionResultCallback?,
            onDeniedListener: ForwardToSettingsCallback?,
            permissions: List<String>
        ) {
            // When the calling activity is finishing or destroyed, nothing is requested and
            // resultCallback is never invoked.
            if (context.isFinishing || context.isDestroyed) return
            // all() returns true for an empty list, so an empty permissions list is reported as
            // granted straight away and no request is made.
            val isAllGranted = permissions.all {
                PermissionX.isGranted(context, it)
            }

            if (isAllGranted) {
                resultCallback?.onResult(true, permissions, arrayListOf())
            } else {
                // An array is used so that both lambdas can change the flag: the settings callback
                // sets it, and the delayed launch reads it.
                val isNeverAsk = booleanArrayOf(false)
                val easyPermissions = PermissionX.init(context)

                val blockPermissionTipDialogListener = ForwardToSettingsCallback { scope, deniedList ->
                    if (isNeverAsk[0]) return@ForwardToSettingsCallback // 避免弹两次
                    // Setting the flag also stops the guide activity from being launched if the
                    // 200 ms delay has not yet run out.
                    isNeverAsk[0] = true
                    // A caller-supplied onDeniedListener takes over the settings prompt entirely;
                    // otherwise PermissionX's own forward-to-settings dialog is shown, with the
                    // usage instructions as its message.
                    onDeniedListener?.onForwardToSettings(scope, deniedList) ?: run {
                        scope.showForwardToSettingsDialog(deniedList, permissionUsageInstructions, "去开启", "取消")
                    }
                }

                // PermissionX's result is forwarded to resultCallback without change, so a partial
                // grant arrives with isAllGranted false and both lists filled in.
                easyPermissions
                    .permissions(permissions)
                    .onForwardToSettings(blockPermissionTipDialogListener)
                    .request { isAllGranted: Boolean, grantedList: List<String>, deniedList: List<String> ->
                        resultCallback?.onResult(isAllGranted, grantedList, deniedList)
                    }

                // 延迟显示权限使用说明，已进入拒绝处理时不再显示
                ThreadUtil.postDelayed({
                    if(isNeverAsk[0]) return@postDelayed
                    startGuideActivity(isNeverAsk, context, permissionUsageInstructions, title)
                },
                    200)
            }
        }

        /**
         * 跳转权限引导界面，展示权限提示文案， 如果 isNeverAsk 为 true，则不显示权限文案。
         */
        private fun startGuideActivity(
            isNeverAsk: BooleanArray,
            context: FragmentActivity,
            permissionUsageInstructions: String,
            title: String
        ) {
            // The flag is checked again here, so a caller cannot start the guide once the denial
            // path has begun.
            if (isNeverAsk[0]) return
            // The activity starts from the caller's context, and both extras are always put,
            // including an empty title, which onCreate then skips.
            val intent = Intent(context, PermissionGuideActivity::class.java)
            intent.putExtra(EXTRA_MESSAGE_KEY, permissionUsageInstructions)
            intent.putExtra(EXTRA_TITLE_KEY, title)
            context.startActivity(intent)
        }

        /**
         * 通用的一组权限申请，不带标题
         *
         * @param context
         * @param permissionUsageInstructions 权限使用说明
         * @param resultCallback  用户授予或者拒绝权限的回调
         * @param permissions 需要申请的权限列表
         *
         */
        fun requestPermissions(
            context: FragmentActivity,
            permissionUsageInstructions: String,
            resultCallback: PermissionResultCallback?,
            permissions: List<String>
        ) {
            // The empty title leaves the title view untouched, and the null onDeniedListener
            // selects PermissionX's default settings dialog.
            requestPermissionsWithTitle(context, "", permissionUsageInstructions, resultCallback,null,permissions)
        }

    }
}
