/*
 * Fills a home-screen widget with four banner images and one tap target that opens SplashActivity.
 * buildRemoteViews reads four strings from MmkvStore and hands each one to loadBannerImage. That
 * method either starts a Glide load, which later pushes the bitmap into the widget, or sets a
 * bundled default image. onUpdate and onReceive both call buildRemoteViews and share
 * lastUpdateTime, which buildRemoteViews stamps, so a refresh within 3000 ms of the last build is
 * dropped.
 */
package com.quaronia.finevideo.ui.widget.appwidget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.widget.RemoteViews
import com.bumptech.glide.Glide
import com.quaronia.finevideo.R
import com.quaronia.finevideo.module.splash.SplashActivity
import com.bumptech.glide.request.target.AppWidgetTarget as AppWidgetImageTarget
import unnamed.DensityUtil
import unnamed.MmkvStore
import com.bumptech.glide.load.resource.bitmap.RoundedCorners as RoundedCornersTransform
import unnamed.SensorsTracker
import unnamed.isNotEmpty

class BannerListAppWidgetProvider : AppWidgetProvider() {
    /**
     * Stamped at the start of every buildRemoteViews call. The value 0 means this instance has not
     * built yet, which lets the first refresh pass the 3000 ms checks.
     */
    @JvmField
    var lastUpdateTime: Long = 0

    companion object {
        const val ACTION_UPDATE = "com.quaronia.finevideo.UPDATE"
        /**
         * These hold the same strings as AppWidgetManager.ACTION_APPWIDGET_UPDATE and
         * EXTRA_APPWIDGET_ID, so the system's own update broadcasts match them.
         */
        const val ACTION_APPWIDGET_UPDATE = "android.appwidget.action.APPWIDGET_UPDATE"
        const val EXTRA_APP_WIDGET_ID = "appWidgetId"
    }

    fun buildRemoteViews(context: Context, appWidgetId: Int): RemoteViews {
        lastUpdateTime = System.currentTimeMillis()
        val remoteViews = RemoteViews(context.packageName, R.layout.appwidget_banner_list)

        val banner1 = MmkvStore.getString("bannerListAppWidget1")
        val banner2 = MmkvStore.getString("bannerListAppWidget2")
        val banner3 = MmkvStore.getString("bannerListAppWidget3")
        val banner4 = MmkvStore.getString("bannerListAppWidget4")

        loadBannerImage(context, R.id.iv_banner1, remoteViews, appWidgetId, banner1, R.mipmap.ic_appwidget_default_banner1)
        loadBannerImage(context, R.id.iv_banner2, remoteViews, appWidgetId, banner2, R.mipmap.ic_appwidget_default_banner2)
        loadBannerImage(context, R.id.iv_banner3, remoteViews, appWidgetId, banner3, R.mipmap.ic_appwidget_default_banner3)
        loadBannerImage(context, R.id.iv_banner4, remoteViews, appWidgetId, banner4, R.mipmap.ic_appwidget_default_banner4)

        val startAppIntent = Intent(context, SplashActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            putExtra("fromAppWidget", true)
        }
        remoteViews.setOnClickPendingIntent(R.id.ll_banner_list, createActivityPendingIntent(context, startAppIntent))
        return remoteViews
    }

    fun loadBannerImage(
        context: Context,
        imageViewId: Int,
        remoteViews: RemoteViews,
        appWidgetId: Int,
        url: String?,
        defaultResId: Int
    ) {
        try {
            if (url.isNotEmpty()) {
                // AppWidgetTarget sets the bitmap on remoteViews and calls updateAppWidget for
                // appWidgetId once Glide finishes. The image therefore appears after the caller's
                // own updateAppWidget, not within it.
                val target = AppWidgetImageTarget(context, imageViewId, remoteViews, *intArrayOf(appWidgetId))
                // The bitmap is sized from 68 by 108 and its corners rounded by 12, each passed
                // through DensityUtil.dpToPx for this context.
                Glide.with(context)
                    .asBitmap()
                    .load(Uri.parse(url))
                    .override(DensityUtil.dpToPx(68, context), DensityUtil.dpToPx(108, context))
                    .transform(RoundedCornersTransform(DensityUtil.dpToPx(12, context)))
                    .into(target)
            } else {
                remoteViews.setImageViewResource(imageViewId, defaultResId)
            }
        } catch (e: Exception) {
            // An exception thrown while setting up the load leaves this slot on its default image
            // instead of failing the whole build.
            remoteViews.setImageViewResource(imageViewId, defaultResId)
        }
    }

    fun createActivityPendingIntent(context: Context, intent: Intent): PendingIntent {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)
        } else {
            PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)
        }
    }

    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        // The flag persists across calls, so the success event is tracked only while the stored
        // flag is still false.
        if (!MmkvStore.getBooleanOrDefault("addAppWidgetSuccessSensor", false)) {
            SensorsTracker.trackWidgetStatus("添加小组件成功")
            MmkvStore.putBoolean("addAppWidgetSuccessSensor", true)
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        // super.onReceive runs first. For a system update carrying ids, it calls onUpdate, which
        // builds the views and stamps lastUpdateTime, so the check below then returns for that
        // same broadcast.
        super.onReceive(context, intent)
        when (intent.action) {
            ACTION_UPDATE, ACTION_APPWIDGET_UPDATE -> {
                // Example: after a build at 10,000 ms, a request at 12,500 ms is dropped (2,500 <
                // 3000), but one at 13,000 ms is served.
                if (lastUpdateTime > 0L && System.currentTimeMillis() - lastUpdateTime < 3000L) return
                val appWidgetId = intent.getIntExtra(EXTRA_APP_WIDGET_ID, 0)
                val appWidgetManager = AppWidgetManager.getInstance(context)
                // 0 is getIntExtra's default here, so a broadcast without an id refreshes every
                // placed instance of this provider.
                if (appWidgetId == 0) {
                    val appWidgetIds = appWidgetManager.getAppWidgetIds(
                        ComponentName(context.packageName, BannerListAppWidgetProvider::class.java.name)
                    )
                    appWidgetIds.forEach { id ->
                        appWidgetManager.updateAppWidget(id, buildRemoteViews(context, id))
                    }
                } else {
                    appWidgetManager.updateAppWidget(appWidgetId, buildRemoteViews(context, appWidgetId))
                }
            }
        }
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        // Uses the same 3000 ms window as onReceive. A null id array or manager makes this a
        // no-op.
        if (lastUpdateTime > 0L && System.currentTimeMillis() - lastUpdateTime < 3000L) return
        appWidgetIds?.forEach { appWidgetId ->
            appWidgetManager?.updateAppWidget(appWidgetId, buildRemoteViews(context, appWidgetId))
        }
    }
}
