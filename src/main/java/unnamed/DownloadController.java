package unnamed;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.blankj.utilcode.util.AppUtils;
import com.quaronia.finevideo.AppContext;
import com.quaronia.finevideo.module.splash.SplashActivity;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.dalnoto.mpx.R;

/**
 * Description: （下载时候的通知栏控制器）
 */
public class DownloadController extends ContextWrapper {
    public static final int PROGRESS_NOTIFICATION_ID = 1000;
    public static final int COMPLETE_NOTIFICATION_ID = 1001;
    public static final String DOWNLOAD_CHANNEL_ID = StringCipher.decrypt("", "");
    public static final String SILENT_CHANNEL_ID = StringCipher.decrypt("", "");
    public static final String CHANNEL_NAME = StringCipher.decrypt("", "");
    public PendingIntent contentIntent;
    public Notification notification;
    public NotificationManager notificationManager;

    public DownloadController(Context base) {
        super(base);
    }

    public static boolean areNotificationsEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public static void startSplashActivity(Context context) {
        Intent intent = new Intent(context, SplashActivity.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(StringCipher.decrypt("", ""));
            intent.putExtra(StringCipher.decrypt("", ""), context.getPackageName());
        } else {
            intent.setAction(StringCipher.decrypt("", ""));
            intent.putExtra(StringCipher.decrypt("", ""), context.getPackageName());
            intent.putExtra(StringCipher.decrypt("", ""), context.getApplicationInfo().uid);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public synchronized void updateProgress(int percent) {
        if (this.notification == null) {
            return;
        }
        Logger.log(StringCipher.decrypt("", "") + percent);
        this.notification.contentView.setTextViewText(R.id.tv_progress, percent + StringCipher.decrypt("", ""));
        this.notification.contentView.setProgressBar(R.id.pb_download, 100, percent, false);
        NotificationManager manager = getNotificationManager();
        Notification notification2 = this.notification;
        manager.notify(PROGRESS_NOTIFICATION_ID, notification2);
        PushAutoTrackHelper.onNotify(manager, PROGRESS_NOTIFICATION_ID, notification2);
    }

    public void cancelNotification(int notificationId) {
        if (getNotificationManager() != null) {
            getNotificationManager().cancel(notificationId);
        }
    }

    @TargetApi(26)
    public void ensureChannel(String id, String name, int importance) {
        try {
            if (getNotificationManager().getNotificationChannel(StringCipher.decrypt("", "")) == null) {
                NotificationChannel channel = new NotificationChannel(id, name, importance);
                channel.setShowBadge(true);
                channel.setDescription(AppContext.instance.getString(com.qq.e.R.string.app_name) + StringCipher.decrypt("", ""));
                channel.enableLights(true);
                channel.enableVibration(true);
                channel.setShowBadge(true);
                channel.setLightColor(-16711936);
                getNotificationManager().createNotificationChannel(channel);
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    @RequiresApi(api = 26)
    public Notification.Builder createOreoBuilder(PendingIntent pendingIntent,
                                                  String contentTitle,
                                                  String contentText,
                                                  long mWhen) {
        return new Notification.Builder(getApplicationContext(), DOWNLOAD_CHANNEL_ID)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(
                        getResources(), R.mipmap.ic_launcher))
                .setAutoCancel(true)
                .setWhen(mWhen)
                .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE)
                .setContentIntent(pendingIntent);
    }

    public NotificationCompat.Builder createCompatBuilder(PendingIntent pendingIntent,
                                                          String contentTitle,
                                                          String contentText,
                                                          long mWhen) {
        return new NotificationCompat.Builder(getApplicationContext())
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(
                        getResources(), R.mipmap.ic_launcher))
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE)
                .setWhen(mWhen)
                .setContentIntent(pendingIntent);
    }

    public synchronized void showCompleteNotification() {
        if (this.contentIntent == null) {
            Intent intent = new Intent(this, SplashActivity.class);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PushAutoTrackHelper.hookIntentGetActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
                PendingIntent broadcast = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
                PushAutoTrackHelper.hookPendingIntentGetActivity(broadcast, this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
                this.contentIntent = broadcast;
            } else {
                PushAutoTrackHelper.hookIntentGetActivity(this, 0, intent, 0);
                PendingIntent broadcast2 = PendingIntent.getActivity(this, 0, intent, 0);
                PushAutoTrackHelper.hookPendingIntentGetActivity(broadcast2, this, 0, intent, 0);
                this.contentIntent = broadcast2;
            }
        }
        this.notification.contentIntent = this.contentIntent;
        this.notification.contentView.setTextViewText(R.id.tv_download_tip, StringCipher.decrypt("", ""));
        this.notification.contentView.setTextViewText(R.id.tv_progress, StringCipher.decrypt("", ""));
        this.notification.contentView.setProgressBar(R.id.pb_download, 100, 100, false);
        this.notification.flags = Notification.FLAG_AUTO_CANCEL;
        cancelNotification(PROGRESS_NOTIFICATION_ID);
        NotificationManager manager = getNotificationManager();
        Notification notification2 = this.notification;
        manager.notify(COMPLETE_NOTIFICATION_ID, notification2);
        PushAutoTrackHelper.onNotify(manager, COMPLETE_NOTIFICATION_ID, notification2);
    }

    public void showInitialNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(SILENT_CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
            channel.enableLights(false);
            channel.enableVibration(false);
            channel.setSound(null, null);
            getNotificationManager().createNotificationChannel(channel);
            Notification.Builder builder = new Notification.Builder(getApplicationContext(), SILENT_CHANNEL_ID);
            builder.setCustomContentView(new RemoteViews(getPackageName(), R.layout.layout_notification));
            builder.setSmallIcon(R.mipmap.ic_launcher);
            builder.setGroupAlertBehavior(Notification.GROUP_ALERT_SUMMARY);
            this.notification = builder.build();
            NotificationManager manager = getNotificationManager();
            Notification notification2 = this.notification;
            manager.notify(PROGRESS_NOTIFICATION_ID, notification2);
            PushAutoTrackHelper.onNotify(manager, PROGRESS_NOTIFICATION_ID, notification2);
            return;
        }
        this.notification = new Notification();
        this.notification.tickerText = StringCipher.decrypt("", "");
        this.notification.icon = R.mipmap.ic_launcher;
        this.notification.contentView = new RemoteViews(getPackageName(), R.layout.layout_notification);
        this.notification.defaults = 8;
        NotificationManager manager2 = getNotificationManager();
        Notification notification3 = this.notification;
        manager2.notify(PROGRESS_NOTIFICATION_ID, notification3);
        PushAutoTrackHelper.onNotify(manager2, PROGRESS_NOTIFICATION_ID, notification3);
    }

    @RequiresApi(api = 26)
    public void createAppChannel() {
        NotificationChannel channel = new NotificationChannel(DOWNLOAD_CHANNEL_ID, AppUtils.getAppName(), NotificationManager.IMPORTANCE_HIGH);
        getNotificationManager().createNotificationChannel(channel);
    }

    public void showNotification(PendingIntent pendingIntent,
                                 int notificationId,
                                 String contentTitle,
                                 String contentText,
                                 long mWhen) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createAppChannel();
            Notification notification2 = createOreoBuilder(pendingIntent, contentTitle, contentText, mWhen).build();
            NotificationManager manager = getNotificationManager();
            manager.notify(notificationId, notification2);
            PushAutoTrackHelper.onNotify(manager, notificationId, notification2);
            return;
        }
        Notification notification3 = createCompatBuilder(pendingIntent, contentTitle, contentText, mWhen).build();
        NotificationManager manager2 = getNotificationManager();
        manager2.notify(notificationId, notification3);
        PushAutoTrackHelper.onNotify(manager2, notificationId, notification3);
    }

    public final NotificationManager getNotificationManager() {
        if (this.notificationManager == null) {
            this.notificationManager = (NotificationManager) getSystemService(StringCipher.decrypt("", ""));
        }
        return this.notificationManager;
    }

    public PendingIntent getContentIntent() {
        return this.contentIntent;
    }

    public void setContentIntent(PendingIntent pendingIntent) {
        this.contentIntent = pendingIntent;
    }
}
