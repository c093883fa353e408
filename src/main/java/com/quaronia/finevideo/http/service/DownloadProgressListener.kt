package com.quaronia.finevideo.http.service

import unnamed.Progress
import unnamed.ProgressListener

internal class DownloadProgressListener(private val service: UpdateApkService) :
    ProgressListener() {

    override fun onProgress(progress: Progress) {
        val percentage = progress.percent()
        if (service.progressRunnable.progress != percentage) {
            service.progressRunnable.progress = percentage
            service.notification?.update(service.progressRunnable)
        }
    }
}
