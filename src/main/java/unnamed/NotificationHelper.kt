package unnamed

import android.app.ActivityManager
import android.app.Application
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.quaronia.finevideo.AppContext
import com.quaronia.finevideo.http.RetrofitHelper
import com.quaronia.finevideo.module.main.specialeffects.bean.SpecialEffectTopBannerConfig
import com.quaronia.finevideo.module.main.specialeffects.bean.SpecialEffectTopBannerRequest
import com.quaronia.finevideo.module.notification.NiceForegroundService
import com.quaronia.finevideo.module.splash.SplashActivity
import com.quaronia.finevideo.mvp.model.bean.HttpResult
import com.qq.e.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.quaronia.substitute.product.high.tab1.dp
import android.webkit.URLUtil.isNetworkUrl as isValidUrl
import com.bumptech.glide.load.resource.bitmap.RoundedCorners as RoundCornerTransform

object NotificationHelper {

    val channelId: String = "" decrypt ""

    object NotificationChannelInfo {
        val channelName: String = "" decrypt ""
        val channelDescription: String = "" decrypt ""
    }

    object NotificationIds {
        const val notificationId = 101
        const val bigImageNotificationId = 102
    }

    private var requestCode = 1

    const val requestTopBanner = 53

    const val requestBackPic = 56

    const val requestBannerList = 55

    var backPicUrl: String? = ""


    var bannerConfigs = arrayListOf<SpecialEffectTopBannerConfig>()

    private fun startForegroundService() {
        Logger.debug(channelId, "" decrypt "")
        val app: Application = Utils.getApp()

        val foregroundServiceIntent = Intent(app, NiceForegroundService::class.java)

        ("" decrypt "").trackEvent("" decrypt "")

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            app.startForegroundService(foregroundServiceIntent)
        } else {
            app.startService(foregroundServiceIntent)
        }

    }

    private fun String.trackEvent(entryType: String) {
        SensorsTracker.trackPushStatus(
            ("" decrypt ""),
            this@trackEvent,
            -1,
            entryType,
            -1
        )
    }

    fun createChannel(context: Context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }
        val channelId = "" decrypt ""
        val channelName = AppContext.instance.getString(R.string.app_name) + ("" decrypt "")

        try {
            val notificationService: Any? =
                context.getSystemService("" decrypt "")

            val notificationManager =
                if (notificationService != null) {
                    notificationService as NotificationManager
                } else {
                    throw NullPointerException(
                        "" decrypt ""
                    )
                }
            val notificationChannel =
                notificationManager.getNotificationChannel(channelId)
            if (notificationChannel == null) {
                val notificationChannel =
                    NotificationChannel(
                        channelId,
                        channelName,
                        NotificationManager.IMPORTANCE_HIGH
                    )
                notificationChannel.setShowBadge(true)
                notificationChannel.description = channelName
                notificationChannel.enableLights(true)
                notificationChannel.enableVibration(true)
                notificationChannel.setShowBadge(true)
                notificationChannel.lightColor = Color.GREEN
                notificationManager.createNotificationChannel(notificationChannel)
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    private fun isForegroundServiceRunning(context: Context): Boolean {
        val manager =
            context.getSystemService("" decrypt "") as? ActivityManager
        manager?.let {
            for (service in it.getRunningServices(Int.MAX_VALUE)) {
                if (NiceForegroundService::class.qualifiedName ==
                    service.service.className && service.foreground
                ) {
                    return true
                }
            }
        }
        return false
    }

    fun loadBannerData() {
        loadBanners(requestBackPic)
        loadBanners(requestBannerList)
    }

    /**
     * 加载带尺寸和圆角变换的图片。
     * 如果 URL 有效，则使用 Glide 加载圆角图片，
     * 否则使用本地资源。
     *
     * @param context          上下文
     * @param notification     表示通知的 Notification 对象
     * @param targetViewId     目标 ViewId，用于设置图片
     * @param remoteViews      RemoteViews 对象，用于显示通知
     * @param url              图片的 URL
     * @param localResId       图片的本地资源 ID
     * @param notificationId   通知的 ID
     */
    fun loadImageWithTransform(
        context: Context,
        notification: Notification,
        targetViewId: Int,
        remoteViews: RemoteViews,
        url: String,
        localResId: Int,
        notificationId: Int
    ) {

        /**
         * 尝试加载图像。
         */
        try {
            /**
             * 判断 URL 是否有效。
             * 如果有效，则使用 Glide 加载图像，设置尺寸和裁剪为圆角。
             * 否则，将本地资源 ID 设置为图像资源 ID。
             */
            if (isValidUrl(url)) {
                /**
                 * 初始化素材通知图像目标。
                 */
                val imageTarget =
                    NotificationImageTarget(
                        context = context,
                        targetViewId = targetViewId,
                        remoteViews = remoteViews,
                        notification = notification,
                        notificationId = notificationId
                    )
                Glide.with(context)
                    .asBitmap()
                    .load(Uri.parse(url))
                    .override(68.dp(context), 108.dp(context))
                    .transform(RoundCornerTransform(12.dp(context)))
                    .into(imageTarget)
            } else {
                remoteViews.setImageViewResource(targetViewId, localResId)
            }
        } catch (exception: Exception) {
            /**
             * 如果出现异常，将本地资源 ID 设置为图像资源 ID。
             */
            remoteViews.setImageViewResource(targetViewId, localResId)
        }
    }

    fun loadImageIntoViews(
        context: Context,
        notification: Notification,
        targetImageViewId: Int,
        /**
         * 远程视图对象
         */
        remoteViews: RemoteViews,
        /**
         * 要加载的图片的 URL 地址。
         */
        notificationIconUrl: String,
        /**
         * 当 URL 无效或加载失败时显示的默认图片资源 ID。
         */
        defaultImageResId: Int,
        notificationId: Int
    ) {
        try {
            if (isValidUrl(notificationIconUrl)) {
                /**
                 * 配置图像加载目标对象并加载图像。
                 */
                NotificationImageTarget(
                    context = context,
                    targetViewId = targetImageViewId,
                    remoteViews = remoteViews,
                    notification = notification,
                    notificationId = notificationId
                ).also {
                    /**
                     * 加载远程图像到目标视图。
                     */
                    Glide.with(context)
                        .asBitmap()
                        .load(Uri.parse(notificationIconUrl))
                        .into(it)
                }
            } else {
                /**
                 * 如果 URL 无效，则显示默认图片
                 */
                remoteViews.setImageViewResource(
                    targetImageViewId,
                    defaultImageResId
                )
            }
        } catch (exception: Exception) {
            /**
             * 如果加载失败，则显示默认图片
             */
            remoteViews.setImageViewResource(
                targetImageViewId,
                defaultImageResId
            )
        }
    }

    private fun loadBanners(type: Int) {
        if (AppConfig.isAdChannel()) {
            return
        }

        RetrofitHelper.postObject(
            urlString = "" decrypt "",
            body = SpecialEffectTopBannerRequest(
                banLocType = type
            ),
            callback = BannerResponseCallback(
                type = type
            )
        )
    }

    /**
     * 用作特定请求的回调。
     */
    private class BannerResponseCallback(
        private val type: Int
    ) : HttpCallback<HttpResult<List<SpecialEffectTopBannerConfig>>>() {

        override fun onSuccess(result: HttpResult<List<SpecialEffectTopBannerConfig>>) {
            val data = result.data

            when (type) {
                requestBannerList -> {

                    data ?: return

                    if (data.isNotEmpty() && data.size >= 4) {
                        bannerConfigs.clear()

                        val list = arrayListOf<SpecialEffectTopBannerConfig>()
                        list.addAll(data)

                        bannerConfigs = list

                        startForegroundService()
                    }

                }

                requestBackPic -> {
                    if (data.isNullOrEmpty()) {
                        return
                    }

                    val config = data[0]
                    backPicUrl = config.backPicUrl

                    if (backPicUrl.isNullOrEmpty()) {
                        return
                    }

                    showBigImageNotification()
                }

                else -> {}
            }
        }

    }

    fun trackNotificationStatus(
        context: Context,
        channelId: String,
        reportPageType: String,
        manager: NotificationManager
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val isEnabled = if (manager.areNotificationsEnabled()) "" decrypt "" else "" decrypt ""
            val extra = ("" decrypt "") + isEnabled

            SensorsTracker.trackPushStatus(
                extra,
                channelId,
                -1,
                reportPageType,
                -1,
            )
        } else {
            val isEnabled = if (NotificationManagerCompat.from(context).areNotificationsEnabled()) "" decrypt "" else "" decrypt ""
            val extra = ("" decrypt "") + isEnabled

            SensorsTracker.trackPushStatus(
                extra,
                channelId,
                -1,
                reportPageType,
                -1,
            )
        }
    }

    /**
     * 设置点击通知时打开启动页的 PendingIntent，请求码在 1..10001 之间循环。
     */
    private fun attachContentIntent(builder: NotificationCompat.Builder) {
        val app = Utils.getApp()
        val intent = Intent()
        intent.setClass(app, SplashActivity::class.java)
        intent.putExtra("" decrypt "", true)
        if (requestCode > 10000) {
            requestCode = 1
        }
        val code = ++requestCode
        val flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        PushAutoTrackHelper.hookIntentGetActivity(app, code, intent, flags)
        val pendingIntent = PendingIntent.getActivity(app, code, intent, flags)
        PushAutoTrackHelper.hookPendingIntentGetActivity(pendingIntent, app, code, intent, flags)
        builder.setContentIntent(pendingIntent)
    }

    /**
     * 使用 RemoteViews 在应用程序中显示大图通知。
     */
    fun showBigImageNotification() {
        Logger.debug(channelId, "" decrypt "")

        val context = Utils.getApp()

        val bigImageRemoteViews = RemoteViews(
            context.packageName,
            com.dalnoto.mpx.R.layout.layout_notification_style_big_img
        )

        showNotification(bigImageRemoteViews)
    }

    private fun showNotification(bigImageRemoteViews: RemoteViews) {
        if (backPicUrl.isNullOrEmpty()) {
            return
        }

        val context = Utils.getApp()

        val notificationServiceName =
            ("" decrypt "")
        val notificationService =
            context.getSystemService(
                notificationServiceName
            )
        val notificationManager =
            if (notificationService != null) {
                notificationService as NotificationManager
            } else {
                throw NullPointerException(
                    ("" decrypt "")
                )
            }
        val builder = NotificationCompat.Builder(context)
        builder.setSmallIcon(com.dalnoto.mpx.R.mipmap.ic_launcher)
        builder.setAutoCancel(true)
        builder.priority = NotificationCompat.PRIORITY_MAX
        builder.setCategory(
            ("" decrypt "")
        )
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        builder.setDefaults(Notification.DEFAULT_VIBRATE)
        builder.setCategory(("" decrypt ""))

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelId = channelId
            val name = ("" decrypt "")
            val importance = NotificationManager.IMPORTANCE_HIGH
            val notificationChannel =
                NotificationChannel(channelId, name, importance)

            notificationManager.createNotificationChannel(notificationChannel)
            builder.setChannelId(channelId)
        }

        /**
         * 将远程视图设置为通知内容
         */
        builder.setContent(bigImageRemoteViews)

        /**
         * 将远程视图同时设置为展开后的通知内容
         */
        bigImageRemoteViews.let {
            builder.setCustomBigContentView(it)
        }

        attachContentIntent(builder)

        val notification = builder.build()

        NotificationIds.notificationId.also {
            notificationManager.notify(
                it, notification
            )

            PushAutoTrackHelper.onNotify(
                notificationManager, it, notification
            )
        }

        ("" decrypt "").trackEvent(
            entryType = "" decrypt ""
        )

        /**
         * 跟踪通知的状态。
         * notificationManager: NotificationManager 实例。
         */
        trackNotificationStatus(
            context = context,
            channelId = "" decrypt "",
            reportPageType = ("" decrypt ""),
            manager = notificationManager
        )

        /**
         * 加载图像到视图，并将其显示为通知中的图像。
         */
        loadImageIntoViews(
            context = context,
            notification = notification,
            targetImageViewId = com.dalnoto.mpx.R.id.iv_big_img,
            remoteViews = bigImageRemoteViews,
            notificationIconUrl = backPicUrl!!,
            defaultImageResId = com.dalnoto.mpx.R.mipmap.img_notification_style_fallback,
            notificationId = NotificationIds.notificationId
        )
    }
}
