package com.kwad.sdk.core.webview.offline.download;

import androidx.annotation.NonNull;

import com.kwad.framework.filedownloader.a_2;
import com.kwad.framework.filedownloader.m;
import com.kwad.framework.filedownloader.r;
import com.kwad.sdk.app.AppContextHolder;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.core.webview.offline.util.PackageReporter;
import com.kwad.sdk.offline.model.PackageTask;

import unnamed.StringCipher;

public final class PackageDownloader {
    public static void download(final PackageTask packageTask,
            @NonNull final DownloadCallback callback) {
        Logger.d(StringCipher.decode("", ""),
                StringCipher.decode("", "")
                        + packageTask.packageUrl);

        callback.onPrepare(packageTask);
        packageTask.setDownloadStartTime(System.currentTimeMillis());

        PackageReporter.reportState(packageTask, 1);

        r.aw(AppContextHolder.getContext());
        r.vy();
        r.bf(packageTask.packageUrl).e(packageTask).bc(packageTask.downloadPath).bb(true).a(new m() {

            @Override
            public final void c(a_2 task) {
                super.c(task);

                if (task.uz() == -3) {
                    callback.onCancel(packageTask);
                    return;
                }
                callback.onFailure(packageTask);

                final int statusCode = task.uz();
                PackageReporter.reportResult(packageTask, 0, 1,
                        StringCipher.decode("", "") + statusCode);
            }

            @Override
            public final void a(a_2 task, Throwable e) {
                super.a(task, e);

                PackageReporter.reportResult(packageTask, 0, 1, e.getMessage());
                callback.onFailure((PackageTask) task.getTag());
            }
        }).start();
    }

    public interface DownloadCallback {
        void onPrepare(PackageTask packageTask);

        void onCancel(PackageTask packageTask);

        void onFailure(PackageTask packageTask);
    }
}
