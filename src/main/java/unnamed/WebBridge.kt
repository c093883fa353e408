/*
 * Exposes app actions to page JavaScript: @JavascriptInterface methods reload the page, finish the
 * activity, open feedback or VIP screens, copy text, show toasts, send tracking events, and report
 * install state, version codes and a serialized request body. WebView and activity-result work
 * goes through runOnMain from BaseJsBridge, since bridge calls arrive off the UI thread.
 * copyToClipboard and logToConsole are unannotated helpers.
 */
package unnamed

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.text.TextUtils
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.quaronia.finevideo.http.header.BaseRequestData
import com.quaronia.finevideo.ui.activity.VipActivity
import com.dalnoto.mpx.R
import java.net.URISyntaxException
import org.json.JSONObject

class WebBridge(context: AppCompatActivity, webView: WebView) : BaseJsBridge(context, webView) {

    var callback: Callback2? = null
    /**
     * Held non-null so logToConsole can evaluate script on it without a null check.
     */
    val webView: WebView = webView

    @JavascriptInterface
    fun reload(msg: JSONObject) {
        // Handed to runOnMain because WebView methods must run on the UI thread, not the bridge
        // thread.
        runOnMain { webView?.reload() }
    }

    fun copyToClipboard(text: String) {
        // With a null activity nothing is copied, yet copyEmailAddress still returns true and
        // toasts.
        if (activity != null) {
            val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("FineVideo", text)
            clipboard.setPrimaryClip(clip)
        }
    }

    @JavascriptInterface
    fun launchUserFeedBack(){
        if (activity != null) {
            PageNavigator.openFeedback(activity)
        }
    }

    companion object {
        const val TYPE_1: Int = 1
        const val TYPE_2: Int = 2
        const val TYPE_3: Int = 3
        const val TYPE_4: Int = 4
    }

    @JavascriptInterface
    fun launchVipPage(trackSource:String, orderSource:String) {
        if (activity != null) {
            // 跳转 VipActivity
            val intent = Intent(activity,VipActivity::class.java)
            intent.putExtra("key_track_source",trackSource)
            intent.putExtra("key_order_source",orderSource)
            activity.startActivity(intent)
        }
    }

    @JavascriptInterface
    fun doShare(title: String, desc: String, imgUrl: String, href: String) {
    }

    @JavascriptInterface
    fun finishSelf() {
        if (activity != null) {
            activity.finish()
        }
    }


    @JavascriptInterface
    public fun copyEmailAddress(emailAddress: String): Boolean {
        // An empty address returns false with no copy or toast; any other text is copied as is.
        return if (!TextUtils.isEmpty(emailAddress)) {
            copyToClipboard(emailAddress)
            showToast(R.string.toast_copy_success)
            true
        } else {
            false
        }
    }


   @JavascriptInterface
   fun close(msg: JSONObject) {
       if (null != activity) {
           activity.finish()
       }
   }
   interface Callback2 {
      fun onEvent(event: EventMessage<*>)
   }

    @JavascriptInterface
    fun showToast(toastMsg: String, isLong: Boolean) {
        if (isLong) {
            ToastUtils.showLong(toastMsg)
        } else {
            ToastUtils.showShort(toastMsg)
        }
    }

    //埋点事件
    @JavascriptInterface
    fun trackEvent(eventName: String, propertyJson: String) {
        // A malformed propertyJson, or any exception from the tracker, is caught and logged to the
        // page console instead of propagating.
        try {
            val jsonObject = JSONObject(propertyJson)
            SensorsTracker.trackMaterialStatus(eventName, jsonObject)
        } catch (e: Exception) {
            logToConsole("埋点属性解析json有误")
        }
    }

    fun openScheme(context: Context, schemeUrl: String, packageName: String): Boolean {
        try {
            // URI_INTENT_SCHEME turns the string into an Intent; a malformed URI is caught below
            // and yields false.
            val schemeIntent = Intent.parseUri(schemeUrl, Intent.URI_INTENT_SCHEME)
            // NEW_TASK lets startActivity work even when context is not an Activity.
            schemeIntent.flags = (Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
                    or Intent.FLAG_ACTIVITY_NEW_TASK)
            // 指定包名则限定只在指定的包名内跳转
            if (!TextUtils.isEmpty(packageName)) {
                schemeIntent.setPackage(packageName)
            }
            // 无法跳转
            if (context.packageManager.resolveActivity(schemeIntent,
                    PackageManager.MATCH_DEFAULT_ONLY) == null
            ) {
                return false
            }
            context.startActivity(schemeIntent)
            return true
        } catch (e: URISyntaxException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    @JavascriptInterface
    fun getRequestPayload(): String {
        // Each call serializes a newly built BaseRequestData.
        val gson = Gson()
        val baseRequest = BaseRequestData()
        return gson.toJson(baseRequest)
    }

    @JavascriptInterface
    fun isAppInstalled(packageName: String): Boolean {
        return AppUtils.isAppInstalled(packageName)
    }

    @JavascriptInterface
    fun getAppVersionCode(packageName: String): Int {
        // -1 signals that the lookup threw; otherwise AppUtils' value is returned unchanged.
        var version = -1
        try {
            version = AppUtils.getAppVersionCode(packageName)
        } catch (ignore: java.lang.Exception) {
        }
        return version
    }

    fun logToConsole(message: String?) {
        // JSONObject.quote turns message into an escaped string literal, so quotes or newlines
        // cannot break the script; null prints as null.
        runOnMain { webView.evaluateJavascript("console.log(" + JSONObject.quote(message.toString()) + ")", null) }
    }


    @JavascriptInterface
    fun doClose() {
        runOnMain {
            // Report RESULT_OK first when the opener asked for a result
            if (activity.intent
                    .getBooleanExtra("common_h5_need_result", false)
            ) {
                activity.setResult(Activity.RESULT_OK)
            }
            // finish runs either way; without the extra, the opener receives the default cancelled
            // result.
            activity.finish()
        }
    }
}
