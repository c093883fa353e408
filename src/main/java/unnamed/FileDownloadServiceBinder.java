/*
 * Bridges a download service to a DownloadManager. Task queries and commands such as start, pause,
 * status and byte counts go unchanged to the manager, while foreground requests go to the service
 * itself. The service is held only through a weak reference, so foreground calls are skipped
 * without error once it is gone. Connection state is published through the ServiceConnector
 * singleton: each onStartCommand reports this binder as connected, and onDestroy reports a
 * disconnection.
 */
package unnamed;

import android.app.Notification;
import android.content.Intent;
import android.os.IBinder;

import com.liulishuo.filedownloader.model.FileDownloadHeader;
import com.liulishuo.filedownloader.services.FileDownloadService;

import java.lang.ref.WeakReference;

public class FileDownloadServiceBinder extends DownloadServiceApi.ServiceStub implements ForegroundApi {
    /**
     * Weak so that this binder does not keep the service alive; both the reference and its
     * referent are checked before each use.
     */
    public final WeakReference<FileDownloadService> serviceRef;
    /**
     * Holds all download state; every task method below is a one-line delegate to it, so the
     * result for an unknown id is whatever the manager returns.
     */
    public final DownloadManager manager;

    public FileDownloadServiceBinder(WeakReference<FileDownloadService> serviceRef,
                                     final DownloadManager manager) {
        super();

        this.serviceRef = serviceRef;
        this.manager = manager;
    }

    @Override
    public void startForeground(int id, Notification notification) {
        if (this.serviceRef != null && this.serviceRef.get() != null) {
            this.serviceRef.get().startForeground(id, notification);
        }
    }

    @Override
    public void stopForeground(boolean removeNotification) {
        if (this.serviceRef != null && this.serviceRef.get() != null) {
            this.serviceRef.get().stopForeground(removeNotification);
        }
    }

    @Override
    public void addCallback(DownloadCallback3 callback) {

    }

    @Override
    public void removeCallback(DownloadCallback3 callback) {

    }

    @Override
    public void shutdown() {
        manager.shutdown();
    }

    @Override
    public boolean isTaskDownloading(String usedUrl, String usedPath) {
        return manager.isDownloading(usedUrl, usedPath);
    }

    @Override
    public long getSoFarBytes(int downloadId) {
        return manager.getSoFarBytes(downloadId);
    }

    @Override
    public boolean isTaskRunning(int downloadId) {
        return manager.isRunning(downloadId);
    }

    @Override
    public void startTask(String usedUrl, String usedPath, boolean forceReDownload, int downloadId, int callbackProgressTimes, int callbackProgressMinIntervalMillis, boolean autoRetry, FileDownloadHeader headers, boolean isWifiRequired) {
        // All nine arguments pass through in the same order, so the manager's start signature and
        // this call must change together.
        manager.start(usedUrl, usedPath, forceReDownload, downloadId,
                callbackProgressTimes, callbackProgressMinIntervalMillis, autoRetry,
                headers, isWifiRequired);
    }

    @Override
    public byte getStatus(int downloadId) {
        return manager.getStatus(downloadId);
    }

    @Override
    public boolean isTaskAlive(int downloadId) {
        return manager.isAlive(downloadId);
    }

    @Override
    public boolean isIdle() {
        return manager.isIdle();
    }

    @Override
    public boolean pause(int downloadId) {
        return manager.pause(downloadId);
    }

    @Override
    public void pauseAllTasks() {
        manager.pauseAll();
    }

    @Override
    public long getTotalBytes(int downloadId) {
        return manager.getTotalBytes(downloadId);
    }

    /**
     * The callback will been invoked when the interactive connected state changed.
     */
    public interface ConnectionCallback {
        /**
         * Takes the binder instance as its argument, giving the listener a handle on which to call
         * the task methods.
         */
        void onConnected(FileDownloadServiceBinder service);

        void onDisconnected();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        ServiceConnector.getInstance().onDisconnected();
    }

    /**
     * Runs on every start command, so repeated starts report the same instance as connected again.
     */
    @Override
    public void onStartCommand(Intent i, int startId, int flags) {
        // init the connection state.
        ServiceConnector.getInstance().onConnected(this);
    }
}
