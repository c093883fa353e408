/*
 * Cancels one notification by id when run, so the cancel can be posted to a Handler or an executor
 * like any other Runnable.
 */
package unnamed;

import android.app.NotificationManager;

public final class CancelNotificationTask implements Runnable {
  public final NotificationManager notificationManager;
  public final int notificationId;

  public CancelNotificationTask(
      NotificationManager notificationManager,
      int notificationId) {
    this.notificationManager = notificationManager;
    this.notificationId = notificationId;
  }

  @Override
  public final void run() {
    notificationManager.cancel(notificationId);
  }
}
