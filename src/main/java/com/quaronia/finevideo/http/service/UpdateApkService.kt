/*
 * Installs an app update described by intent extras, reusing a file already on disk when its MD5
 * matches and downloading it otherwise. onHandleIntent stores the URL, path and expected hash,
 * then either installs at once or calls startDownloadTask. During the download,
 * DownloadProgressListener writes into progressRunnable and posts it on notification, and its run
 * passes the value to downloader. After a verified download, buildInstallPendingIntent opens the
 * installer, and every outcome ends by tearing down both helpers and stopping the service.
 */
package com.quaronia.finevideo.http.service

import android.app.IntentService
import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import androidx.core.content.FileProvider
import com.drake.net.Get
import com.drake.net.utils.scope
import com.quaronia.finevideo.utils.FileUtils
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.io.File
import unnamed.FileHasher
import unnamed.DownloadController
import unnamed.UpdateNotification
import unnamed.isNotNullOrEmpty
import unnamed.isNullOrEmpty

class UpdateApkService(name: String? = "UpdateApkService") : IntentService(name) {

    /**
     * Public so DownloadProgressListener can post on it; it is null outside a download, so late
     * posts do nothing.
     */
    var notification: UpdateNotification? = null

    /** 下载管理器 */
    private var downloader: DownloadController? = null

    private var downloadUrl: String? = null
    private var downloadFilePath: String? = null
    private var downloadFileMd5: String? = null
    /**
     * Set only when a file already exists at downloadFilePath; while it stays null, onHandleIntent
     * takes the download path.
     */
    private var fileMd5Content: String? = null

    /**
     * Runs in a coroutine scope so await can suspend; the success path and the catch block share
     * the same teardown, so the service stops whether the request completes or throws.
     */
    fun startDownloadTask(destFile: File) = scope {
        if (downloadUrl.isNullOrEmpty()) {
            return@scope
        }

        notification = UpdateNotification.create("UpdateEvent")

        downloader = DownloadController(this@UpdateApkService)
        downloader?.showInitialNotification()

        val file = Get<File>(downloadUrl!!) {
            setDownloadFileName(destFile.absolutePath)
            addDownloadListener(DownloadProgressListener(this@UpdateApkService))
            setDownloadMd5Verify()
        }.await()

        // Newlines are stripped before the exact comparison; a missing file or null digest skips
        // the install notification but still reaches teardown.
        val content = if (file.exists())
            FileHasher.md5(file)?.replace("\n", "") else null
        if (content != null && content == downloadFileMd5) {
            // MD5 校验通过，提示安装
            downloader?.run {
                contentIntent = buildInstallPendingIntent()
                showCompleteNotification()
            }
        }

        // Clearing downloader turns any progressRunnable still queued into a no-op, because run
        // reaches it through a safe call.
        downloader?.cancelNotification(DownloadController.PROGRESS_NOTIFICATION_ID)
        notification?.quit()
        downloader = null
        notification = null
        stopSelf()
    }.catch {
        downloader?.cancelNotification(DownloadController.PROGRESS_NOTIFICATION_ID)
        notification?.quit()
        downloader = null
        notification = null
        stopSelf()
    }

    private fun buildInstallPendingIntent(): PendingIntent {
        val file = File(downloadFilePath!!)
        var intent = Intent(Intent.ACTION_VIEW)

        val pendingIntent: PendingIntent
        when {
            // Android 7.0+
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> {
                // From API 24 a plain file URI cannot be handed to another app, so the package is
                // shared as a FileProvider content URI with read permission granted.
                val uri = FileProvider.getUriForFile(
                    this.applicationContext,
                    "com.dalnoto.mpx.fileprovider",
                    file
                )
                intent = Intent(Intent.ACTION_VIEW).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    setDataAndType(uri, "application/vnd.android.package-archive")
                }
                // From API 31 every PendingIntent needs an explicit mutability flag, so that flag
                // is combined with FLAG_UPDATE_CURRENT; older versions pass 0.
                val pendingFlags =  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT

                } else {
                    0
                }
                PushAutoTrackHelper.hookIntentGetActivity(this, 0, intent, pendingFlags)
                pendingIntent = PendingIntent.getActivity(this, 0, intent, pendingFlags)
                PushAutoTrackHelper.hookPendingIntentGetActivity(pendingIntent, this, 0, intent, pendingFlags)
            }
            else -> {
                // Android 7.0以下
                val uri = Uri.fromFile(file)
                intent.setDataAndType(uri, "application/vnd.android.package-archive")
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                PushAutoTrackHelper.hookIntentGetActivity(this, 0, intent, 0)
                pendingIntent = PendingIntent.getActivity(this, 0, intent, 0)
                PushAutoTrackHelper.hookPendingIntentGetActivity(pendingIntent, this, 0, intent, 0)
            }
        }
        // Opens the installer right away, in addition to returning the intent that the completion
        // notification uses.
        startActivity(intent)
        return pendingIntent
    }

    override fun onHandleIntent(intent: Intent?) {
        downloadUrl = intent?.getStringExtra("downloadUrl")
        downloadFilePath = intent?.getStringExtra("downloadFilePath")
        downloadFileMd5 = intent?.getStringExtra("downloadFileMd5")
        // All three extras must be non-empty; if any is missing, the service stops without
        // downloading.
        if (downloadUrl.isNotNullOrEmpty() && downloadFilePath.isNotNullOrEmpty() && downloadFileMd5.isNotNullOrEmpty()) {
            val downloadFile = File(downloadFilePath!!)
            if (downloadFile.exists()) {
                fileMd5Content = FileHasher.md5(downloadFile)
                    ?.replace("\n", "")
            }
            // An existing file is accepted when its digest contains the expected hash, for example
            // digest abc123 against expected abc123, and it is then installed without any network
            // request.
            if (!TextUtils.isEmpty(fileMd5Content) && fileMd5Content!!.contains(downloadFileMd5 ?: "")) {
                FileUtils.installApk(this, downloadFilePath)
                stopSelf()
            } else {
                startDownloadTask(downloadFile)
            }
        } else {
            stopSelf()
        }
    }

    /** 更新任务栏进度 */
    val progressRunnable = ProgressRunnable()

    inner class ProgressRunnable : Runnable {
        // Last posted percentage, which DownloadProgressListener compares against so that
        // unchanged values are not reposted.
        var progress = 0

        override fun run() {
            downloader?.updateProgress(progress)
        }
    }
}
