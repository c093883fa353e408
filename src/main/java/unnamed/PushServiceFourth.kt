/*
 * Registers the app with HeytapPushManager and receives that library's results, because this class
 * is also its ICallBackResultService. A successful registration sends the register ID to
 * PushMessageHandler under type 5, which is the same number getType returns. Every other callback
 * only writes a debug log through printLog.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.util.Log

import com.heytap.msp.push.HeytapPushManager
import com.heytap.msp.push.callback.ICallBackResultService

class PushServiceFourth:PushService,ICallBackResultService {
    companion object{
        private const val MODE_NONE = 0
        private const val MODE_FIRST = 1
        private const val MODE_SECOND = 2
    }
    private val appId = "YOUR_APP_ID"
    private val appKey = "YOUR_APP_KEY"
    override fun init(application: Application?){
        // Runs init, register and the permission request in that order, and passes this to
        // register so that results come back through the callbacks below; any Exception is printed
        // and logged instead of thrown, and the steps after it are skipped.
        try {
            HeytapPushManager.init(application, SceneAdSdk.isDebugMode())
            HeytapPushManager.register(application, appId, appKey, this)
            HeytapPushManager.requestNotificationPermission()
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.logError("初始化OPPO失敗")
        }
    }
    /**
     * This 5 matches the type that onRegister passes to uploadGtId.
     */
    override fun getType(): Int=5
    override fun onGetNotificationStatus(code: Int, status: Int) {
        // Only code CODE_OK (0) together with status STATE_OFF (0) takes the first branch; for
        // example, code 0 with status 1 goes to the error log with both values.
        if (code == ErrorCode.CODE_OK && status == SwitchState.STATE_OFF) {
            printLog("通知状态正常", "")
        } else {
            printLog("通知状态错误", "code=$code,status=$status")
        }
    }

    override fun onGetPushStatus(code: Int, status: Int) {
        // This uses the same test as onGetNotificationStatus, and both branches log the code and
        // status.
        if (code == ErrorCode.CODE_OK && status == SwitchState.STATE_OFF) {
            printLog("Push状态正常", "code=$code,status=$status")
        } else {
            printLog("Push状态错误", "code=$code,status=$status")
        }
    }

    override fun onRegister(code: Int, registerId: String, extra1: String?, extra2: String?) {
        if (code == ErrorCode.CODE_OK) {
            // The register ID is uploaded only on CODE_OK; on failure, registerId is logged as the
            // message.
            PushMessageHandler.uploadGtId(5, registerId)
            printLog("注册成功", "registerId:" + registerId)
        } else {
            printLog("注册失败", "code=$code,msg=$registerId")
        }
    }

    override fun onUnRegister(code: Int, extra1: String?, extra2: String?) {
        if (code == ErrorCode.CODE_OK) {
            printLog("注销成功", "code=$code")
        } else {
            printLog("注销失败", "code=$code")
        }
    }

    override fun onSetPushTime(code: Int, result: String) {
        printLog("SetPushTime", "code=$code,result:$result")
    }

    /**
     * Aliases are not supported here; bindAlias and unbindAlias always return false and never use
     * the context.
     */
    override fun bindAlias(context: Context?, alias: String?): Boolean {
        return false
    }

    override fun unbindAlias(context: Context?, alias: String?): Boolean {
        return false
    }

    override fun onError(code: Int, message: String, extra1: String?, extra2: String?) {
        printLog("onError", "code = $code, msg = $message")
    }

    private object ErrorCode {
        const val CODE_OK = 0
        const val CODE_ERROR_ONE = 1
        const val CODE_ERROR_TWO = 2
    }

    private object SwitchState {
        const val STATE_ON = 1
        const val STATE_OFF = 0
    }

    /**
     * Every callback logs through this at debug level under the PushMessageHandler tag, and
     * nothing is stored or rethrown.
     */
    private fun printLog(tag: String, msg: String) {
        Log.d("PushMessageHandler","OppoService, printLog -> tag = $tag, msg =$msg")
    }
}
