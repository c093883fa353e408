/*
 * Asks the launcher to pin the banner-list home-screen widget, counts how many of its instances
 * are placed, and sends that provider a custom update broadcast. addWidget picks the route: on
 * ROMs that RomChecker flags it hands the provider's class name to SystemUtil.checkPermission, and
 * otherwise it calls requestPinWidget. requestPinWidget acts only from Android O onward and only
 * when the launcher supports pinning. It passes a broadcast PendingIntent aimed at the provider as
 * the success callback, with analytics hooks around its creation. The other two methods work from
 * the application context held by AppContext.
 */
package unnamed

import android.app.Application
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle

import com.quaronia.finevideo.AppContext
import com.quaronia.finevideo.ui.widget.appwidget.BannerListAppWidgetProvider
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

/**
 * 应用小部件辅助工具类
 * 用于处理小部件的添加、更新等操作
 */
object AppWidgetHelper {

    /**
     * 请求固定小部件
     * 适用于Android 8.0及以上版本
     * @param context 上下文
     * @param appWidgetProviderClass 小部件提供者类
     */
    fun requestPinWidget(context: Context, appWidgetProviderClass: Class<*>) {
        // requestPinAppWidget exists only from Android O, so on older versions the call returns
        // without doing anything.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val mAppWidgetManager = AppWidgetManager.getInstance(context.applicationContext)
            val myProvider = ComponentName(context, appWidgetProviderClass)
            val bundle = Bundle()
            // When the launcher cannot pin widgets, nothing is requested and the caller gets no
            // error or callback.
            if (mAppWidgetManager != null && mAppWidgetManager.isRequestPinAppWidgetSupported) {
                val pendingIntent: PendingIntent
                // Explicit intent to the provider class, so the pin-success callback is delivered
                // to that provider.
                val callbackIntent = Intent(context, appWidgetProviderClass)
                // From Android S a PendingIntent must state its mutability; this branch also adds
                // FLAG_UPDATE_CURRENT, so an existing broadcast with request code 0 gets its
                // extras replaced.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    // The hook before and the hook after getBroadcast take the same context,
                    // request code, intent and flags; keep all three calls in step when changing
                    // any of them.
                    PushAutoTrackHelper.hookIntentGetBroadcast(
                        context,
                        0,
                        callbackIntent,
                        PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                    )
                    pendingIntent = PendingIntent.getBroadcast(
                        context,
                        0,
                        callbackIntent,
                        PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                    )
                    PushAutoTrackHelper.hookPendingIntentGetBroadcast(
                        pendingIntent,
                        context,
                        0,
                        callbackIntent,
                        PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                    )
                } else {
                    PushAutoTrackHelper.hookIntentGetBroadcast(
                        context,
                        0,
                        callbackIntent,
                        PendingIntent.FLAG_MUTABLE
                    )
                    pendingIntent = PendingIntent.getBroadcast(
                        context,
                        0,
                        callbackIntent,
                        PendingIntent.FLAG_MUTABLE
                    )
                    PushAutoTrackHelper.hookPendingIntentGetBroadcast(
                        pendingIntent,
                        context,
                        0,
                        callbackIntent,
                        PendingIntent.FLAG_MUTABLE
                    )
                }
                // The bundle is empty, so no extra options go to the launcher; the callback fires
                // only if the pin succeeds.
                mAppWidgetManager.requestPinAppWidget(myProvider, bundle, pendingIntent)
            }
        }
    }

    /**
     * 获取小部件数量
     * @return 当前小部件数量
     */
    fun getWidgetCount(): Int {
        val application = AppContext.application
        val appWidgetManager = AppWidgetManager.getInstance(application)
        val thisWidget = ComponentName(application, BannerListAppWidgetProvider::class.java)
        // Holds the ids of every placed instance of this provider; with none placed the array is
        // empty and the count is 0.
        val appWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget)
        return appWidgetIds.size
    }

    /**
     * 发送更新广播
     * 通知系统更新小部件
     */
    fun sendUpdateBroadcast() {
        val application: Application = AppContext.application
        // The intent names the component, so the broadcast goes only to
        // BannerListAppWidgetProvider and carries the action set below.
        val intent = Intent(application, BannerListAppWidgetProvider::class.java)
        intent.action = "com.quaronia.finevideo.UPDATE"
        application.sendBroadcast(intent)
    }

    /**
     * 添加小部件
     * 针对特殊ROM和普通ROM采用不同的添加方式
     */
    fun addWidget() {
        // The special-ROM path passes the provider's fully qualified class name rather than the
        // Class object.
        if (RomChecker.isSpecialRom()) {
            SystemUtil.checkPermission(AppContext.application, BannerListAppWidgetProvider::class.java.name)
        } else {
            requestPinWidget(AppContext.application, BannerListAppWidgetProvider::class.java)
        }
    }
}
