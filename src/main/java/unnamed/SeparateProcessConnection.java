package unnamed;

import android.app.Notification;
import android.os.IBinder;
import android.os.RemoteException;

import com.liulishuo.filedownloader.message.MessageSnapshot;
import com.liulishuo.filedownloader.model.FileDownloadHeader;
import com.liulishuo.filedownloader.services.FileDownloadService;

/**
 * 绑定 FileDownloadService.SeparateProcessService 的连接；未连接时交给 ServiceNotConnectedHelper 处理。
 */
public class SeparateProcessConnection extends ServiceGuardBase<SeparateProcessConnection.ServiceCallback
        , ServiceStubBase> {

    public SeparateProcessConnection() {
        super(FileDownloadService.SeparateProcessService.class);
    }

    @Override
    public ServiceStubBase asServiceInterface(IBinder service) {
        return ServiceStubBase.ServiceStub.asInterface(service);
    }

    @Override
    public void registerCallback(ServiceStubBase serviceInterface,
                                 ServiceCallback serviceCb)
            throws RemoteException {
        serviceInterface.registerCallback(serviceCb);
    }

    @Override
    public void unregisterCallback(ServiceStubBase serviceInterface,
                                   ServiceCallback serviceCb) throws RemoteException {
        serviceInterface.unregisterCallback(serviceCb);
    }

    @Override
    public ServiceCallback createCallback() {
        return new ServiceCallback();
    }

    @Override
    public boolean startDownloadTask(final String url, final String path,
                                     final boolean pathAsDirectory, final int callbackProgressMinInterval,
                                     final int autoRetryTimes, final int wifiRequiredTimes,
                                     final boolean autoRetryToIgnoreWifiRequired,
                                     final FileDownloadHeader header,
                                     final boolean isSyncCallback) {
        if (isConnected()) {
            try {
                getService().startDownloadTask(url, path, pathAsDirectory, callbackProgressMinInterval,
                        autoRetryTimes, wifiRequiredTimes, autoRetryToIgnoreWifiRequired, header,
                        isSyncCallback);
                return true;
            } catch (RemoteException e) {
                e.printStackTrace();
                return false;
            }
        } else {
            return ServiceNotConnectedHelper.startDownloadTask(url, path, pathAsDirectory);
        }
    }

    @Override
    public byte getStatus(int downloadId) {
        if (isConnected()) {
            try {
                return getService().getStatus(downloadId);
            } catch (RemoteException e) {
                e.printStackTrace();
                return 0;
            }
        } else {
            return ServiceNotConnectedHelper.getStatus(downloadId);
        }
    }

    @Override
    public boolean isDownloading(int id) {
        if (isConnected()) {
            try {
                return getService().isDownloading(id);
            } catch (RemoteException e) {
                e.printStackTrace();
                return false;
            }
        } else {
            return ServiceNotConnectedHelper.isDownloading(id);
        }
    }

    @Override
    public boolean pause(int id) {
        if (isConnected()) {
            try {
                return getService().pause(id);
            } catch (RemoteException e) {
                e.printStackTrace();
                return false;
            }
        } else {
            return ServiceNotConnectedHelper.pause(id);
        }
    }

    @Override
    public boolean hasTask(int id) {
        if (isConnected()) {
            try {
                return getService().hasTask(id);
            } catch (RemoteException e) {
                e.printStackTrace();
                return false;
            }
        } else {
            return ServiceNotConnectedHelper.hasTask(id);
        }
    }

    @Override
    public void pauseAllTasks() {
        if (isConnected()) {
            try {
                getService().pauseAllTasks();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        } else {
            ServiceNotConnectedHelper.pauseAllTasks();
        }
    }

    @Override
    public void startForeground(int notificationId, Notification notification) {
        if (isConnected()) {
            try {
                getService().startForeground(notificationId, notification);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        } else {
            ServiceNotConnectedHelper.startForeground(notificationId, notification);
        }
    }

    @Override
    public void stopForeground(boolean removeNotification) {
        if (isConnected()) {
            try {
                getService().stopForeground(removeNotification);
            } catch (RemoteException e) {
                e.printStackTrace();
            } finally {
                runServiceForeground = false;
            }
        } else {
            ServiceNotConnectedHelper.stopForeground(removeNotification);
        }
    }

    @Override
    public boolean checkDownloading(String url, String path) {
        if (isConnected()) {
            try {
                return getService().checkDownloading(url, path);
            } catch (
                    RemoteException e) {
                e.printStackTrace();
                return false;
            }
        } else {
            return ServiceNotConnectedHelper.checkDownloading(url, path);
        }
    }

    @Override
    public long getSoFarBytes(int id) {
        if (isConnected()) {
            try {
                return getService().getSoFarBytes(id);
            } catch (
                    RemoteException e) {
                e.printStackTrace();
                return 0;
            }
        } else {
            return ServiceNotConnectedHelper.getSoFarBytes(id);
        }
    }

    @Override
    public long getTotalBytes(int id) {
        if (isConnected()) {
            try {
                return getService().getTotalBytes(id);
            } catch (
                    RemoteException e) {
                e.printStackTrace();
                return 0;
            }
        } else {
            return ServiceNotConnectedHelper.getTotalBytes(id);
        }
    }

    @Override
    public void releaseService() {
        if (isConnected()) {
            try {
                getService().releaseService();
            } catch (
                    RemoteException e) {
                e.printStackTrace();
            }
        } else {
            ServiceNotConnectedHelper.releaseService();
        }
    }

    @Override
    public boolean isIdle() {
        if (isConnected()) {
            try {
                return getService().isIdle();
            } catch (
                    RemoteException e) {
                e.printStackTrace();
                return true;
            }
        } else {
            return ServiceNotConnectedHelper.isIdle();
        }
    }

    public static class ServiceCallback extends DownloadServiceCallback.CallbackStub {

        @Override
        public void callback(MessageSnapshot snapshot) throws RemoteException {
            DownloadMessenger.getInstance().dispatch(snapshot);
        }
    }

}
