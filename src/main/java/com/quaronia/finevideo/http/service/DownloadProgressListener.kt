/*
 * Forwards download progress to UpdateApkService by writing the percentage into its shared
 * progressRunnable, and posts that runnable on the notification only when the percentage changes.
 */
package com.quaronia.finevideo.http.service

import com.drake.net.component.Progress
import com.drake.net.interfaces.ProgressListener

internal class DownloadProgressListener(private val service: UpdateApkService) :
    ProgressListener() {

    override fun onProgress(progress: Progress) {
        val percentage = progress.progress()
        if (service.progressRunnable.progress != percentage) {
            service.progressRunnable.progress = percentage
            service.notification?.post(service.progressRunnable)
        }
    }
}
