/*
 * Downloads a file in a started service, shows its progress in a notification, and opens the
 * package installer when it completes. onStartCommand reads the URL and target path from the
 * intent, stores the notification manager and the path, then builds and enqueues an OkDownload
 * task. The task's listener turns byte offsets into a percentage, which updateNotification
 * displays. At 100 percent, the notification's tap action comes from buildInstallPendingIntent,
 * which also launches the installer right away. The service stops itself when the task ends, and
 * onDestroy cancels the task.
 */
package com.quaronia.finevideo.http.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.IBinder
import android.text.TextUtils
import androidx.core.app.NotificationCompat
import androidx.core.content.FileProvider
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.SpeedCalculator
import com.liulishuo.okdownload.core.breakpoint.BlockInfo
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.listener.DownloadListener4WithSpeed
import com.liulishuo.okdownload.core.listener.assist.Listener4SpeedAssistExtend
import com.quaronia.finevideo.R
import com.quaronia.finevideo.module.splash.SplashActivity
import com.quaronia.finevideo.utils.ArithHelper
import unnamed.UpdateNotification
import java.io.File

class DownloadService : Service() {
    private var notificationManager: NotificationManager? = null
    private var notificationChannel: NotificationChannel? = null
    private var notification: Notification? = null
    private var downloadTask: DownloadTask? = null
    /**
     * Target path taken from the start intent; buildInstallPendingIntent reads it to find the
     * finished file.
     */
    private var filePath: String? = null
    private lateinit var trace: UpdateNotification

    /**
     * Progress callbacks come at most every 20 ms, and with setPassIfAlreadyCompleted(false) a
     * file that is already complete at the path is downloaded again instead of being skipped.
     */
    private fun buildDownloadTask(url: String, file: File) {
        downloadTask = DownloadTask.Builder(url, file)
            .setMinIntervalMillisCallbackProcess(20)
            // 设置由于下载的文件存在时的行为
            .setPassIfAlreadyCompleted(false).build()
    }

    private fun startDownload() {
        trace = UpdateNotification.create("startDownloadTask")
        // enqueue runs the download asynchronously; only infoReady, progress and taskEnd do any
        // work, and the other callbacks are left empty.
        downloadTask!!.enqueue(object : DownloadListener4WithSpeed() {
            // Written in infoReady and read in progress; it stays 0 until the info is ready.
            private var totalLength: Long = 0
            override fun taskStart(task: DownloadTask) {
            }

            override fun connectStart(
                task: DownloadTask,
                blockIndex: Int,
                requestHeaderFields: Map<String, List<String>>
            ) {
            }

            override fun connectEnd(
                task: DownloadTask,
                blockIndex: Int,
                responseCode: Int,
                responseHeaderFields: Map<String, List<String>>
            ) {
            }

            override fun infoReady(
                task: DownloadTask,
                info: BreakpointInfo,
                fromBreakpoint: Boolean,
                model: Listener4SpeedAssistExtend.Listener4SpeedModel
            ) {
                totalLength = info.totalLength
            }

            override fun progressBlock(
                task: DownloadTask,
                blockIndex: Int,
                currentBlockOffset: Long,
                blockSpeed: SpeedCalculator
            ) {
            }

            override fun progress(
                task: DownloadTask,
                currentOffset: Long,
                taskSpeed: SpeedCalculator
            ) {
                val total: Double = totalLength.toDouble()
                val cur: Double = currentOffset.toDouble()
                // Percent done from bytes: 500,000 of 2,000,000 gives 0.25 × 100 = 25, and toInt()
                // truncates, so 100 is reached only when the offset equals the total.
                val progress = ArithHelper.divide(cur, total) * 100
                updateNotification(progress.toInt())
            }

            override fun blockEnd(
                task: DownloadTask,
                blockIndex: Int,
                info: BlockInfo?,
                blockSpeed: SpeedCalculator
            ) {
            }

            override fun taskEnd(
                task: DownloadTask,
                cause: EndCause,
                realCause: Exception?,
                taskSpeed: SpeedCalculator
            ) {
                // Runs for every end cause, including completion, cancel and error, so the service
                // always stops once the task ends; onDestroy then calls cancel on the finished
                // task.
                this@DownloadService.stopSelf()
            }
        })
    }

    /**
     * On Android O and later, posts the notification with the framework builder on channel "1"
     * under id 0x1234, creating the channel on the first call and reusing the stored instance
     * after that. Below O, it uses NotificationCompat under id 0.
     */
    private fun updateNotification(progress: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (notificationChannel == null) {
                val channelId = "1"
                val channelName = "Channel1"
                val importance: Int = NotificationManager.IMPORTANCE_HIGH
                notificationChannel = NotificationChannel(channelId, channelName, importance)
                notificationChannel!!.enableLights(true)
                notificationChannel!!.setLightColor(Color.GREEN)
                notificationChannel!!.setShowBadge(true)
                notificationManager!!.createNotificationChannel(notificationChannel!!)
            }

            val notification =
                Notification.Builder(applicationContext, "1")
                    .apply {
                        setOnlyAlertOnce(true)
                        setSmallIcon(R.mipmap.ic_launcher)
                        setContentText("正在下载新版本，请稍后...")
                        setAutoCancel(true)
                        // A value from 1 to 100 shows a determinate bar; 0 or anything out of
                        // range calls setProgress(0, 0, false), which shows no bar.
                        if (progress > 0 && progress <= 100) {
                            setProgress(100, progress, false)
                        } else {
                            setProgress(0, 0, false)
                        }
                    }
                    .let {
                        val startDownloadPendingIntent =
                            if (progress >= 100) {
                                buildInstallPendingIntent()
                            } else {
                                // From Android 12 a PendingIntent must declare its mutability, so
                                // this branch passes FLAG_MUTABLE with FLAG_UPDATE_CURRENT, while
                                // older versions pass no flags; every PendingIntent here uses
                                // request code 0.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                    val uploadPendingIntent = Intent(this, SplashActivity::class.java)
                                    PendingIntent.getActivity(
                                        this,
                                        0,
                                        uploadPendingIntent,
                                        PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                                    )
                                } else {
                                    val uploadPendingIntent = Intent(this, SplashActivity::class.java)
                                    PendingIntent.getActivity(
                                        this,
                                        0,
                                        uploadPendingIntent,
                                        0
                                    )
                                }
                            }
                        it.setContentIntent(startDownloadPendingIntent)
                    }
                    .build()

            notificationManager!!.notify(0x1234, notification)
        } else {
            val builder: NotificationCompat.Builder = NotificationCompat.Builder(this, "1")

            builder.setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(
                    BitmapFactory.decodeResource(
                        resources, R.mipmap.ic_launcher
                    )
                )
                .setContentTitle(getString(R.string.app_name)).apply {
                    setContentText("正在下载新版本，请稍后...")
                    if (progress > 0 && progress <= 100) {
                        setProgress(100, progress, false)
                        // Below O, the text switches to the download-complete message at exactly
                        // 100 and the bar is removed; the O branch makes no such change.
                        if (progress == 100) {
                            setContentText("下载完成，点击安装")
                            setProgress(0, 0, false)
                        }
                    } else {
                        setProgress(0, 0, false)
                    }
                }

            builder.setAutoCancel(true)
            builder.setWhen(System.currentTimeMillis())

            val startDownloadPendingIntent =
                if (progress >= 100) {
                    buildInstallPendingIntent()
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        val uploadPendingIntent = Intent(this, SplashActivity::class.java)
                        PendingIntent.getActivity(
                            this,
                            0,
                            uploadPendingIntent,
                            PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                        )
                    } else {
                        val uploadPendingIntent = Intent(this, SplashActivity::class.java)
                        PendingIntent.getActivity(this, 0, uploadPendingIntent, 0)
                    }
                }

            builder.setContentIntent(startDownloadPendingIntent)
            notification = builder.build()
            notificationManager!!.notify(0x0, notification)

        }
    }

    /**
     * Builds a VIEW intent for the downloaded APK, starts it at once, and returns a PendingIntent
     * wrapping the same intent for the notification. Before that, it cancels every notification
     * from this app and, on O and later, deletes channel "1".
     */
    private fun buildInstallPendingIntent(): PendingIntent {
        notificationManager!!.cancelAll()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager!!.deleteNotificationChannel("1")
        }
        val pFile = File(filePath)
        var intentStartActivity = Intent(Intent.ACTION_VIEW)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val contentUri: Uri = FileProvider.getUriForFile(
                applicationContext, "com.dalnoto.mpx.fvfileProvider",
                pFile
            )
            intentStartActivity = Intent(Intent.ACTION_VIEW)
            // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from a service, not
            // from an activity.
            intentStartActivity.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intentStartActivity.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intentStartActivity.setDataAndType(contentUri, "application/vnd.android.package-archive")
        } else {
            intentStartActivity.setDataAndType(
                Uri.fromFile(pFile),
                "application/vnd.android.package-archive"
            )
            intentStartActivity.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        var startDownloadPendingIntent: PendingIntent? = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            startDownloadPendingIntent = PendingIntent.getActivity(
                this,
                0,
                intentStartActivity,
                PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        } else {
            startDownloadPendingIntent = PendingIntent.getActivity(
                this,
                0,
                intentStartActivity,
                0
            )
        }
        // The installer is launched here directly, not only when the notification is tapped.
        startActivity(intentStartActivity)
        return startDownloadPendingIntent!!
    }


    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stopping the service, including through stopSelf in taskEnd, cancels the task if it is
        // still running.
        downloadTask?.cancel()
    }

    /**
     * Must run before any notification code, since it sets the notificationManager that
     * updateNotification and buildInstallPendingIntent dereference with !!.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        var downloadUrl = intent?.getStringExtra("downloadUrl")
        filePath = intent?.getStringExtra("downloadFilePath")
        // Both extras must be non-empty; otherwise the service stops at once without creating a
        // task.
        if (!TextUtils.isEmpty(filePath) && !TextUtils.isEmpty(downloadUrl)) {
            // The emptiness check above already rules out null, so this fallback only narrows the
            // type for buildDownloadTask.
            downloadUrl = downloadUrl ?: ""
            buildDownloadTask(downloadUrl, File(filePath))
            startDownload()
        } else {
            stopSelf()
        }
        return super.onStartCommand(intent, flags, startId)
    }
}
