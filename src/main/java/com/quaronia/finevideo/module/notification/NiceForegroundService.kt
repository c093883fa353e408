/*
 * Runs as a foreground service that keeps an ongoing notification with four banner images, and
 * tapping the notification opens SplashActivity. Every onStartCommand rebuilds the notification
 * and calls startForeground again under the same NOTIFICATION_ID.
 */
package com.quaronia.finevideo.module.notification

import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.quaronia.finevideo.R
import com.quaronia.finevideo.module.splash.SplashActivity
import unnamed.NotificationHelper

/**
 * 常驻通知栏：前台服务，通知里排出 NotificationHelper 取到的四张 banner，点击打开启动页
 */
class NiceForegroundService : Service() {

    companion object {
        const val NOTIFICATION_ID = 100
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The channel is created before the builder uses NotificationHelper.channelId.
        NotificationHelper.createChannel(this)
        val remoteViews = RemoteViews(packageName, R.layout.notification_banner_list)
        // Android 12 and later require a mutability flag, and FLAG_UPDATE_CURRENT puts the latest
        // Intent into the existing PendingIntent for request code 0.
        val contentIntent = PendingIntent.getActivity(
            this, 0, Intent(this, SplashActivity::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val notification = NotificationCompat.Builder(this, NotificationHelper.channelId)
            .setSmallIcon(com.dalnoto.mpx.R.mipmap.ic_launcher)
            .setOngoing(true)
            .setCustomContentView(remoteViews)
            .setContentIntent(contentIntent)
            .build()
        val viewIds = intArrayOf(R.id.iv_banner1, R.id.iv_banner2, R.id.iv_banner3, R.id.iv_banner4)
        val defaults = intArrayOf(
            R.mipmap.ic_appwidget_default_banner1, R.mipmap.ic_appwidget_default_banner2,
            R.mipmap.ic_appwidget_default_banner3, R.mipmap.ic_appwidget_default_banner4
        )
        // At most four banners are used, matched by index to viewIds and defaults. With fewer
        // configs the remaining slots stay as laid out, and a null picUrl is passed as an empty
        // string.
        NotificationHelper.bannerConfigs.take(viewIds.size).forEachIndexed { i, banner ->
            NotificationHelper.loadImageWithTransform(
                this, notification, viewIds[i], remoteViews, banner.picUrl ?: "", defaults[i], NOTIFICATION_ID
            )
        }
        startForeground(NOTIFICATION_ID, notification)
        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY
    }
}
